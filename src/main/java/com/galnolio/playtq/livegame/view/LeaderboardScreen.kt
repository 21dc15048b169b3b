/*
 * Shows the ranked winners for one game schedule and pins the signed-in user's own entry below the
 * list. When the activity is created, the fragment reads an optional special game code from its
 * arguments. It then observes either that special game or the live game, and loads the winners for
 * the schedule id it gets back. Each winners emission clears and refills one Groupie adapter; once
 * the game is no longer live, the top entry becomes a distinct first-winner item. The user's entry
 * comes from the winners list when present, otherwise from a separate score query, and the shimmer
 * placeholder runs until the list is built.
 */
package com.galnolio.playtq.livegame.view

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.RelativeLayout

import androidx.core.content.ContextCompat
import androidx.lifecycle.ViewModelProviders
import androidx.recyclerview.widget.LinearLayoutManager

import com.galnolio.playtq.R
import com.galnolio.playtq.databinding.LeaderboardScreenBinding
import com.galnolio.playtq.feed.adapter.FirstWinnerItem
import com.galnolio.playtq.feed.adapter.WinnerItem
import com.galnolio.playtq.feed.view.MainActivity
import com.galnolio.playtq.livegame.viewmodel.LeaderboardViewModel
import com.galnolio.playtq.models.Leaderboard
import com.galnolio.playtq.repository.LeaderboardRepository
import com.galnolio.playtq.utils.BaseViewModelFactory
import com.galnolio.playtq.utils.Common
import com.galnolio.playtq.utils.Prefs
import com.galnolio.playtq.utils.Utils
import com.galnolio.playtq.views.fragments.BaseScreen
import com.squareup.picasso.Picasso
import com.xwray.groupie.GroupAdapter
import com.xwray.groupie.ViewHolder

import java.text.NumberFormat
import java.util.Locale
import java.util.concurrent.TimeUnit

class LeaderboardScreen : BaseScreen() {

    private lateinit var binding: LeaderboardScreenBinding
    /**
     * Reset to null on every refresh, then set to the user's entry, either found among the winners
     * or fetched on its own.
     */
    private var currentUser: Leaderboard? = null
    /**
     * One adapter is reused across refreshes and emissions, so each rebuild clears it before
     * adding rows, which keeps entries from doubling.
     */
    private val recentWinnersAdapter = GroupAdapter<ViewHolder>()
    /**
     * Left empty when no special game code was passed, which makes refresh query the live game
     * instead.
     */
    private var gameCode:String = ""

    /**
     * Built lazily on first use, inside setUp, so the factory runs after attachment; context!!
     * throws if the fragment is detached at that point.
     */
    private val leaderboardViewModel: LeaderboardViewModel by lazy {
        ViewModelProviders.of(
            this, BaseViewModelFactory {
                LeaderboardViewModel(LeaderboardRepository(context!!, firebaseService))
            }
        ).get(LeaderboardViewModel::class.java)
    }

    /**
     * Overwritten from each schedule's live flag before setUp runs; true means the leader is shown
     * as a FirstWinnerItem.
     */
    private var isGameOver = true

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {

        binding = LeaderboardScreenBinding.inflate(inflater, container, false)

        return binding.root
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        arguments?.let {
            // A missing key or a null value leaves gameCode empty, which selects the live-game
            // path in refresh.
            gameCode = arguments!!.getString(MainActivity.SPECIAL_GAME_CODE) ?: ""
        }
        // Runs here because refresh observes with viewLifecycleOwner and touches the binding, both
        // of which need the view created in onCreateView.
        refresh()
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
    }

    private fun refresh() {
        binding.shimmerLayout.visibility = View.VISIBLE
        binding.shimmerLayout.startShimmerAnimation()
        currentUser = null

        binding.closeView.setOnClickListener {
            activity?.finish()
        }

        // A special game code takes priority; otherwise the current live game supplies the
        // schedule.
        if (gameCode.isNotEmpty()) {
            gameViewModel.getSpecialGame(gameCode).observe(viewLifecycleOwner) { schedule ->
                schedule?.let {
                    // Any schedule that is not live counts as over, including one that has not
                    // started yet.
                    isGameOver = !schedule.isGameLive
                    setUp(schedule.scheduleId)
                }
            }
        } else {
            gameViewModel.queryLiveGame().observe(viewLifecycleOwner) {
                it?.let {
                    isGameOver = !it.isGameLive
                    setUp(it.scheduleId)
                }
            }
        }
    }


