/*
 * Fragment for finding users. An empty query lists new users, typed text runs a paged user search,
 * and scrolling near the end of the list fetches the next page. A QR scan turns a username into a
 * profile screen. State is shared across these paths: currentQuery, PAGE, isLoading and mUsers
 * feed searchAdapter, filter resets them for each new query, and observers drop emissions whose
 * query no longer matches currentQuery so stale results never reach the list.
 */
package com.galnolio.playtq.views.fragments

import android.app.ProgressDialog
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.text.Editable
import android.text.TextUtils
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.galnolio.playtq.R
import com.galnolio.playtq.adapters.sections.SearchItem
import com.galnolio.playtq.adapters.sections.SearchProgressItem
import com.galnolio.playtq.databinding.SearchScreenBinding
import com.galnolio.playtq.models.User
import com.galnolio.playtq.profile.view.ProfileActivity
import com.galnolio.playtq.profile.view.TQodeScannerActivity
import com.galnolio.playtq.utils.Prefs
import com.google.gson.Gson
import com.google.zxing.integration.android.IntentIntegrator
import com.xwray.groupie.GroupAdapter
import com.xwray.groupie.ViewHolder
import dagger.android.support.AndroidSupportInjection
import timber.log.Timber

class SearchScreen : BaseScreen() {

    companion object {
        private val TAG = "SearchScreen"
        fun getTAG(): String {
            return SearchScreen.TAG
        }
    }

    /**
     * Last page number requested for currentQuery; filter requests page 0, so the first
     * scroll-triggered load asks for page 1.
     */
    private var PAGE = 0
    private lateinit var binding: SearchScreenBinding
    /**
     * Blocks further page loads while one is in flight; filter clears it and so does every
     * emission for the current query.
     */
    private var isLoading = false
    private var currentQuery = ""
    private val searchAdapter = GroupAdapter<ViewHolder>()
    private var scrollListener: RecyclerView.OnScrollListener
    /**
     * Shared by the list and the scroll listener, which reads its child and item counts to decide
     * when to page.
     */
    private val linearLayoutManager = LinearLayoutManager(context)
    /**
     * Users behind the rows; page loads append here, while filter and the empty-state feed replace
     * it.
     */
    private var mUsers = mutableListOf<User>()
    private var PAGE_SIZE = 25
    /**
     * Built on the first showLoading call, using the fragment's context at that moment.
     */
    private val mProgressDialog: ProgressDialog by lazy { ProgressDialog(context) }

    init {
        scrollListener = object : RecyclerView.OnScrollListener() {
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                super.onScrolled(recyclerView, dx, dy)
                val visibleItemCount = linearLayoutManager.childCount
                val totalItemCount = linearLayoutManager.itemCount
                val firstVisibleItemPosition = linearLayoutManager.findFirstVisibleItemPosition()

                // Loads more when the last visible row is within five of the end, e.g. 10 visible
                // from position 12 of 25 items gives 10 + 12 + 5 = 27 >= 25. Lists shorter than
                // PAGE_SIZE never page, and a position of -1 (nothing laid out) is skipped.
                if ((!isLoading && (visibleItemCount + firstVisibleItemPosition + 5) >= totalItemCount)
                        && firstVisibleItemPosition >= 0 && totalItemCount >= PAGE_SIZE) {
                    Timber.e("LoDING MORE")
                    loadMoreItems()
                }
            }

        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        binding = DataBindingUtil.inflate(inflater, R.layout.search_screen, container, false)
        return binding.root
    }

