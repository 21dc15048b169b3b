/*
 * Shows the signed-in user's friends in a paged list and opens a direct-message screen when one is
 * tapped. On start it draws any locally cached friends. refresh then fetches page 0 and replaces
 * the list, and scrolling near the end calls loadMoreItems to append the pages after it.
 * friendsList keeps every loaded user as the source for filter, while the adapter holds only what
 * is on screen. currentPage, isLoading and lastPage are shared by the scroll listener, refresh and
 * loadMoreItems so only one page request runs at a time and paging stops at the end.
 */
package com.galnolio.playtq.views.fragments

import android.Manifest
import android.os.Bundle
import android.text.Editable
import android.text.TextUtils
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.core.os.bundleOf
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.galnolio.playtq.R
import com.galnolio.playtq.adapters.sections.FriendItem
import com.galnolio.playtq.databinding.DirectMessageFriendsBinding
import com.galnolio.playtq.feed.adapter.ProgressItem
import com.galnolio.playtq.models.DMActiveConversation
import com.galnolio.playtq.models.User
import com.galnolio.playtq.onboarding.views.dialog.SyncContactDialog
import com.galnolio.playtq.utils.FullScreenHelper
import com.galnolio.playtq.utils.Prefs
import com.galnolio.playtq.utils.TaskLoadContacts
import com.google.gson.Gson
import com.nabinbhandari.android.permissions.PermissionHandler
import com.nabinbhandari.android.permissions.Permissions
import com.xwray.groupie.GroupAdapter
import com.xwray.groupie.ViewHolder

import java.util.Locale

import timber.log.Timber

class FriendsScreen : BaseScreen() {
    private lateinit var binding: DirectMessageFriendsBinding
    private var rootView: View? = null
    /**
     * Index of the last page requested. refresh resets it to 0, loadMoreItems increments it before
     * each request, and a null page result moves it back by one.
     */
    private var currentPage = 0
    /**
     * Set to true when loadMoreItems starts and back to false when its result arrives, so the
     * scroll listener won't start a second page request in between.
     */
    private var isLoading: Boolean = false
    /**
     * Set once a page comes back empty, which stops further paging until refresh resets it.
     */
    private var lastPage = false
    var syncContactDialog: SyncContactDialog? = null

    private val linearLayoutManager = LinearLayoutManager(context)
    private var friendsAdapter = GroupAdapter<ViewHolder>()
    /**
     * Every user loaded so far, the current user included. filter rebuilds the adapter from this
     * list, so it must stay in step with the loaded pages.
     */
    private val friendsList: MutableList<User> = ArrayList()
    /**
     * False when the local cache was empty. refresh uses it to decide whether an empty server
     * result may replace what is shown.
     */
    private var LOCAL_FRIENDS_AVAILABLE = true

    private val scrollListener = object : RecyclerView.OnScrollListener() {
        override fun onScrolled(tqRecyclerView: RecyclerView, dx: Int, dy: Int) {
            super.onScrolled(tqRecyclerView, dx, dy)

            val visibleItemCount = linearLayoutManager.childCount
            val totalItemCount = linearLayoutManager.itemCount
            val pastVisibleItems = linearLayoutManager.findFirstVisibleItemPosition()

            if (!isLoading && !lastPage) {
                // Loads when the view is within five items of the end. For example, 3 visible
                // items with the first at position 12 and 20 items in total gives 3 + 12 + 5 = 20
                // >= 20, so the next page loads.
                if (visibleItemCount + pastVisibleItems + 5 >= totalItemCount) {
                    // The position is -1 when nothing is laid out. The total must reach
                    // DEFAULT_PAGE_SIZE, so a first page shorter than a full page never starts
                    // paging.
                    if (pastVisibleItems >= 0 && totalItemCount >= DEFAULT_PAGE_SIZE)
                        loadMoreItems()
                }
            }
        }
    }