    private fun setUp(scheduleId: String?) {
        // A null id loads nothing and leaves the shimmer running, since only
        // setRecentWinnersAndCurrentUser stops it.
        if (scheduleId == null) return

        recentWinnersAdapter.clear()
        binding.rankList.apply {
            adapter = recentWinnersAdapter
            layoutManager = LinearLayoutManager(context)
        }

        // Every new winners value rebuilds the rows through setupRecentWinners.
        leaderboardViewModel.fetchRecentWinners(scheduleId).observe(viewLifecycleOwner) {
            it?.let {
                setupRecentWinners(it, scheduleId)
            }
        }
    }

    /**
     * Opens the tapped winner's profile using their user id and name.
     */
    private fun winnerSelectec(leaderboard: Leaderboard) {
        showProfile(leaderboard.userId, leaderboard.name)
    }

    private fun setupRecentWinners(recentWinners: List<Leaderboard>, scheduleId: String) {
        // Matches on the user id stored in Prefs; a match avoids the extra score request.
        currentUser = recentWinners.find { it.userId == Prefs.with(context!!).userId }
        if (currentUser == null) {
            // The separately fetched score may arrive as null, in which case the pinned row is
            // hidden and the bottom margin removed.
            leaderboardViewModel.getUserScore(scheduleId, Prefs.with(context!!).userId)
                .observe(viewLifecycleOwner) {
                    currentUser = it
                    setRecentWinnersAndCurrentUser(recentWinners, it)
                }
        } else {
            setRecentWinnersAndCurrentUser(recentWinners, currentUser)
        }
    }

    private fun setupCurrentUser(currentUser: Leaderboard) {
        // Reserves 60 dp under the list so the pinned row does not cover its last entries.
        adjustBottomMargin(60)
        binding.currentUserRankLayout.visibility = View.VISIBLE

        // A rank of zero or below is shown as "-" instead of a number.
        if (currentUser.rank > 0) {
            binding.currentUserRank.text = String.format(Locale.ENGLISH, "%d", currentUser.rank)
        } else {
            binding.currentUserRank.text = "-"
        }

        binding.currentUserName.text =
            Common.getNameFormat(currentUser.name ?: "")


        // Without prize details, the time pill takes the prize's place.
        if (currentUser.prizeDetails == null) {
            binding.prize.visibility = View.GONE
            binding.timePillLayout.visibility = View.VISIBLE
        } else {
            binding.timePillLayout.visibility = View.GONE
            binding.prize.visibility = View.VISIBLE


            // The currency picks both the text and whether an icon is shown; only extra lives and
            // coins get an icon.
            when (currentUser.prizeDetails?.currency) {
                "EXTRA_LIFE" -> {
                    binding.userPrize.text = "${currentUser.prizeDetails?.value}"
                    binding.userPrizeImage.also {
                        it.visibility = View.VISIBLE
                        it.setImageDrawable(
                            ContextCompat.getDrawable(
                                context!!,
                                R.drawable.ic_live_game_small_life
                            )
                        )
                    }
                }
                "COINS" -> {
                    binding.userPrize.text = String.format(
                        Locale.ENGLISH,
                        "%s", currentUser.prizeDetails?.value
                    )
                    binding.userPrizeImage.also {
                        it.visibility = View.VISIBLE
                        it.setImageDrawable(
                            ContextCompat.getDrawable(
                                context!!,
                                R.drawable.ic_live_game_small_coin
                            )
                        )
                    }
                }
                "CASH" -> {
                    // Groups digits US style behind the naira sign, e.g. a value of 25000 becomes
                    // "₦25,000".
                    binding.userPrize.text = String.format(
                        Locale.ENGLISH,
                        "₦%s",
                        NumberFormat.getNumberInstance(java.util.Locale.US)
                            .format(currentUser.prizeDetails?.value)
                    )
                    binding.userPrizeImage.visibility = View.GONE
                }
                else -> {
                    // Any other currency shows the raw value followed by the currency code, with
                    // no icon.
                    binding.userPrize.text = String.format(
                        Locale.ENGLISH,
                        "%s %s",
                        currentUser.prizeDetails?.value,
                        currentUser.prizeDetails?.currency
                    )
                    binding.userPrizeImage.visibility = View.GONE
                }
            }
        }

        currentUser.userId?.takeIf(String::isNotBlank)?.let {
            Picasso.get()
                .load(Utils.getImageUrlOf(it))
                .placeholder(R.drawable.ic_default_profile)
                .error(R.drawable.ic_default_profile)
                .into(binding.currentUserImage)
        }

        // Only scores above 1 take the plural, so 0 and 1 both read "point".
        if (currentUser.score > 1) {
            binding.currentUserScore.text =
                String.format(Locale.ENGLISH, "%d points", currentUser.score)
        } else {
            binding.currentUserScore.text =
                String.format(Locale.ENGLISH, "%d point", currentUser.score)
        }
        // Duration is in milliseconds; shown as minutes:seconds
        binding.duration.text = String.format(
            Locale.ENGLISH, "%d:%02d",
            TimeUnit.MILLISECONDS.toMinutes(currentUser.duration),
            TimeUnit.MILLISECONDS.toSeconds(currentUser.duration) - TimeUnit.MINUTES.toSeconds(
                TimeUnit.MILLISECONDS.toMinutes(currentUser.duration)
            )
        )
    }

