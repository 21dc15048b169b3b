/*
 * A fragment screen that lists the user's recent opponents with paging and a search box, and shows
 * a horizontal carousel of friends above it. On start it shows any locally cached friends and
 * opponents, then refresh() asks the view models for page 0 of each, and the LiveData observers
 * decide whether the server result replaces the cached rows. Scrolling near the end of the
 * opponent list calls loadForPage(), which appends further pages to recentOpponents. Typing in the
 * search box runs filter() over that accumulated list and hides the friends and Twitter sections.
 * Tapping a row or carousel tile goes through selectedUser(), which either opens a profile or,
 * after connectivity and canUserPlay checks, adds an InitiatePlay fragment.
 */
package com.galnolio.playtq.playanytime.views

import android.content.Context
import android.os.Bundle
import android.os.Handler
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
import com.galnolio.playtq.databinding.PlayAnytimeRecentBinding
import com.galnolio.playtq.feed.adapter.ProgressItem
import com.galnolio.playtq.models.RecentOpponent
import com.galnolio.playtq.models.User
import com.galnolio.playtq.models.UserProfileActions
import com.galnolio.playtq.playanytime.adapter.PlayAnytimeFriendItem
import com.galnolio.playtq.playanytime.adapter.PlayAnytimeRandomItem
import com.galnolio.playtq.playanytime.adapter.RecentItem
import com.galnolio.playtq.utils.Prefs
import com.galnolio.playtq.utils.TQAnalytics
import com.galnolio.playtq.utils.Utils
import com.galnolio.playtq.views.fragments.BaseScreen
import com.google.android.material.appbar.AppBarLayout
import com.google.gson.Gson
import com.xwray.groupie.GroupAdapter
import com.xwray.groupie.ViewHolder
import dagger.android.support.AndroidSupportInjection
import timber.log.Timber
import java.util.Locale

class Recent: BaseScreen() {

    private var rootView: View? = null
    private lateinit var binding: PlayAnytimeRecentBinding

    /**
     * Set to false in onActivityCreated when there are no cached recent opponents; refresh() then
     * takes even an empty server result, while with cached data an empty result leaves the cached
     * rows in place.
     */
    private var LOCAL_OPPONENT_AVAILABLE = true
    /**
     * Unfiltered opponents gathered across all loaded pages; filter() rebuilds the adapter from
     * this list, so it must hold every row the adapter can show.
     */
    private val recentOpponents = mutableListOf<RecentOpponent>()

    /**
     * False when there were no cached friends; refresh() then falls back to
     * showDefaultRandomUser() if the server also returns none.
     */
    private var LOCAL_FRIENDS_AVAILABLE = true

    companion object {
        const val TAG = "RecentScreen"
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {

        // binding must be set here before onActivityCreated, which reads it unconditionally.
        binding = DataBindingUtil.inflate(inflater, R.layout.play_anytime_recent, container, false)
        rootView = binding.root
        return rootView
    }

    /**
     * Number of the last requested page: refresh() resets it to 0, and loadForPage()
     * pre-increments it, so the first scroll load asks for page 1.
     */
    private var page = 0
    /**
     * Blocks the scroll listener from starting another load while one is still waiting for its
     * result.
     */
    private var isLoading = false
    /**
     * Set to true once a requested page comes back empty.
     */
    private var lastPage = false

    /**
     * Loads the next page: a progress row is added at the end, page is incremented, and a failed
     * (null) result decrements page again so the next attempt asks for the same page.
     */
    fun loadForPage() {
        isLoading = true
        // The spinner insertion is posted to the RecyclerView's queue, so it runs after the scroll
        // callback that called this method has returned.
        binding.recent.post {
            // The identity check against the single progressItem keeps repeated calls from
            // stacking spinners.
            if (recentAdapter.getItem(recentAdapter.itemCount - 1) != progressItem) recentAdapter.add(progressItem)
        }
        playAnytimeInitiateViewModel.getRecentOpponents(Prefs.with(requireContext()).userId, ++page)
            .observe(this, Observer {
                if (it != null) {
                    // The spinner is removed before new rows are added so it never ends up between
                    // pages.
                    if (recentAdapter.getItem(recentAdapter.itemCount - 1) == progressItem) recentAdapter.remove(progressItem)
                    if (it.isEmpty()) lastPage = true
                    recentOpponents.addAll(it)
                    val query = binding.searchRecent.text.toString()
                    // With an active query the new rows are already in recentOpponents and
                    // filter() rebuilds the whole adapter; without one only the new page is
                    // appended.
                    if (query.isEmpty()) updateRecent(it) else filter(query)
                } else --page
                isLoading = false
            })
    }
    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)

