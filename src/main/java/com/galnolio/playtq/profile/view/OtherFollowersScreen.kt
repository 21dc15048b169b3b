/*
 * Shows the followers of another user as a paged, searchable list with follow and unfollow
 * buttons; that user's profile arrives as JSON in the fragment arguments. The first page of
 * followers and the stored user's own followings are observed in turn and handed to
 * setupFollowers. After that, the scroll listener requests further pages through loadMoreItems.
 * Every loaded follower is kept in socialConnections, so search and paging rebuild adapter rows
 * from that list. Each row's follow state is recomputed from defaultUserConnections and
 * followOverrides, and the overrides keep local follow and unfollow changes across rebuilt rows.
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

class OtherFollowersScreen : BaseScreen() {
    companion object {
        val TAG: String = "OtherUserFollowersScreen"
    }

    private lateinit var otherUser: User
    private lateinit var binding: FollowersScreenBinding
    private lateinit var rootView: View
    private val mAdapter = GroupAdapter<ViewHolder>()
    /**
     * Every follower loaded so far, across all pages; filter and paging rebuild rows from it.
     */
    private val socialConnections = ArrayList<SocialConnections>()
    /**
     * Connections the stored user follows; a row's follow state is true when one of them has a
     * toUser uid equal to that row's uid.
     */
    private val defaultUserConnections = ArrayList<SocialConnections>()
    /**
     * Follow state set here by follow or unfollow, keyed by uid; it wins over
     * defaultUserConnections, which is only filled when the first page arrives.
     */
    private val followOverrides = HashMap<String, Boolean>()

    private val linearLayoutManager = LinearLayoutManager(context)
    private var isLoading = false
    private val PAGE_SIZE = 50
    /**
     * Set once a page request returns an empty list, which stops further paging.
     */
    private var lastPage = false
    private val scrollListener = object : RecyclerView.OnScrollListener() {
        override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
            super.onScrolled(recyclerView, dx, dy)
            val visibleItemCount = linearLayoutManager.childCount
            val total = linearLayoutManager.itemCount
            val firstVisibleItemPosition = linearLayoutManager.findFirstVisibleItemPosition()

            // Request the next page once the user scrolls within five items of the end
            if (!isLoading && !lastPage
                && visibleItemCount + firstVisibleItemPosition + 5 >= total
                && firstVisibleItemPosition >= 0
                && total >= PAGE_SIZE
            ) {
                // Example: 10 visible children starting at position 36 of 50 items gives 10 + 36 +
                // 5 = 51 >= 50, so a page is requested. The total >= PAGE_SIZE check means a first
                // page shorter than 50 never pages. The firstVisibleItemPosition >= 0 check skips
                // the -1 returned when nothing is laid out.
                loadMoreItems()
            }
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = DataBindingUtil.inflate(inflater, R.layout.followers_screen, container, false)
        rootView = binding.root
        return binding.root
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        val gson = Gson()
        otherUser = gson.fromJson<User>(arguments?.getString(User.PROFILE), User::class.java)
        // Resets all loaded state, since these fields belong to the fragment instance and would
        // otherwise keep entries from an earlier run of this method.
        socialConnections.clear()
        defaultUserConnections.clear()
        followOverrides.clear()
        mAdapter.clear()
        lastPage = false
        directMessageViewModel.getMyFollowers(otherUser.uid!!, PAGE_SIZE)
            .observe(viewLifecycleOwner, Observer { socialConnections ->
                if (socialConnections != null) {
                    // Follow states need the stored user's followings, so setupFollowers waits for
                    // both results; a null followings value becomes an empty list.
                    directMessageViewModel
                        .getMyFollowings(Prefs.with(context!!).userId)
                        .observe(viewLifecycleOwner, Observer {
                            setupFollowers(socialConnections, it.orEmpty())
                        })
                }
            })

        binding.recyclerView.layoutManager = linearLayoutManager
        binding.recyclerView.itemAnimator = DefaultItemAnimator()
        binding.recyclerView.adapter = mAdapter
        binding.recyclerView.addOnScrollListener(scrollListener)

        // Placeholder animation shown until setupFollowers hides it.
        binding.shimmer.visibility = View.VISIBLE
        binding.shimmer.startShimmerAnimation()

        binding.searchFollowers.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(p0: Editable?) {
                p0?.let {
                    // Every edit re-filters the list; clearing the text restores all loaded
                    // followers.
                    filter(it.toString())
                }
            }

            override fun beforeTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {

            }

            override fun onTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {

            }

        })
    }

    fun loadMoreItems() {
        // Keeps the scroll listener from sending a second request until a non-null page arrives.
        isLoading = true
        directMessageViewModel.getMyFollowers(otherUser.uid!!, PAGE_SIZE, true)
            .observe(this, Observer { social ->
                if (social != null) {
                    isLoading = false
                    if (social.isEmpty()) lastPage = true

                    socialConnections.addAll(social)
                    val query = binding.searchFollowers.text.toString()
                    // With no search text only the new page is appended as rows; with a query the
                    // whole list is re-filtered, so matches on the new page appear among the
                    // filtered rows.
                    if (TextUtils.isEmpty(query)) updateList(social) else filter(query)
                }
            })
    }

    private fun updateList(connections: List<SocialConnections>) {
        if (connections.isNotEmpty()) {
            // Connections without a fromUser get no row.
            connections.forEach { connection ->
                connection.fromUser?.let { user ->
                    user.followingBack = isDefaultUserFollowing(connection.fromUser?.uid ?: "")
                    val item = FollowerItem(user, ::selectedUser)
                    mAdapter.add(item)
                }
            }
        }
    }

    private fun isDefaultUserFollowing(userId: String): Boolean {
        // An override entry decides first, so a user unfollowed here reads false even though
        // defaultUserConnections still lists them; a blank uid is always false.
        return if (userId.isBlank()) false else followOverrides[userId] ?: defaultUserConnections.any { sc -> sc.toUser?.uid == userId }
    }

    fun filter(query: String) {
        if (!TextUtils.isEmpty(query)) {
            mAdapter.clear()
            // Case-insensitive substring match on the name in the default locale, e.g. query "an"
            // matches "Ann" and "Dana"; a null name becomes empty and matches no non-empty query.
            socialConnections.forEach { connection ->
                connection.fromUser?.let { user ->
                    if (user.name.orEmpty().toLowerCase(Locale.getDefault()).contains(
                            query.toLowerCase(
                                Locale.getDefault()
                            )
                        )
                    ) {
                        user.followingBack = isDefaultUserFollowing(connection.fromUser?.uid ?: "")
                        val item = FollowerItem(user, ::selectedUser)
                        mAdapter.add(item)
                    }
                }
            }
        } else {
            mAdapter.clear()
            updateList(socialConnections)
        }
        // Rows were cleared and re-added above, so the whole list is refreshed.
        mAdapter.notifyDataSetChanged()
    }

    fun setupFollowers(
        list: List<SocialConnections>,
        defaultUserFollowings: List<SocialConnections>
    ) {
        binding.shimmer.visibility = View.GONE
        binding.shimmer.stopShimmerAnimation()

        when {
            // An empty first page shows the empty message and hides both search and list.
            list.isEmpty() -> {
                binding.empty.visibility = View.VISIBLE
                binding.empty.text = "${Common.getNameFormat(otherUser.name)} has no followers yet."
                binding.searchFollowers.visibility = View.GONE
                binding.recyclerView.visibility = View.GONE
            }
            else -> {
                binding.recyclerView.visibility = View.VISIBLE
                binding.searchFollowers.visibility = View.VISIBLE
                binding.empty.visibility = View.GONE

                // The first page starts socialConnections; later pages are appended by
                // loadMoreItems.
                socialConnections.addAll(list)
                defaultUserConnections.addAll(defaultUserFollowings)
                updateList(list)
            }
        }
    }

    private fun selectedUser(
        user: User,
        position: Int,
        action: UserProfileActions
    ) {
        // Profile taps open the profile; every other action toggles following.
        if(action == UserProfileActions.SHOW_PROFILE){
            showProfile(user.uid, user.name)
            return
        }

        // The stored user cannot follow themselves.
        if (user.uid == Prefs.with(context!!).userId) {
            Toast.makeText(context, "You cannot follow yourself.", Toast.LENGTH_SHORT).show()
        } else {
            if (user.followingBack) {
                // A row already followed builds an UnfollowUserDialog whose callback runs
                // unfollowUser.
                UnfollowUserDialog(context!!, user) { unfollowUser(user, position) }
            } else {
                profileViewModel
                    .followAUser(Prefs.with(context!!).userId, user.uid!!)

                trackFollowUser(user)
                // The row is marked followed right after the request is sent, without waiting for
                // its result.
                following(user, position)
            }
        }
    }

    private fun unfollowUser(user: User, position: Int) {
        profileViewModel
            .unfollowAUser(Prefs.with(context!!).userId, user.uid!!)

        user.followingBack = false
        // Recording the override keeps the row unfollowed when filter or paging rebuilds it.
        user.uid?.let { followOverrides[it] = false }
        trackUnfollowUser(user)
        mAdapter.notifyItemChanged(position, user)
    }

    private fun following(user: User, position: Int) {
        user.followingBack = true
        // As in unfollowUser, the override keeps this state when rows are rebuilt.
        user.uid?.let { followOverrides[it] = true }
        mAdapter.notifyItemChanged(position, user)
    }
}
