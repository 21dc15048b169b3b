/*
 * Shows two leaderboards, friends and global, in separate lists that a segmented control switches
 * between. load() shows a shimmer placeholder and calls refresh(), which fetches page 0 and
 * rebuilds both adapters with a header, the winner rows and the current user's row. After that,
 * each list's scroll listener pages in more rows through its own loader, page counter and loading
 * flag. init() must run before load() because it attaches the adapters, layout managers and
 * listeners. While initialLoading is set, tab clicks are ignored, and friendsSelected decides
 * whether the current user row and the empty state are shown.
 */
package com.galnolio.playtq.feed.view

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.galnolio.playtq.R
import com.galnolio.playtq.databinding.LeaderboardScreenHomeBinding
import com.galnolio.playtq.feed.adapter.DescriptionItem
import com.galnolio.playtq.feed.adapter.FriendWinnerItem
import com.galnolio.playtq.feed.adapter.HomeWinnerItem
import com.galnolio.playtq.feed.adapter.ProgressItem
import com.galnolio.playtq.livegame.viewmodel.LeaderboardViewModel
import com.galnolio.playtq.models.User
import com.galnolio.playtq.repository.LeaderboardRepository
import com.galnolio.playtq.utils.Common
import com.galnolio.playtq.utils.Prefs
import com.galnolio.playtq.utils.Utils
import com.galnolio.playtq.views.customviews.segmentedbutton.SegmentedButtonGroup
import com.galnolio.playtq.views.fragments.BaseScreen
import com.google.gson.Gson
import com.squareup.picasso.Picasso
import com.xwray.groupie.GroupAdapter
import com.xwray.groupie.ViewHolder
import de.hdodenhof.circleimageview.CircleImageView
import java.util.Locale
import timber.log.Timber

class HomeLeaderboardScreen : BaseScreen() {

    private lateinit var binding: LeaderboardScreenHomeBinding

    private var isLoadingGlobal = false
    private var currentPageGlobal = 0
    /**
     * Layout manager for the global list; scrollListenerGlobal reads its counts, so it must be the
     * one set on binding.global in init().
     */
    private val globalLinearLayoutManager: LinearLayoutManager =
        LinearLayoutManager(this.context)

    private var isLoading = false
    private var currentPageFriends = 0
    private val friendsLinearLayoutManager: LinearLayoutManager =
        LinearLayoutManager(this.context)

    private var friendsSelected = true

    private val leaderboardViewModel: LeaderboardViewModel by lazy {
        LeaderboardViewModel(LeaderboardRepository(this.context!!, firebaseService))
    }

    private val friendsAdapter = GroupAdapter<ViewHolder>()
    private val globalAdapter = GroupAdapter<ViewHolder>()
    /**
     * Requests the next friends page once the last visible row is within loadAhead rows of the
     * end. For example, 8 visible rows starting at position 12 give 8 + 12 + 5 = 25, which
     * triggers on a 25-item list. The isLoading check stops the repeated onScrolled calls of one
     * fling from starting parallel fetches. The DEFAULT_PAGE_SIZE check means a list shorter than
     * that size never asks for more.
     */
    private val scrollListener: RecyclerView.OnScrollListener = object :
        RecyclerView.OnScrollListener() {
        override fun onScrolled(tqRecyclerView: RecyclerView, dx: Int, dy: Int) {
            super.onScrolled(tqRecyclerView, dx, dy)
            val visibleItemCount = friendsLinearLayoutManager.childCount
            val totalItemCount = friendsLinearLayoutManager.itemCount
            val firstVisibleItemPosition: Int =
                friendsLinearLayoutManager.findFirstVisibleItemPosition()
            val loadAhead = 5
            if (!isLoading &&
                visibleItemCount + firstVisibleItemPosition + loadAhead >= totalItemCount &&
                firstVisibleItemPosition >= 0 &&
                totalItemCount >= DEFAULT_PAGE_SIZE
            ) {
                loadMoreFriendsItems()
            }
        }
    }