    companion object {
        val TAG = "FriendScreen"
    }


    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = DataBindingUtil.inflate(inflater, R.layout.direct_message_friends, container, false)
        rootView = binding.root
        return binding.root
    }


    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        initViews()
        binding.swipe.setColorSchemeColors(resources.getColor(R.color.colorPrimary))
        binding.swipe.setOnRefreshListener {
            refresh()
        }
        // Cached friends are drawn right away, and refresh still runs afterwards to fetch fresh
        // data.
        val friends = profileViewModel.getLocalFriends()
        if (friends.isEmpty()) {
            LOCAL_FRIENDS_AVAILABLE = false
        } else {
            setupFriends(friends)
        }
        refresh()
        // Each time the window regains focus, the dark status bar is applied again.
        newsFeedViewModel.hasWindowFocusChanged().observe(viewLifecycleOwner, Observer {
            if (it != null && it)
                FullScreenHelper.showDarkStatusBar(activity)

        })
    }

    private fun refresh() {
        // Resets paging state so the next scroll to the end asks for page 1 again.
        currentPage = 0
        lastPage = false
        profileViewModel.getFriends(Prefs.with(context!!).userId, 0)
            .observe(viewLifecycleOwner, Observer { result ->
                if (binding.swipe.isRefreshing)
                    binding.swipe.isRefreshing = false
                if (result != null) {
                    // Without a cached list, the adapter is cleared and refilled with the results,
                    // and an empty result shows the empty state.
                    if (!LOCAL_FRIENDS_AVAILABLE) {
                        friendsList.clear()
                        friendsAdapter.clear()
                        setupFriends(result)
                    } else {
                        // With cached friends on screen, an empty server result is ignored so the
                        // cached list stays visible.
                        if (result.isNotEmpty()) {
                            friendsList.clear()
                            friendsAdapter.clear()
                            Timber.e("Refreshing man")
                            setupFriends(result)
                        }
                    }
                }
            })
    }


    /**
     * Appends to friendsList instead of replacing it, so callers clear both the list and the
     * adapter first when they want a full reload. It also hides the loading shimmer for good.
     */
    private fun setupFriends(friends: List<User>) {
        friendsList.addAll(friends)
        binding.shimmer.apply {
            visibility = View.GONE
            stopShimmerAnimation()
        }

        if (friends.isEmpty()) {
            binding.searchFriends.visibility = View.GONE
            binding.recyclerView.visibility = View.GONE
            binding.emptyState.visibility = View.VISIBLE

        } else {
            binding.searchFriends.visibility = View.VISIBLE
            binding.recyclerView.visibility = View.VISIBLE
            binding.emptyState.visibility = View.GONE
            updateList(friends)
        }
    }

    private fun updateList(users: List<User>) {
        if (users.isNotEmpty()) {
            for (i in users) {
                // The current user is skipped. A list holding only that user therefore shows an
                // empty list rather than the empty state.
                if (i.uid == Prefs.with(context!!).userId)
                    continue
                friendsAdapter.add(FriendItem(i) { u: User ->
                    selectedFriend(u)
                })
            }
        }
    }


    /**
     * Case-insensitive substring match on name, using the default locale. For example, "an"
     * matches "Dana". Users with a null name never match, and an empty query restores the full
     * list.
     */
    fun filter(query: String) {
        if (!TextUtils.isEmpty(query)) {
            friendsAdapter.clear()
            for (user in friendsList) {
                if (user.uid == Prefs.with(context!!).userId)
                    continue
                if (user.name?.toLowerCase(Locale.getDefault())?.contains(query.toLowerCase(Locale.getDefault())) == true) {
                    val item = FriendItem(user) {
                        selectedFriend(it)
                    }
                    friendsAdapter.add(item)
                }
            }
        } else {
            friendsAdapter.clear()
            updateList(friendsList)
        }
        friendsAdapter.notifyDataSetChanged()
    }


    fun loadMoreItems() {
        isLoading = true

        // The progress row is added in a posted runnable so it happens outside the scroll
        // callback. It is added only if the last item isn't already progressItem.
        binding.recyclerView.post {
            // Add progress item
            if (friendsAdapter.getItem(friendsAdapter.getItemCount() - 1) != progressItem) {
                friendsAdapter.add(progressItem)
            }
        }


        profileViewModel.getFriends(Prefs.with(context!!).userId, ++currentPage)
            .observe(this, Observer {
                it?.let {
                    // The progress row is removed before appending, so the new friends come
                    // directly after the last friend.
                    if (friendsAdapter.getItem(friendsAdapter.getItemCount() - 1) == progressItem) {
                        friendsAdapter.remove(progressItem)
                    }
                    Timber.e("More friends are %s ", Gson().toJson(it))
                    // An empty page marks the end of the list.
                    if (it.isEmpty()) {
                        lastPage = true
                    }
                    friendsList.addAll(it)
                    updateList(it)

                } ?: run {
                    if (friendsAdapter.getItemCount() > 0 && friendsAdapter.getItem(friendsAdapter.getItemCount() - 1) == progressItem) {
                        friendsAdapter.remove(progressItem)
                    }
                    // On a null result the page number moves back, so the next scroll asks for the
                    // same page again.
                    --currentPage
                }
                // Cleared in both branches, so paging can continue after a success or a failure.
                isLoading = false
            })

    }

    /**
     * A single instance, because loadMoreItems finds the progress row by comparing items with this
     * object.
     */
    private val progressItem = ProgressItem()


    private fun selectedFriend(selectedFriend: User) {
        val fragment = activity?.supportFragmentManager
        val dmConversationScreen = DirectMessageScreen()
        // If a conversation already exists, its value is passed as OLD_FRIEND JSON with
        // NEW_CONVERSATION set to false. Otherwise the selected user is serialized as NEW_FRIEND
        // with NEW_CONVERSATION set to true.
        val conversationRoomName = DmActiveConversationScreen.doesConversationExist(
            selectedFriend.uid!!,
            Prefs.with(context!!).userId
        )
        if (conversationRoomName != null) {
            dmConversationScreen.arguments = bundleOf(
                DMActiveConversation.OLD_FRIEND to Gson().toJson(conversationRoomName),
                DMActiveConversation.NEW_CONVERSATION to false
            )
        } else {
            dmConversationScreen.arguments = bundleOf(
                DMActiveConversation.NEW_FRIEND to Gson().toJson(selectedFriend),
                DMActiveConversation.NEW_CONVERSATION to true
            )
        }

        // The screen is added on top of this one rather than replacing it, and it is pushed on the
        // back stack so Back returns to this list.
        fragment?.beginTransaction()
            ?.add(R.id.main_host_fragment, dmConversationScreen, DmActiveConversationScreen.TAG)
            ?.addToBackStack(DmActiveConversationScreen.TAG)
            ?.commit()
    }


    private fun initViews() {
        val fragmentManager = activity?.supportFragmentManager

        // The shimmer stays visible until the first setupFriends call hides it.
        binding.shimmer.apply {
            visibility = View.VISIBLE
            startShimmerAnimation()
        }


        binding.recyclerView.apply {
            layoutManager = linearLayoutManager
            // Animations are turned off so the clear-and-refill in refresh and filter doesn't
            // animate every row.
            itemAnimator = null
            adapter = friendsAdapter
        }


        binding.closeOnMore.setOnClickListener {
            fragmentManager?.popBackStack()
        }
        // Filtering runs again after every edit of the search text.
        binding.searchFriends.addTextChangedListener(object : TextWatcher {

            override fun afterTextChanged(s: Editable?) {
                s?.let {
                    filter(it.toString())
                }
            }

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            }
        })

        binding.findFriends.setOnClickListener {
            // The dialog's callback runs syncContact, which dismisses the dialog first.
            syncContactDialog = SyncContactDialog(context!!) {
                syncContact()
            }
        }

    }


    fun syncContact() {
        syncContactDialog?.dismiss()
        // Only a granted permission does anything here: it hides the empty state, shows the
        // shimmer and starts loading contacts in TaskLoadContacts.
        Permissions.check(
            context, Manifest.permission.READ_CONTACTS, "You need to add your Address Book " +
                    "to invite your friends to TQ", object : PermissionHandler() {
                override fun onGranted() {
                    binding.emptyState.visibility = View.GONE
                    binding.shimmer.apply {
                        visibility = View.VISIBLE
                        startShimmerAnimation()
                    }
                    TaskLoadContacts(context!!).execute()
                }
            }
        )
    }

}
