/*
 * Shows the signed-in user's followers in a paged, searchable list where each row can open a
 * profile or toggle following. The first page is observed in onActivityCreated and passed to
 * setupFollowers, which fills the shared socialConnections list and the adapter. Scrolling near
 * the end calls loadMoreItems, which appends further pages to that same list. Typing in the search
 * box calls filter, which rebuilds the adapter from socialConnections. Row actions go through
 * selectedUser, which changes the row's User and then notifies that adapter position.
 */
package com.galnolio.playtq.profile.view

import android.os.Bundle
import android.text.Editable
import android.text.TextUtils
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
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
import com.galnolio.playtq.utils.Prefs
import com.galnolio.playtq.views.dialogs.UnfollowUserDialog
import com.galnolio.playtq.views.fragments.BaseScreen
import com.google.gson.Gson
import com.xwray.groupie.GroupAdapter
import com.xwray.groupie.ViewHolder
import timber.log.Timber
import java.util.Locale

class FollowersScreen : BaseScreen() {

    companion object {
        val TAG = "FollowersScreen"
    }

    lateinit private var binding: FollowersScreenBinding

    /**
     * isLoading prevents a second page request while one is pending, and lastPage stops all paging
     * once a page comes back empty.
     */
    private var isLoading = false
    private var lastPage = false
    /**
     * Used both as the requested page size and as the minimum item count before paging starts.
     */
    private val PAGE_SIZE = 50