    /**
     * Same threshold rule as the friends listener, but with the global layout manager, the
     * isLoadingGlobal flag and loadMoreGlobalItems.
     */
    private val scrollListenerGlobal: RecyclerView.OnScrollListener =
        object : RecyclerView.OnScrollListener() {
            override fun onScrolled(tqRecyclerView: RecyclerView, dx: Int, dy: Int) {
                super.onScrolled(tqRecyclerView, dx, dy)
                val visibleItemCount = globalLinearLayoutManager.childCount
                val totalItemCount = globalLinearLayoutManager.itemCount
                val firstVisibleItemPosition: Int =
                    globalLinearLayoutManager.findFirstVisibleItemPosition()
                val loadAhead = 5
                if (!isLoadingGlobal &&
                    visibleItemCount + firstVisibleItemPosition + loadAhead >= totalItemCount &&
                    firstVisibleItemPosition >= 0 &&
                    totalItemCount >= DEFAULT_PAGE_SIZE
                ) {
                    loadMoreGlobalItems()
                }
            }
        }

    /**
     * Each list has its own spinner row instance, so the identity checks in the loaders only match
     * the spinner of their own adapter.
     */
    private val progressItemFriends =
        ProgressItem()
    private val progressItemGlobal =
        ProgressItem()
    /**
     * Cached from the last successful refresh so the tab listener can decide whether to fade in
     * the current user row.
     */
    private var self: User? = null

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?, savedInstanceState: Bundle?
    ): View? {
        binding = LeaderboardScreenHomeBinding.inflate(inflater, container, false)
        return binding.root
    }

    /**
     * Set by load() and cleared only when refresh() receives a non-null result; until then the tab
     * listener does nothing.
     */
    private var initialLoading = false

    /**
     * The flag is raised before anything else so the scroll listener cannot fire a second request
     * while this one is in flight. The spinner is added inside post, so the adapter change runs
     * after the current scroll callback rather than during it.
     */
    fun loadMoreFriendsItems() {
        isLoading = true
        binding.friends.post {
            //Start Progress
            if (friendsAdapter.getItem(friendsAdapter.itemCount - 1) != progressItemFriends) {
                friendsAdapter.add(progressItemFriends)
            }
        }

        //Download more items

        leaderboardViewModel.fetchTopWinners(
            Prefs.with(this.context!!).userId,
            ++currentPageFriends
        ).observe(this, Observer {
            if (it != null) {

                // The spinner is removed before the new rows are appended, so they are not placed
                // after it.
                if (friendsAdapter.getItem(friendsAdapter.itemCount - 1) == progressItemFriends) {
                    friendsAdapter.remove(progressItemFriends)
                }

                Timber.e("More friends winners are %s ", Gson().toJson(it.users?.first))
                // Appends to the existing rows rather than replacing them.
                setupFriendWinners(friendsWinners = it.users?.first ?: ArrayList())
            } else
                currentPageFriends -= 1

            isLoading = false

        })

    }

    fun loadMoreGlobalItems() {
        isLoadingGlobal = true
        binding.global.post {
            //Start Progress
            if (globalAdapter.getItem(globalAdapter.itemCount - 1) != progressItemGlobal) {
                globalAdapter.add(progressItemGlobal)
            }
        }

        //Download more items

        leaderboardViewModel.fetchTopWinners(
            Prefs.with(this.context!!).userId,
            ++currentPageGlobal
        ).observe(this, Observer {
            if (it != null) {

                if (globalAdapter.getItem(globalAdapter.itemCount - 1) == progressItemGlobal) {
                    globalAdapter.remove(progressItemGlobal)
                }
                Timber.e("More global winners are %s ", Gson().toJson(it.users?.second))
                setupGlobalWinners(it.users?.second ?: ArrayList())
            } else
                currentPageGlobal -= 1

            isLoadingGlobal = false

        })

    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)

        // init() has to come first, because load() ends in refresh(), which fills the adapters
        // that init() attaches.
        init()
        load()

        // A true signal from the shared model hides the empty state and reruns the full shimmer
        // load.
        sharedModel.refreshLeaderboard().observe(viewLifecycleOwner, Observer {
            if (it != null && it) {
                binding.emptyState.visibility = View.GONE
                load()
            }
        })

        binding.swipeFriends.setColorSchemeColors(resources.getColor(R.color.colorPrimary))
        binding.swipeFriends.setOnRefreshListener { refresh() }
        binding.swipeGlobal.setColorSchemeColors(resources.getColor(R.color.colorPrimary))
        binding.swipeGlobal.setOnRefreshListener { refresh() }

        binding.play.setOnClickListener {
            showFriendsScreen()
        }
    }

    /**
     * Always fetches page 0 and turns off both swipe spinners whatever the result. A null result
     * leaves the lists, counters and loading state unchanged. On success, both adapters are
     * cleared and both counters are reset to 0, so paging starts again from page 1.
     */
    private fun refresh() {
        leaderboardViewModel.fetchTopWinners(
            Prefs.with(this.context!!).userId,
            0
        ).observe(viewLifecycleOwner, Observer {

            if (binding.swipeFriends.isRefreshing)
                binding.swipeFriends.isRefreshing = false

            if (binding.swipeGlobal.isRefreshing)
                binding.swipeGlobal.isRefreshing = false

            if (it != null) {
                initialLoading = false
                binding.listLayout.visibility = View.VISIBLE
                friendsAdapter.clear()
                globalAdapter.clear()
                currentPageFriends = 0
                currentPageGlobal = 0

                binding.shimmerLayout.visibility = View.GONE
                binding.shimmerLayout.stopShimmerAnimation()

                if (friendsSelected) {
                    binding.friends.visibility = View.VISIBLE
                }

                // The global list is only made visible here when the segmented control is already
                // on its second position.
                if (binding.leaderboardTabSegmentedGroup.position == 1) {
                    binding.global.visibility = View.VISIBLE
                }

                // The same header item goes into the global list every time but into the friends
                // list only when friends exist. An empty friends list therefore has zero items,
                // which the tab listener reads as the cue to show the empty state.
                val header = DescriptionItem(it.title, it.message)
                globalAdapter.add(header)

                val friendsWinners = it.users?.first ?: ArrayList()
                if (friendsWinners.isEmpty()) {
                    binding.emptyState.visibility = View.VISIBLE
                } else {

                    friendsAdapter.add(header)

                    setupFriendWinners(friendsWinners)
                    binding.emptyState.visibility = View.GONE
                }

                setupGlobalWinners(it.users?.second ?: ArrayList())

                setupSelf(it.self)
                self = it.self

                // The empty state belongs only to the friends tab, so it is hidden again when
                // global is selected.
                if (!friendsSelected) {
                    binding.emptyState.visibility = View.GONE
                }
            }
        })
    }

    /**
     * The row is shown only when there is a user and the global tab is active; the friends tab
     * hides it whatever the data. The position is always shown as "-". The label is singular only
     * for exactly one: wins 1 gives "1 win", while 0 or 3 give "0 wins" or "3 wins".
     */
    private fun setupSelf(self: User?) {
        if (self != null) {
            binding.currentUser.visibility = View.VISIBLE

            if (!self.uid.isNullOrBlank()) {
                Picasso.get().load(Utils.getImageUrlOf(self.uid!!))
                    .placeholder(R.drawable.ic_default_profile)
                    .error(R.drawable.ic_default_profile)
                    .into(binding.currentUserDetails.findViewById<CircleImageView>(R.id.userImage))
            }

            binding.currentUserDetails.findViewById<TextView>(R.id.user_position).text = "-"

            binding.currentUserDetails.findViewById<TextView>(R.id.name).text =
                Common.getNameFormat(self.name)
            val s: String = if (self.wins != 1) {
                "wins"
            } else {
                "win"
            }
            binding.currentUserDetails.findViewById<TextView>(R.id.wins).text = String.format(
                Locale.ENGLISH,
                "%s $s",
                self.wins
            )
        } else {
            binding.currentUser.visibility = View.GONE
        }
        if (friendsSelected) {
            binding.currentUser.visibility = View.GONE
        }
    }

    /**
     * Hides both lists and the user row behind the shimmer and blocks tab clicks until refresh()
     * returns data.
     */
    private fun load() {
        binding.shimmerLayout.visibility = View.VISIBLE
        binding.shimmerLayout.startShimmerAnimation()

        binding.friends.visibility = View.GONE
        binding.global.visibility = View.GONE
        binding.currentUser.visibility = View.GONE

        initialLoading = true
        refresh()
    }

    /**
     * Registers the tab listener and binds each list to its adapter, layout manager and scroll
     * listener. It must run once, before the first refresh, because addOnScrollListener would add
     * a duplicate listener on every call.
     */
    private fun init() {
        binding.leaderboardTabSegmentedGroup.setOnClickedButtonListener(SegmentedButtonGroup.OnClickedButtonListener { position ->
            if (!initialLoading) {
                // Position 0 is the friends tab. The list fades in only when it holds items;
                // otherwise the empty state is shown instead.
                if (position == 0) {
                    friendsSelected = true

                    Common.fadeOutView(binding.global)

                    Common.fadeOutView(binding.currentUser)

                    if (friendsAdapter.itemCount > 0) {
                        Common.fadeInView(binding.friends)
                        binding.emptyState.visibility = View.GONE
                    } else {
                        Common.fadeOutView(binding.friends)
                        binding.emptyState.visibility = View.VISIBLE
                    }


                    if (friendsAdapter.itemCount > 0) {
                        Common.fadeInView(binding.friends)
                    }

                } else {
                    // Any other position is the global tab, where the empty state never shows and
                    // the user row depends on the cached self.
                    friendsSelected = false
                    Common.fadeOutView(binding.friends)
                    binding.emptyState.visibility = View.GONE
                    Common.fadeInView(binding.global)
                    if (self == null) {
                        Common.fadeOutView(binding.currentUser)
                    } else {
                        Common.fadeInView(binding.currentUser)
                    }
                }
            }
        })

        friendsAdapter.clear()
        globalAdapter.clear()

        binding.friends.adapter = friendsAdapter
        binding.friends.layoutManager = friendsLinearLayoutManager
        binding.friends.addOnScrollListener(scrollListener)

        binding.global.adapter = globalAdapter
        binding.global.layoutManager = globalLinearLayoutManager
        binding.global.addOnScrollListener(scrollListenerGlobal)
    }

    /**
     * Appends one row per user and wires its tap to winnerSelected, which opens that user's
     * profile.
     */
    private fun setupGlobalWinners(globalWinners: List<User>) {
        for (user: User in globalWinners) {
            val userItem = HomeWinnerItem(user, showProfile = { pos -> winnerSelected(pos) })
            globalAdapter.add(userItem)
        }
    }

    /**
     * Friends rows use their own item type, and a tap goes through friendSelected to the same
     * profile screen.
     */
    private fun setupFriendWinners(friendsWinners: List<User>) {
        for (user: User in friendsWinners) {
            val friendItem = FriendWinnerItem(user, showProfile = { pos -> friendSelected(pos) })
            friendsAdapter.add(friendItem)
        }
    }

    private fun friendSelected(user: User) {
        showProfile(user.uid, user.name)
    }

    private fun winnerSelected(user: User) {
        Timber.e("Selected")
        showProfile(user.uid, user.name)
    }

    companion object {
        val TAG: String = "HomeLeaderboardScreen"
    }
}
