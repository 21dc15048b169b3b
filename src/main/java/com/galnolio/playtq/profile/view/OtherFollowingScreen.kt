/*
 * Shows the accounts that another user follows, with paging, a name search and follow or unfollow
 * actions on each row. That user arrives as JSON in the arguments. Once the first page is
 * observed, the signed-in user's own followings are observed, and both lists go to setupFollowers,
 * which fills socialConnections and defaultUserConnections and builds FollowerItem rows. Scrolling
 * near the end appends further pages to socialConnections until an empty page sets lastPage, while
 * typing rebuilds the rows from socialConnections by name. Each row's followingBack flag comes
 * from defaultUserConnections, and row actions pass through selectedUser.
 */
package com.galnolio.playtq.profile.view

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
import androidx.recyclerview.widget.DefaultItemAnimator
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.galnolio.playtq.R
import com.galnolio.playtq.adapters.sections.FollowerItem
import com.galnolio.playtq.databinding.FollowersScreenBinding
import com.galnolio.playtq.models.SocialConnections
import com.galnolio.playtq.models.User
import com.galnolio.playtq.models.UserProfileActions
import com.galnolio.playtq.utils.Common
import com.galnolio.playtq.utils.Prefs
import com.galnolio.playtq.views.dialogs.UnfollowUserDialog
import com.galnolio.playtq.views.fragments.BaseScreen
import com.google.gson.Gson
import com.xwray.groupie.GroupAdapter
import com.xwray.groupie.ViewHolder

import java.util.Locale

class OtherFollowingScreen : BaseScreen() {

    private lateinit var binding: FollowersScreenBinding
    /**
     * Set before a page request and cleared only when a non-null page arrives, so the scroll
     * listener cannot start a second request while one is pending.
     */
    private var isLoading: Boolean = false
    /**
     * Becomes true after an empty page and is never reset here, which stops all further paging.
     */
    private var lastPage: Boolean = false
    private lateinit var otherUser:User