        // Swipe-to-refresh is allowed only while the app bar is fully expanded (offset 0); the
        // scroll listener writes the same flag, so the last callback to run wins.
        binding.appBar.addOnOffsetChangedListener(AppBarLayout.OnOffsetChangedListener { appBarLayout, verticalOffset ->
            binding.swipe.isEnabled = verticalOffset >= 0
        })

        hideSoftKeyboard(binding.searchRecent, requireContext())

        binding.shimmer.visibility = View.VISIBLE
        binding.shimmer.startShimmerAnimation()

        binding.recent.layoutManager = linearLayoutManager
        binding.recent.itemAnimator = null
        binding.recent.adapter = recentAdapter

        binding.recent.addOnScrollListener(scrollListener)

        // Every edit re-filters the list; the friends and Twitter sections stay hidden while the
        // query is non-empty.
        binding.searchRecent.addTextChangedListener(object: TextWatcher {

            override fun afterTextChanged(s: Editable?) {
                if (s != null) filter(s.toString())

                if (s != null && s.toString().isNotEmpty()) {
                    binding.friendsSection.visibility = View.GONE
                    binding.twitterSection.visibility = View.GONE
                } else {
                    binding.friendsSection.visibility = View.VISIBLE
                    binding.twitterSection.visibility = View.VISIBLE
                }
            }

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            }
        })

        binding.addTwitter.setOnClickListener {
            activity?.supportFragmentManager?.beginTransaction()?.add(
                R.id.main_host_fragment,
                TwitterFlowScreen(),
                TwitterFlowScreen.TAG
            )?.addToBackStack(TwitterFlowScreen.TAG)?.commit()

            context?.let {
                TQAnalytics.with(it)
                    .logEvent(TQAnalytics.TWITTER_CHALLENGE_BUTTON)
            }
        }

        binding.friends.layoutManager = LinearLayoutManager(binding.friends.context, RecyclerView.HORIZONTAL, false)
        binding.friends.adapter = friendsAdapter

        binding.swipe.setColorSchemeColors(resources.getColor(R.color.colorPrimary))
        binding.swipe.setOnRefreshListener {
            refresh()
        }

        // Cached friends are shown at once; the flag tells refresh() whether the server list may
        // overwrite them.
        val users = profileViewModel.getLocalFriends()
        if (users.isEmpty()) LOCAL_FRIENDS_AVAILABLE = false
        else setupFriends(users)

        val opponents = playAnytimeInitiateViewModel.getLocalRecentChallenger()
        if (opponents.isEmpty()) LOCAL_OPPONENT_AVAILABLE = false
        else setupRecentChallenger(opponents)

        // Runs after the cached data is shown, so server results replace or keep it according to
        // the two flags.
        refresh()

    }

    private val scrollListener = object : RecyclerView.OnScrollListener() {
        override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
            super.onScrolled(recyclerView, dx, dy)

            //TO PREVENT SWIPE TO REFRESH BEHAVIOUR ON SCROLLING
            val topRowVerticalPosition = if (recyclerView.childCount == 0) 0 else recyclerView.getChildAt(0).top
            // The first child's top is negative once the list has scrolled, so refresh is disabled
            // until the list is back at the top.
            binding.swipe.isEnabled = topRowVerticalPosition >= 0

            val visibleItemCount = linearLayoutManager.childCount
            val totalItemCount = linearLayoutManager.itemCount
            val firstVisibleItemPosition = linearLayoutManager.findFirstVisibleItemPosition()

            // Loads when the last visible row is within 5 of the end, for example 6 visible +
            // first position 20 + 5 = 31 >= 30 total; firstVisibleItemPosition is -1 when nothing
            // is laid out, and a list shorter than DEFAULT_PAGE_SIZE never pages.
            if (!isLoading && visibleItemCount + firstVisibleItemPosition + 5 >= totalItemCount && firstVisibleItemPosition >= 0 && totalItemCount >= DEFAULT_PAGE_SIZE) {
                loadForPage()
            }
        }
    }

    private val friendsAdapter = GroupAdapter<ViewHolder>()
    private val recentAdapter = GroupAdapter<ViewHolder>()

    /**
     * Matches case-insensitively by substring of the name using the default locale; an opponent
     * whose name is null never matches, and an empty query restores the full list.
     */
    fun filter(query: String) {
        if (!TextUtils.isEmpty(query)) {
            recentAdapter.clear()
            for (res in recentOpponents) {
                if (res.name?.toLowerCase(Locale.getDefault())?.contains(query.toLowerCase(Locale.getDefault())) == true) {
                    recentAdapter.add(
                        RecentItem(
                            res
                        ) { recentOpponent: RecentOpponent, userProfileActions: UserProfileActions? ->
                            selectedUser(recentOpponent, userProfileActions)
                        })
                }
            }
        } else {
            recentAdapter.clear()
            updateRecent(recentOpponents)
        }
        recentAdapter.notifyDataSetChanged()
    }

    private val handler by lazy {
        Handler()
    }

    private val linearLayoutManager = LinearLayoutManager(context)

    /**
     * One shared instance, so loadForPage() can find and remove the spinner by identity.
     */
    val progressItem = ProgressItem()

    /**
     * Resets paging and re-requests page 0 of friends and of recent opponents; each observer
     * clears its adapter only when the new data is about to replace it.
     */
    private fun refresh() {
        page = 0
        profileViewModel.getFriends(Prefs.with(requireContext()).userId, 0).observe(viewLifecycleOwner, Observer {
            when {
                // Only the friends response stops the pull-to-refresh spinner.
                binding.swipe.isRefreshing -> {
                    binding.swipe.isRefreshing = false
                }
            }

            if (it != null)
                when {
                    // Without cached friends the carousel is rebuilt from the server list, or from
                    // new users when that list is empty; with cached friends an empty server list
                    // keeps them.
                    !LOCAL_FRIENDS_AVAILABLE -> {
                        friendsAdapter.clear()
                        when {
                            it.isEmpty() -> showDefaultRandomUser()
                            else -> setupFriends(it)
                        }
                    }
                    else -> when {
                        it.isNotEmpty() -> {
                            friendsAdapter.clear()
                            setupFriends(it)
                        }
                    }
                }
        })

        playAnytimeInitiateViewModel.getRecentOpponents(Prefs.with(requireContext()).userId, 0).observe(
            viewLifecycleOwner,
            Observer {
                if (it != null) {
                    when {
                        // Without cached opponents even an empty result goes to
                        // setupRecentChallenger(), which then hides the search box and the list.
                        !LOCAL_OPPONENT_AVAILABLE -> {
                            recentOpponents.clear()
                            recentAdapter.clear()
                            setupRecentChallenger(it)
                        }
                        else -> when {
                            it.isNotEmpty() -> {
                                recentOpponents.clear()
                                recentAdapter.clear()
                                setupRecentChallenger(it)
                            }
                        }
                    }
                }
            })
    }

    /**
     * Takes the first 5 new users only when more than 5 arrive, for example 8 gives indices 0 to
     * 4; with 5 or fewer an empty list is passed, so the carousel holds only the random-play tile.
     */
    private fun showDefaultRandomUser() {
        searchViewModel.getNewUsers().observe(viewLifecycleOwner, Observer { favSearch ->
            if(favSearch != null) {
                if (favSearch.size > 5)
                    setupFriends(favSearch.subList(0, 5))
                else setupFriends(arrayListOf())
            }
        })
    }

    /**
     * The parameter shadows the field, so this.recentOpponents is the accumulated list; rows are
     * appended, and refresh() clears both lists before calling.
     */
    private fun setupRecentChallenger(recentOpponents: List<RecentOpponent>) {
        with(binding.shimmer) {
            visibility = View.GONE
            stopShimmerAnimation()
        }

        when {
            recentOpponents.isEmpty() -> {
                binding.searchRecent.visibility = View.GONE
                binding.recent.visibility = View.GONE
            }
            else -> {
                binding.recent.visibility = View.VISIBLE
                binding.searchRecent.visibility = View.VISIBLE
                binding.empty.visibility = View.GONE

                this.recentOpponents.addAll(recentOpponents)
                updateRecent(recentOpponents)
            }
        }
    }

    /**
     * Appends only and never clears, so callers that replace the list clear recentAdapter first.
     */
    private fun updateRecent(recentOpponents: List<RecentOpponent>){
        recentOpponents.forEach {
            recentAdapter.add(RecentItem(it) {opponent, userProfileActions ->
                selectedUser(opponent, userProfileActions)
            })
        }
    }

    /**
     * The random-play tile always comes first, then each friend except the signed-in user, with
     * true passed for the last friend; items are appended, so refresh() clears friendsAdapter
     * before calling again.
     */
    private fun setupFriends(mUsers: List<User>) {
        binding.shimmerLayoutFriends.visibility = View.GONE
        binding.friends.visibility = View.VISIBLE

        val users = mutableListOf<User>()
        mUsers.forEach {
            if (it.uid != Prefs.with(requireContext()).userId) {
                users.add(it)
            }
        }

        friendsAdapter.add(PlayAnytimeRandomItem(requireContext()) {
            randomPlayer()
        })

        users.forEachIndexed { index, user ->
            when(index) {
                users.lastIndex -> friendsAdapter.add(PlayAnytimeFriendItem(requireContext(), user, true) { friend, action ->
                    selectedFriend(friend, action)
                })
                else -> friendsAdapter.add(PlayAnytimeFriendItem(requireContext(), user) { friend, action ->
                    selectedFriend(friend, action)
                })
            }
        }
    }

    /**
     * Logs the click, then, when online, opens InitiatePlay with the RANDOM flag only if
     * canUserPlay yields true; energyPurchase is the callback canUserPlay receives.
     */
    private fun randomPlayer() {
        val eventMap = mapOf("Click Source" to "ngchallenge carousel")
        Timber.e("Random click " + Gson().toJson(eventMap))
        context?.let { TQAnalytics.with(it).logEvent(TQAnalytics.PLAY_RANDOM_CLICKED, eventMap) }

        when {
            Utils.isConnected(context) -> {
                canUserPlay {predicate ->
                    energyPurchase(predicate)
                }.also { result ->
                    when(result) {
                        true -> {
                            activity?.supportFragmentManager?.beginTransaction()
                                ?.add(R.id.main_host_fragment, InitiatePlay().apply {
                                    arguments = bundleOf(Pair(PlayAnytime.RANDOM, true))
                                }, "InitiatePlayScreen")?.addToBackStack(
                                "InitiatePlayScreen"
                            )?.commit()
                        }
                        else -> {}
                    }
                }
            }
            else -> showDialog(null, "You are currently offline, check your internet connection.")
        }
    }

    /**
     * Wraps the friend as a RecentOpponent holding just uid and name, and marks the click as
     * coming from the carousel.
     */
    private fun selectedFriend(user: User, action: UserProfileActions) {
        selectedUser(
            RecentOpponent().apply {
                uid = user.uid
                name = user.name
            }, action, true
        )
    }

    /**
     * SHOW_PROFILE opens the profile and returns before any analytics; every other action, null
     * included, starts the play flow with the opponent passed as JSON under PLAY_WITH.
     */
    private fun selectedUser(
        recentOpponent: RecentOpponent,
        action: UserProfileActions?,
        fromCarousel: Boolean = false)
    {
        hideSoftKeyboard(binding.searchRecent, requireContext())
        when (action) {
            UserProfileActions.SHOW_PROFILE -> {
                showProfile(recentOpponent.uid, recentOpponent.name)
                return
            }
            else -> {}
        }

        when {
            Utils.isConnected(context) -> {
                canUserPlay {predicate ->
                    energyPurchase(predicate)
                }.also { result ->
                    when(result) {
                        true -> {
                            activity?.supportFragmentManager?.beginTransaction()
                                ?.add(R.id.main_host_fragment, InitiatePlay().apply {
                                    arguments = bundleOf(
                                        Pair(
                                            PlayAnytime.PLAY_WITH,
                                            Gson().toJson(recentOpponent)
                                        )
                                    )
                                }, "InitiatePlayScreen")?.addToBackStack(
                                    "InitiatePlayScreen"
                                )?.commit()
                        }
                        else -> {}
                    }
                }
            }
            else -> showDialog(null, "You are currently offline, check your internet connection.")
        }

        // Logged whether or not the play screen opened, offline included; Click Source tells
        // carousel taps from recent-list taps.
        val eventMap = mapOf(
            "Click Source" to when (fromCarousel) {
                true -> "ngchallenge carousel"
                else -> "ngrecent tab"
            },
            "Recipient ID" to "${recentOpponent.uid}"
        )
        Timber.e("Selected user %s ", Gson().toJson(eventMap))
        context?.let {context -> TQAnalytics.with(context).logEvent(TQAnalytics.PLAY_USER_CLICKED, eventMap) }
    }

    /**
     * Receives the purchase outcome from canUserPlay and reports it in the screen's own toast
     * view.
     */
    private fun energyPurchase(success: Boolean) {
        when {
            success -> {
                showToast("Energy purchased successfully.", binding.toast, binding.toastText)
            }
            else -> {
                showToast("Unable to purchase energy. Try again.", binding.toast, binding.toastText)
            }
        }
    }

    /**
     * Injection happens before super.onAttach, so the injected view models are set before
     * onActivityCreated uses them.
     */
    override fun onAttach(context: Context) {
        AndroidSupportInjection.inject(this)
        super.onAttach(context)
    }

}
