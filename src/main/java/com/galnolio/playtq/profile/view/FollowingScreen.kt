package com.galnolio.playtq.profile.view

import android.Manifest
import android.os.Bundle
import android.text.Editable
import android.text.TextUtils
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.DefaultItemAnimator
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.galnolio.playtq.R
import com.galnolio.playtq.adapters.sections.FollowingItem
import com.galnolio.playtq.databinding.FollowingScreenBinding
import com.galnolio.playtq.models.SocialConnections
import com.galnolio.playtq.models.TQContact
import com.galnolio.playtq.models.User
import com.galnolio.playtq.models.UserProfileActions
import com.galnolio.playtq.onboarding.views.dialog.SyncContactDialog
import com.galnolio.playtq.utils.Prefs
import com.galnolio.playtq.utils.TaskLoadContacts
import com.galnolio.playtq.views.dialogs.UnfollowUserDialog
import com.galnolio.playtq.views.fragments.BaseScreen
import com.nabinbhandari.android.permissions.PermissionHandler
import com.nabinbhandari.android.permissions.Permissions
import com.xwray.groupie.GroupAdapter
import com.xwray.groupie.ViewHolder
import java.util.Locale

class FollowingScreen : BaseScreen() {

    private lateinit var rootView: View

    /**
     * Layout binding for the social connections screen
     */
    private lateinit var binding: FollowingScreenBinding

    /**
     * Bool indicating whether pagination is loading or not
     */
    private var isLoading = false

    /**
     * Bool indicating whether it's last page or not
     */
    private var lastPage = false

    /**
     * Adapter for the various sections
     */
    private val mAdapter = GroupAdapter<ViewHolder>()

    /**
     * Instance of [SyncContactDialog]
     */
    internal var syncContactDialog : SyncContactDialog? = null

    /**
     * The full list of user connections
     */
    private val socialConnections = mutableListOf<SocialConnections>()

    /**
     * The [LinearLayoutManager] for the [RecyclerView]
     */
    private val linearLayoutManager = LinearLayoutManager(context)

    /**
     * Size of each requested page and the minimum item count before scroll paging starts.
     */
    private val PAGE_SIZE = 50

    /**
     * Scroll Listener
     */
    private val scrollListener = object : RecyclerView.OnScrollListener() {
        override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
            super.onScrolled(recyclerView, dx, dy)

            val visibleItemCount = linearLayoutManager.childCount
            val totalItemCount = linearLayoutManager.itemCount
            val firstVisibleItemPosition = linearLayoutManager.findFirstVisibleItemPosition()

            recyclerView.apply {
                // A new page is requested only when none is in flight and an empty page has not
                // yet been seen.
                if (!isLoading && !lastPage) {
                    // Prefetch once the last visible row is within 5 rows of the end, e.g. 10
                    // visible from position 35 of 50 gives 10 + 35 + 5 = 50 >= 50. The position
                    // check skips the -1 reported when nothing is laid out, and requiring at least
                    // PAGE_SIZE items means a first page that came back short never pages further.
                    if (visibleItemCount + firstVisibleItemPosition + 5 >= totalItemCount
                        && firstVisibleItemPosition >= 0
                        && totalItemCount >= PAGE_SIZE) {
                            loadMoreItems()
                    }
                }
            }
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        binding = DataBindingUtil.inflate(inflater, R.layout.following_screen, container, false)
        rootView = binding.root
        return binding.root
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)

        getMyFollowings()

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