    private fun setRecentWinnersAndCurrentUser(
        recentWinners: List<Leaderboard>,
        currentUser: Leaderboard?
    ) {
        // Filled in before the list is rebuilt, so the row's visibility checks below act on an
        // already populated layout.
        currentUser?.let { setupCurrentUser(it) }

        recentWinnersAdapter.clear()
        if (recentWinners.isNotEmpty()) {
            // After the game, winner 0 gets the highlighted item and the rest get plain rows;
            // during a live game every entry is a plain row.
            if (isGameOver) {
                recentWinnersAdapter.add(FirstWinnerItem(recentWinners[0]) {
                    winnerSelectec(it)
                })
                if (recentWinners.size > 1) {
                    recentWinnersUp(recentWinners.subList(1, recentWinners.size))
                }
            } else {
                recentWinnersUp(recentWinners)
            }
        }

        currentUser?.let {
            // With more than ten entries, the row is set visible when the tenth entry outscores
            // the user.
            if (recentWinners.size > 10 && recentWinners[9].score > it.score) {
                binding.currentUserRankLayout.visibility = View.VISIBLE
            }
        } ?: run {
            binding.currentUserRankLayout.visibility = View.GONE
            adjustBottomMargin(0)
        }

        // The shimmer stops only here, once both the list and the pinned row are set.
        binding.shimmerLayout.stopShimmerAnimation()
        binding.shimmerLayout.visibility = View.GONE
    }

    // Sets the list's bottom margin, converting dp to pixels
    private fun adjustBottomMargin(margin: Int) {
        // Adding 0.5 before truncating rounds to the nearest pixel, e.g. 60 dp at density 1.5
        // gives 90.5, stored as 90.
        val density = context!!.resources.displayMetrics.density
        // Assumes the list sits directly in a RelativeLayout; any other parent makes this cast
        // throw.
        val params = binding.rankList.layoutParams as RelativeLayout.LayoutParams
        params.setMargins(
            params.leftMargin,
            params.topMargin,
            params.rightMargin,
            (margin * density + 0.5f).toInt()
        )
        binding.rankList.layoutParams = params
        // Asks for a new layout pass so the new margin takes effect.
        binding.rankList.requestLayout()
    }

    private fun recentWinnersUp(recentWinners: List<Leaderboard>) {
        recentWinners.forEach {
            // Each row opens that winner's profile when tapped.
            recentWinnersAdapter.add(WinnerItem(it) {
                winnerSelectec(it)
            })
        }
    }

    companion object {
        /**
         * Exposed through getTAG so callers can read the tag without reaching the private field.
         */
        private var TAG = "LeaderboardScreen"
        fun getTAG() = TAG
    }
}