    lateinit private var rootView: View


    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        binding = DataBindingUtil.inflate(inflater, R.layout.followers_screen, container, false)
        rootView = binding.root
        return binding.root
    }


    /**
     * Shared with scrollListener, which reads its child and item counts.
     */
    val linearLayoutManager: LinearLayoutManager = LinearLayoutManager(context)
    private val mAdapter = GroupAdapter<ViewHolder>()

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        // Only non-null emissions reach setupFollowers.
        directMessageViewModel.getMyFollowers(Prefs.with(this.context!!).userId, PAGE_SIZE)
                .observe(viewLifecycleOwner, Observer<List<SocialConnections>?> {
                    it?.let {
                        setupFollowers(it)
                    }
                })


        val recyclerView = binding.recyclerView
        recyclerView.layoutManager = linearLayoutManager
        recyclerView.itemAnimator = DefaultItemAnimator()

        recyclerView.adapter = mAdapter
        recyclerView.addOnScrollListener(scrollListener)

        // The shimmer stays visible until setupFollowers receives the first page.
        binding.shimmer.apply {
            visibility = View.VISIBLE
            startShimmerAnimation()
        }

        binding.searchFollowers.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(s: Editable?) {
                // Every edit re-filters, including edits that clear the box.
                s?.let { filter(s.toString()) }
            }

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) = Unit

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) = Unit

        })
    }

    // Loads the next page once the list is scrolled close to its end
    private val scrollListener = object : RecyclerView.OnScrollListener() {
        override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
            super.onScrolled(recyclerView, dx, dy)
            val visibleItemCount = linearLayoutManager.childCount
            val totalItemCount = linearLayoutManager.itemCount
            val firstVisibleItemPosition = linearLayoutManager.findFirstVisibleItemPosition()

            if (!isLoading && !lastPage) {
                // With 50 items loaded, the first visible position at 40 and 6 rows on screen, 6 +
                // 40 + 5 = 51 ≥ 50, so the next page loads. A first page shorter than PAGE_SIZE
                // never triggers paging, and position -1 (nothing laid out) is excluded.
                if (visibleItemCount + firstVisibleItemPosition + 5 >= totalItemCount
                        && firstVisibleItemPosition >= 0
                        && totalItemCount >= PAGE_SIZE) {
                    loadMoreItems()
                }
            }
        }
    }

    fun loadMoreItems() {
        isLoading = true
        directMessageViewModel.getMyFollowers(Prefs.with(context!!).userId, PAGE_SIZE, true)
                .observe(this, Observer<List<SocialConnections>?> {
                    it?.let {
                        // isLoading is cleared only when a non-null list arrives.
                        isLoading = false
                        if (it.isEmpty()) {
                            lastPage = true
                        }
                        // With no query, only the new page's rows are appended to the adapter.
                        // With a query, filter rebuilds the whole list so new matches appear.
                        socialConnections.addAll(it)
                        val query = binding.searchFollowers.text.toString()
                        if (TextUtils.isEmpty(query)) updateList(it) else filter(query)
                    }
                })
    }

    /**
     * Master list of every loaded connection, which filter reads from.
     */
    private val socialConnections = mutableListOf<SocialConnections>()

    /**
     * Appends rows and does not clear the adapter first. Connections without a fromUser are
     * skipped, and followingBack is copied from toUser, defaulting to false when toUser is absent.
     */
    private fun updateList(connections: List<SocialConnections>) {
        if (connections.isNotEmpty()) {
            connections.forEach { socialConnection ->
                socialConnection.fromUser?.let { user ->
                    user.followingBack = socialConnection.toUser?.followingBack ?: false
                    mAdapter.add(FollowerItem(user, { selectedUser, pos, action ->
                        selectedUser(selectedUser, pos, action)
                    }))
                }
            }
        }
    }

    private fun selectedUser(user: User,
                             position: Int,
                             action: UserProfileActions) {
        // Any action other than SHOW_PROFILE toggles follow state based on followingBack.
        if (action == UserProfileActions.SHOW_PROFILE) {
            showProfile(user.uid, user.name)
        } else {
            if (user.followingBack) {
                // Unfollowing happens only when the dialog's callback runs.
                UnfollowUserDialog(context!!, user
                ) {
                    unfollowUser(user, position)
                }
            } else {
                // The follow request is sent, and the row is marked as followed immediately
                // without waiting for a result.
                profileViewModel.followAUser(Prefs.with(context!!).userId, user.uid!!)
                trackFollowUser(user)
                following(user, position)
            }
        }
    }

    private fun unfollowUser(user: User, position: Int) {
        profileViewModel.unfollowAUser(Prefs.with(context!!).userId, user.uid!!)
        user.followingBack = false
        trackUnfollowUser(user)
        // The user is passed as the change payload for the row at this adapter position.
        mAdapter.notifyItemChanged(position, user)
    }

    private fun following(user: User, position: Int) {
        user.followingBack = true
        mAdapter.notifyItemChanged(position, user)
    }

    /**
     * Matching is a case-insensitive substring test on the follower's name in the default locale,
     * so "ann" matches "Joanne". An empty query restores every loaded connection.
     */
    fun filter(query: String) {

        if (!TextUtils.isEmpty(query)) {
            mAdapter.clear()
            socialConnections.forEach {
                it.fromUser?.let { connection ->
                    if (connection.name!!.toLowerCase(Locale.getDefault())
                                    .contains(query.toLowerCase(Locale.getDefault()))) {
                        connection.followingBack = it.toUser?.followingBack ?: false
                        mAdapter.add(FollowerItem(connection, { selectedUser, pos, action ->
                            selectedUser(selectedUser, pos, action)
                        }))
                    }
                }
            }
        } else {
            mAdapter.clear()
            updateList(socialConnections)
        }
        mAdapter.notifyDataSetChanged()

    }


    private fun setupFollowers(connections: List<SocialConnections>) {
        // Logs the whole list as JSON at error level.
        Timber.e("Connections %s ", Gson().toJson(connections))
        binding.shimmer.apply {
            visibility = View.GONE
            stopShimmerAnimation()
        }
        if (connections.isNotEmpty()) {
            binding.recyclerView.visibility = View.VISIBLE
            binding.searchFollowers.visibility = View.VISIBLE
            binding.empty.visibility = View.GONE

            // Rows are filled only while the master list is empty, so a repeated first-page
            // emission adds no duplicate rows.
            if (socialConnections.isEmpty()) {
                socialConnections.addAll(connections)
                updateList(connections)
            }
        } else {
            // An empty first page shows the empty view and hides both the search box and the list.
            binding.empty.visibility = View.VISIBLE
            binding.searchFollowers.visibility = View.GONE
            binding.recyclerView.visibility = View.GONE
        }
    }
}