        binding.searchFollowing.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(s: Editable?) {
                if (s != null) {
                    filter(s.toString())
                }
            }

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) { }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) { }
        })

        binding.findFriends.setOnClickListener {
            // Kept in a field so syncContactInit() can dismiss it when its action runs.
            syncContactDialog = SyncContactDialog(context!!, {
                syncContactInit()
            })
        }
    }

    /**
     * Loads more connections of the user
     */
    fun loadMoreItems() {
        // Cleared only when a non-null page arrives, so a null result keeps further loads blocked.
        isLoading = true

        directMessageViewModel.getMyFollowings(Prefs.with(context!!).userId, PAGE_SIZE, true)
            .observe(this, androidx.lifecycle.Observer {
                if (it != null) {
                    isLoading = false

                    // An empty page marks the end, and scrolling stops requesting more from then
                    // on.
                    if (it.isEmpty()) {
                        lastPage = true
                    }

                    // New pages also go into the full list so that filtering covers every loaded
                    // page.
                    socialConnections.addAll(it)

                    val query = binding.searchFollowing.text.toString()
                    if (TextUtils.isEmpty(query)) updateList(it) else filter(query)
                }
            })
    }

    /**
     * Refreshes the list of contacts of users
     */
    fun checkForContacts() {
        profileViewModel.getContacts(Prefs.with(context!!).userId).observe(this, androidx.lifecycle.Observer {
            if (it != null) {
                // The pair holds phone contacts first and TQ contacts second. Any TQ contact means
                // followings can be fetched.
                if (it.second.isNotEmpty()) {
                    // If tq contacts are more than 0, fetch it from server
                    getMyFollowings()
                } else if(it.first.isNotEmpty() && it.second.isEmpty()) {
                    binding.shimmer.apply {
                        visibility = View.GONE
                        stopShimmerAnimation()
                    }
                    // show there are no suggestions
                    binding.emptyState.visibility = View.GONE
                    binding.searchFollowing.visibility = View.GONE
                    binding.noFriendsAtAll.visibility = View.VISIBLE
                }
                else if (it.first.isEmpty()) {
                    // list of phone contacts is empty, so try uploading to server
                    // and meanwhile show shimmer
                    tryUploadingContacts()
                }
            } else {
                // With no contact data at all, contacts are loaded and uploaded while the shimmer
                // shows.
                tryUploadingContacts()
            }
        })
    }

    /**
     * Extract only the uid1 and uid2 values from the [TQContact] objects
     * @param second List containing TQContact instances
     * @return list of [Pair]
     */
    private fun extractFollowData(second: List<TQContact>): List<Pair<String, String>> {
        val list = mutableListOf<Pair<String, String>>()

        val uid1 = Prefs.with(context!!).userId

        for (contact in second) {
            val uid2 = contact.uid

            // Each pair is the current user's id with one contact's uid. A contact with a null uid
            // throws here.
            list.add(Pair(uid1, uid2!!))
        }

        return list
    }

    /**
     * Updates the social connections section in [mAdapter]
     * @param connections The list of users in the current TQ Universe from the phone contact list
     */
    private fun updateList(connections: List<SocialConnections>) {
        // Connections without a toUser are skipped and get no row.
        connections.forEach { connection ->
            if (connection.toUser != null) {
                val item = FollowingItem(connection.toUser!!) { user: User, position: Int, actions: UserProfileActions ->
                    selectedUser(user, position, actions)
                }
                mAdapter.add(item)
            }
        }
    }

    fun filter(query: String) {
        if (!TextUtils.isEmpty(query)) {
            // The adapter is rebuilt from the full list, so each query replaces the previous
            // filter result instead of adding to it.
            mAdapter.clear()

            socialConnections.forEach { connection ->
                if (connection.toUser != null) {
                    // Case-insensitive substring match on the name using the device locale, e.g.
                    // "an" matches "Dana".
                    if (connection.toUser!!.name!!.toLowerCase(Locale.getDefault()).contains(query.toLowerCase(Locale.getDefault()))) {
                        val item =
                            FollowingItem(connection.toUser!!) { user: User, position: Int, actions: UserProfileActions ->
                                selectedUser(user, position, actions)
                            }
                        mAdapter.add(item)
                    }
                }
            }

        } else {
            // An empty query restores every loaded connection in its loaded order.
            mAdapter.clear()
            updateList(socialConnections)
        }

        mAdapter.notifyDataSetChanged()
    }

    /**
     * Sets up connections from the server
     * @param connections The list of users in the current TQ Universe from the server
     */
    private fun setupFollowings(connections: List<SocialConnections>) {
        // The shimmer is stopped for both the empty and the non-empty result.
        binding.shimmer.apply {
            visibility = View.GONE
            stopShimmerAnimation()
        }

        if (connections.isEmpty()) {
            // show empty state
            binding.apply {
                recyclerView.visibility = View.GONE
                emptyState.visibility = View.VISIBLE
                searchFollowing.visibility = View.GONE
                noFriendsAtAll.visibility = View.GONE
            }
        } else {
            // show recycler view
            binding.apply {
                emptyState.visibility = View.GONE
                searchFollowing.visibility = View.VISIBLE
                recyclerView.visibility = View.VISIBLE
                noFriendsAtAll.visibility = View.GONE
            }

            // Kept as the source list for filter(); the adapter alone would lose rows hidden by a
            // search.
            socialConnections.clear()
            mAdapter.clear()
            socialConnections.addAll(connections)

            updateList(connections)
        }
    }

    /**
     * Fetch all the phone contacts from the device and upload to Server
     */
    private fun tryUploadingContacts() {
        binding.shimmer.apply {
            visibility = View.VISIBLE
            startShimmerAnimation()
        }

        TaskLoadContacts(context!!).execute()
    }

    private fun getMyFollowings() {
        // Observed with the view lifecycle so the result is dropped once the view is destroyed.
        directMessageViewModel.getMyFollowings(Prefs.with(context!!).userId, PAGE_SIZE).observe(viewLifecycleOwner,
            androidx.lifecycle.Observer {
            if (it != null) {
                setupFollowings(it)
            }
        })
    }

    /**
     * Part of the flow to init syncing contacts
     * Requests for READ_CONTACTS permission
     */
    internal fun syncContactInit() {
        // The dialog is closed before the permission prompt so the two are not shown together.
        syncContactDialog?.dismiss()
        // Only a grant is acted on here, and the contact refresh starts after the shimmer is
        // shown.
        Permissions.check(context, Manifest.permission.READ_CONTACTS, "You need to add your Address Book to invite your friends to TQ", object : PermissionHandler() {
            override fun onGranted() {
              // make everything gone and make shimmer visible
                binding.apply {
                    emptyState.visibility = View.GONE
                    noFriendsAtAll.visibility = View.GONE
                    shimmer.apply {
                        visibility = View.VISIBLE
                        startShimmerAnimation()
                    }
                }
                checkForContacts()
            }
        })
    }

    /**
     * Called when user taps on a user in the list
     * @param position selected position
     * @param actions action to be performed
     */
    private fun selectedUser(user: User, position: Int, actions: UserProfileActions) {
        when (actions) {
            UserProfileActions.SHOW_PROFILE ->
                showProfile(user.uid, user.name)
            UserProfileActions.UNFOLLOW_USER ->
                UnfollowUserDialog(context!!, user) {
                    unfollowUser(user, position)
                }
            else -> {}
        }
    }

    /**
     * Unfollow the user selected by the current user
     * @param user followed user selected
     * @param position position in the adapter
     */
    private fun unfollowUser(user: User, position: Int) {
        profileViewModel.unfollowAUser(Prefs.with(context!!).userId, user.uid!!)
        trackUnfollowUser(user)
        socialConnections.removeAll { it.toUser?.uid == user.uid }
        // The row is removed right after the unfollow request is made. The position is the one the
        // item reported when tapped.
        mAdapter.removeGroup(position)
    }

    companion object {
        val TAG: String = "FollowingScreen"
    }

}