    fun loadMoreItems() {

        // A fresh spinner row for this call; the checks below compare the adapter's last row with
        // it so it is added once and removed before the page's rows land.
        val progressItem = SearchProgressItem(context!!, currentQuery)

        // A blank query (including spaces only) never pages, even though filter still searched it.
        when (currentQuery.isBlank()) {
            true -> return
            else -> {
                isLoading = true
                // Posting moves the adapter change out of the scroll callback, where RecyclerView
                // rejects changes to the adapter.
                binding.searchAccountList.post {
                    if (searchAdapter.itemCount > 0 && searchAdapter.getItem(searchAdapter.itemCount - 1) != progressItem)
                        searchAdapter.add(progressItem)
                }
                // Captured so a reply that arrives after the user typed a different query is
                // ignored.
                val requestQuery = currentQuery
                searchViewModel.searchUser(Prefs.with(context!!).userId, currentQuery, ++PAGE).observe(viewLifecycleOwner, Observer {
                    if (requestQuery != currentQuery) return@Observer
                    // A null reply rolls PAGE back, so the next scroll asks for the same page
                    // again.
                    when (it != null) {
                        true -> {
                            when (searchAdapter.itemCount > 0 && searchAdapter.getItem(searchAdapter.itemCount - 1) == progressItem) {
                                true -> searchAdapter.remove(progressItem)
                                else -> {}
                            }
                            mUsers.addAll(it)
                            // Only the new page is appended; rows already shown stay in place.
                            updateSearchResult(it)
                        }
                        else -> PAGE--
                    }
                    // Cleared on every emission for the current query, null or not, so paging is
                    // never left blocked.
                    isLoading = false
                })
            }
        }

    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        showShimmer()
        // The list stays hidden behind the shimmer until the first results arrive in
        // showSearchResult.
        binding.searchAccountList.apply {
            layoutManager = linearLayoutManager
            adapter = searchAdapter
            addOnScrollListener(scrollListener)
            visibility = View.GONE
        }

        fetchUserEmptyState()

        // Every edit re-runs filter with the full text, restarting the search from page 0.
        binding.searchAccount.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(s: Editable?) {
                when (s != null) {
                    true -> filter(s.toString())
                    else -> {}
                }
            }

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            }

        })

        // Starts the scanner for this fragment; its result comes back through onActivityResult.
        binding.qrCode.setOnClickListener {
            IntentIntegrator.forSupportFragment(this).apply {
                setCaptureActivity(TQodeScannerActivity::class.java)
                setOrientationLocked(true)
                initiateScan()
            }
            activity?.overridePendingTransition(R.anim.slide_from_right_into_view, R.anim.slide_to_left_out_of_view)
        }

    }

    /**
     * Ignores emissions while a query is typed, so it cannot overwrite search results, and drops
     * users with null or blank names.
     */
    private fun fetchUserEmptyState() {
        searchViewModel.getNewUsers().observe(viewLifecycleOwner, Observer { it ->
            if (currentQuery.isNotEmpty()) return@Observer
            when (it != null) {
                true -> {
                    searchAdapter.clear()
                    mUsers = it.filter {
                        !it.name.isNullOrBlank()
                    }.toMutableList()
                    showSearchResult()
                }
                else -> {}
            }
        })
    }

    private fun showShimmer() {
        binding.shimmer.apply {
            visibility = View.VISIBLE
            startShimmerAnimation()
        }
    }

    private fun hideShimmer() {
        binding.shimmer.apply {
            visibility = View.GONE
            stopShimmerAnimation()
        }
    }

    /**
     * Resets paging state and the list before any request, so rows from the previous query are
     * cleared at once.
     */
    fun filter(query: String) {
        currentQuery = query
        // A new query starts paging from the first page again
        PAGE = 0
        isLoading = false
        searchAdapter.clear()
        showShimmer()
        // Empty text returns to the new-users list; anything else, even whitespace, is searched.
        when (TextUtils.isEmpty(query)) {
            true -> fetchUserEmptyState()
            else ->
                searchViewModel.searchUser(Prefs.with(context!!).userId, query, 0).observe(this, Observer { it ->
                    if (query != currentQuery) return@Observer
                    // A null reply leaves the shimmer running and the list empty.
                    when (it != null) {
                        true -> {
                            searchAdapter.clear()
                            mUsers = it.toMutableList()
                            Timber.e("Users ${mUsers.size} ${Gson().toJson(mUsers)} ")
                            showSearchResult()
                        }
                        else -> {}
                    }
                })
        }

    }

    /**
     * Appends one row per user without clearing, used for extra pages.
     */
    private fun updateSearchResult(users: List<User>) {
        users.forEach {
            searchAdapter.add(SearchItem(it, SearchItem.Type.NEW_USER) { user ->
                selectedUser(user)
            })
        }
    }

    /**
     * Adds a row for every entry in mUsers; callers clear the adapter first so rows are not
     * doubled.
     */
    private fun showSearchResult() {
        hideShimmer()
        binding.searchAccountList.visibility = View.VISIBLE
        mUsers.forEach {
            searchAdapter.add(SearchItem(it, SearchItem.Type.NEW_USER) { user ->
                selectedUser(user)
            })
        }
    }

    private fun selectedUser(selectedUser: User) {
        showProfile(selectedUser.uid, selectedUser.name)

    }

    /**
     * A null parse result means the result did not come from the scanner, so it goes to super.
     * Null contents, as on a cancelled scan, do nothing.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        val scanResult = IntentIntegrator.parseActivityResult(requestCode, resultCode, data)
        when (scanResult != null) {
            true -> {
                when (scanResult.contents != null) {
                    true -> {
                        val dummyUser = User()
                        val encodedData = scanResult.contents
                        // The text after the last "user/" is the username, e.g. "x/user/alice"
                        // gives "alice"; text without "user/" is used whole.
                        val slicedData = encodedData.split("user/")
                        when (slicedData.isNotEmpty()) {
                            true -> {
                                dummyUser.username = slicedData[slicedData.lastIndex]
                                getUserByUsername(dummyUser.username!!)
                            }
                            else -> Toast.makeText(context, "Error in encoded data.", Toast.LENGTH_SHORT).show()
                        }
                    }
                    else -> {
                    }
                }
            }
            else -> super.onActivityResult(requestCode, resultCode, data)
        }
    }

    /**
     * The dialog cannot be cancelled by back or outside taps, so it stays up until hideLoading
     * runs.
     */
    private fun showLoading(message: String) {
        mProgressDialog.setIndeterminate(true)
        mProgressDialog.setMessage(message)
        mProgressDialog.setCancelable(false)
        mProgressDialog.setCanceledOnTouchOutside(false)
        mProgressDialog.show()
    }

    private fun hideLoading() {
        when (mProgressDialog.isShowing) {
            true -> mProgressDialog.dismiss()
            else -> {

            }
        }
    }

    /**
     * Both outcomes dismiss the dialog. On success the profile screen gets only uid and name, sent
     * as JSON under User.PROFILE.
     */
    private fun getUserByUsername(username: String) {
        showLoading("Verifying...")
        Timber.e("Username is %s ", username)
        profileViewModel.getUserUsername(username).observe(this, Observer { user ->
            when (user != null) {
                true -> {
                    hideLoading()
                    val dummyUser = User()
                    dummyUser.uid = user.uid
                    dummyUser.name = user.name
                    val intent = Intent(context, ProfileActivity::class.java)
                    intent.putExtra(User.PROFILE, Gson().toJson(dummyUser))
                    this@SearchScreen.startActivity(intent)
                    activity?.overridePendingTransition(R.anim.slide_from_right_into_view, R.anim.slide_to_left_out_of_view)
                }
                else -> {
                    hideLoading()
                    Toast.makeText(context, "User no longer available.", Toast.LENGTH_SHORT).show()
                }
            }
        })
    }

    /**
     * Injection runs before super.onAttach so injected members are set before the fragment goes
     * on.
     */
    override fun onAttach(context: Context) {
        AndroidSupportInjection.inject(this)
        super.onAttach(context)
    }

}