    private val mAdapter = GroupAdapter<ViewHolder>()
    /**
     * Every connection of the other user loaded so far, across pages; filter and an emptied search
     * rebuild the rows from this list.
     */
    private val socialConnections = mutableListOf<SocialConnections>()
    /**
     * The signed-in user's followings, used only to look up followingBack for each row.
     */
    private val defaultUserConnections = mutableListOf<SocialConnections>()
    private lateinit var rootView: View
    /**
     * The same manager is attached to the list and read by scrollListener, so the positions it
     * reports match the displayed rows.
     */
    private val linearLayoutManager = LinearLayoutManager(context)


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        binding = DataBindingUtil.inflate(inflater, R.layout.followers_screen, container, false)
        rootView = binding.root
        return binding.root
    }


    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)

        // Requires a User JSON string under User.PROFILE whose uid is non-null, because the
        // requests here and in loadMoreItems assert it with !!.
        otherUser = Gson().fromJson(arguments?.getString(User.PROFILE), User::class.java)

        // The signed-in user's followings are requested only after a non-null first page arrives,
        // so setupFollowers receives both lists together.
        directMessageViewModel.getMyFollowings(otherUser.uid!!, PAGE_SIZE).observe(viewLifecycleOwner, Observer {
            if (it != null){
                directMessageViewModel.getMyFollowings(Prefs.with(context!!).userId).observe(viewLifecycleOwner, Observer { defaultUserFollowings ->
                    setupFollowers(it,defaultUserFollowings.orEmpty())
                })

            }
        })

        binding.recyclerView.apply {
            layoutManager = linearLayoutManager
            itemAnimator = DefaultItemAnimator()
            adapter = mAdapter
            addOnScrollListener(scrollListener)
        }

        binding.shimmer.apply {
            visibility = View.VISIBLE
            startShimmerAnimation()
        }

        binding.searchFollowers.addTextChangedListener(object : TextWatcher{
            override fun afterTextChanged(s: Editable?) {
                s?.let { filter(s.toString()) }
            }

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            }

        })

    }

    /**
     * Used both as the request size and as the smallest item count at which scrolling may load
     * more.
     */
    private val PAGE_SIZE = 50

    // Loads the next page once the list is scrolled near its end
    private val scrollListener = object : RecyclerView.OnScrollListener() {

        override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
            super.onScrolled(recyclerView, dx, dy)
            val childCount = linearLayoutManager.childCount
            val itemCount = linearLayoutManager.itemCount
            val firstVisibleItemPosition = linearLayoutManager.findFirstVisibleItemPosition()
            if (!isLoading && !lastPage) {
                // Example: with 10 rows on screen, the first visible at 36 and 50 items, 10 + 36 +
                // 5 = 51 ≥ 50 loads more. A first page under 50 items never pages.
                if ((childCount + firstVisibleItemPosition + 5 >= itemCount) && firstVisibleItemPosition >= 0
                    && itemCount >= PAGE_SIZE) {
                    loadMoreItems()
                }
            }
        }
    }

    fun loadMoreItems() {
        isLoading = true
        // Observes with the fragment itself as owner and passes true as a third argument, unlike
        // the first request.
        directMessageViewModel.getMyFollowings(otherUser.uid!!, PAGE_SIZE, true).observe(this, Observer {
            if (it != null){
                isLoading = false

                if (it.isEmpty()) lastPage = true
                socialConnections.addAll(it)
                val query = binding.searchFollowers.text.toString()
                // With a search active, filter rebuilds all rows, including the new page.
                // Otherwise only the new page's rows are appended.
                if (!TextUtils.isEmpty(query)) filter(query) else updateList(it)
            }
        })
    }

    /**
     * Appends rows without clearing the adapter; callers that replace the list clear it first.
     */
    private fun updateList(connections: List<SocialConnections>) {
        if (connections.isNotEmpty()){
            for (connection in connections) {
                // Connections with a null toUser produce no row.
                connection.toUser?.let { user ->
                    fun selectAction(user: User, position: Int, action: UserProfileActions){
                        selectedUser(user, position, action)
                    }

                    // A null uid falls back to an empty string, which isDefaultUserFollowing
                    // answers with false.
                    user.followingBack = isDefaultUserFollowing(connection.toUser?.uid ?: "")
                    // The local selectAction forwards to selectedUser and is handed to the row as
                    // its callback.
                    val item = FollowerItem(user, ::selectAction)
                    mAdapter.add(item)
                }
            }
        }
    }

    // Whether the signed-in user also follows the user with this id
    private fun isDefaultUserFollowing(userId: String): Boolean {
        if (userId.isNullOrBlank()) return false

        // A linear scan of defaultUserConnections for every row built.
        return defaultUserConnections.firstOrNull { it.toUser?.uid  == userId} != null
    }

    fun filter(query: String){
        if (!TextUtils.isEmpty(query)){
            mAdapter.clear()
            for (follower in socialConnections) {
                if (follower.toUser != null) {
                    // Case-insensitive substring match on the name in the default locale; the name
                    // is asserted non-null.
                    if (follower.toUser!!.name!!.toLowerCase(Locale.getDefault())
                            .contains(query.toLowerCase(Locale.getDefault()))) {
                        fun selectAction(user: User, position: Int, action: UserProfileActions){
                            selectedUser(user, position, action)
                        }

                        follower.toUser!!.followingBack = isDefaultUserFollowing(follower.toUser?.uid ?: "")
                        val item = FollowerItem(follower.toUser!!, ::selectAction)
                        mAdapter.add(item)

                    }
                }

            }
        } else{
            // An empty query restores every loaded connection, not just the last page.
            mAdapter.clear()
            updateList(socialConnections)
        }
        mAdapter.notifyDataSetChanged()
    }

    /**
     * Replaces all state and rows, so it suits the first page only; later pages go through
     * loadMoreItems.
     */
    fun setupFollowers(connections: List<SocialConnections>, defaultUserFollowings: List<SocialConnections>){
        socialConnections.clear()
        defaultUserConnections.clear()
        mAdapter.clear()
        binding.shimmer.apply {
            visibility = View.GONE
            stopShimmerAnimation()
        }

        // An empty list shows a message naming the other user and hides both the search box and
        // the list.
        if (connections.isEmpty()){
            binding.empty.visibility = View.VISIBLE
            binding.empty.text = "${Common.getNameFormat(otherUser.name)} has no following yet."
            binding.searchFollowers.visibility = View.GONE
            binding.recyclerView.visibility = View.GONE

        } else {
            binding.recyclerView.visibility = View.VISIBLE
            binding.searchFollowers.visibility = View.VISIBLE
            binding.empty.visibility = View.GONE

            socialConnections.addAll(connections)
            defaultUserConnections.addAll(defaultUserFollowings)


            updateList(connections)
        }
    }


    /**
     * position is the row's adapter position, used later to refresh just that row.
     */
    private fun selectedUser(user: User, position: Int, action: UserProfileActions){
        if (action == UserProfileActions.SHOW_PROFILE){
            showProfile(user.uid, user.name)
        }else{
            // Any non-profile action on the signed-in user's own row is refused with a toast.
            if (user.uid == Prefs.with(context!!).userId) {
                Toast.makeText(context, "You cannot follow yourself.", Toast.LENGTH_SHORT).show()
                return
            }

            // followingBack true means the signed-in user already follows this account, so the
            // action is an unfollow confirmed through the dialog.
            if (user.followingBack){
                UnfollowUserDialog(context!!, user){
                    unfollowUser(user, position)
                }
            }else{

                // The row is flipped to following right after the request is sent, without waiting
                // for its result.
                profileViewModel.followAUser(Prefs.with(context!!).userId, user.uid!!)
                trackFollowUser(user)
                following(user, position)
            }
        }
    }

    private fun unfollowUser(user: User, position: Int) {

        profileViewModel.unfollowAUser(Prefs.with(context!!).userId, user.uid!!)
        // Changes the flag on the same User object the row holds, then refreshes that row with the
        // user as payload.
        user.followingBack = false
        trackUnfollowUser(user)
        mAdapter.notifyItemChanged(position, user)
    }

    private fun following(user: User, position: Int) {
        user.followingBack = true
        mAdapter.notifyItemChanged(position, user)
    }


    companion object {
        val TAG = "OtherUserFollowingScreen"
    }
}
