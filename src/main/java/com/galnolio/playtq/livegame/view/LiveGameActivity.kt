package com.galnolio.playtq.livegame.view

import android.os.Bundle
import android.view.View
import android.view.WindowManager
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProviders
import com.galnolio.playtq.MyApplication
import com.galnolio.playtq.R
import com.galnolio.playtq.databinding.LiveGameMainBinding
import com.galnolio.playtq.feed.view.MainActivity
import com.galnolio.playtq.utils.BaseViewModelFactory
import com.galnolio.playtq.utils.Prefs
import com.galnolio.playtq.views.activities.BaseActivity
import com.galnolio.playtq.views.fragments.DataPasser
import com.galnolio.playtq.wallet.WalletViewModel
import com.galnolio.playtq.wallet.repository.WalletRepositoryImpl

/**
 * Hosts the live game in R.id.main_host_fragment: WaitingScreen, then LiveGame once the countdown
 * starts the game, then GameOverScreen. The header (lives, score, countdown, logo, loading ring)
 * follows the screens' DataPasser calls.
 */
class LiveGameActivity : BaseActivity(), DataPasser {

    private lateinit var binding: LiveGameMainBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The screen stays on for the whole game, and the flag is cleared in onDestroy.
        window.addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)
        binding = DataBindingUtil.setContentView(this, R.layout.live_game_main)
        // While these are set, queryLiveGame opens no second game over this one.
        Prefs.with(this).isUserInAGame = true
        Prefs.with(this).isUserInLiveGame = true

        // A special game comes with its code; without one the daily live game is played. The
        // screens read both through this activity's shared model.
        val gameCode = intent.getStringExtra(MainActivity.SPECIAL_GAME_CODE) ?: ""
        gameViewShareModel.postSpecialGame(gameCode)
        val schedule = if (gameCode.isBlank()) gameViewModel.queryLiveGame() else gameViewModel.getSpecialGame(gameCode)
        schedule.observe(this, Observer { it?.let { gameViewShareModel.setGameSchedule(it) } })

        gameViewModel.getUserToken().observe(this, Observer {
            if (!it.isNullOrBlank()) {
                Prefs.with(this).accessToken = it
            }
        })
        // The header shows the user's lives from the start and after each purchase; LiveGame then counts the lives it uses.
        ViewModelProviders.of(this, BaseViewModelFactory { WalletViewModel(WalletRepositoryImpl(this, firebaseService)) })
            .get(WalletViewModel::class.java).fetchUserStore(Prefs.with(this).userId)
            .observe(this, Observer { it?.let { store -> updateExtraLivesCount(store.lives.toString()) } })
        if (savedInstanceState == null) {
            addFragment(R.id.main_host_fragment, WaitingScreen(), WaitingScreen.TAG)
        }
    }

    override fun startGame(restart: Boolean) {
        addFragment(R.id.main_host_fragment, LiveGame(), LiveGame.TAG)
    }

    override fun headerCountdown(seconds: Int) {
        binding.factCountdown.text = seconds.toString()
    }

    /**
     * The logo shows between rounds, the countdown while a round runs.
     */
    override fun showGameHeaderLogo(show: Boolean) {
        binding.headerLogo.visibility = if (show) View.VISIBLE else View.GONE
        binding.countdownLayout.visibility = if (show) View.GONE else View.VISIBLE
    }

    override fun showGameHeader(show: Boolean) {
        val visibility = if (show) View.VISIBLE else View.GONE
        binding.extraLivesLayout.visibility = visibility
        binding.topScoreLayout.visibility = visibility
    }

    /**
     * The counts are written into the switcher's shown view, as HomeScreen does: setText writes the
     * view that ViewSwitcher names next, which Robolectric's ViewAnimator does not move on.
     */
    override fun updateExtraLivesCount(lives: String) {
        binding.extraLivesCount.setCurrentText(lives)
    }

    override fun updateCurrentRoundScore(score: Int) {
        binding.topScore.setCurrentText(score.toString())
    }

    override fun notifyToHideExtraLifeFab() {
        binding.extraLivesLayout.visibility = View.GONE
    }

    override fun hideCircularRing(state: Boolean) {
        hideCircularRing(state, false)
    }

    /**
     * play also sounds the start of the game as the ring goes.
     */
    override fun hideCircularRing(state: Boolean, play: Boolean) {
        if (state && play) MyApplication.instance.playStartGameSoundFx()
        binding.loadingIcon.visibility = if (state) View.GONE else View.VISIBLE
    }

    override fun onWindowFocusChanged(hasFocus: Boolean) {
        super.onWindowFocusChanged(hasFocus)
        gameViewModel.setWindowFocusChanged(hasFocus)
    }

    override fun onDestroy() {
        super.onDestroy()
        Prefs.with(this).isUserInAGame = false
        Prefs.with(this).isUserInLiveGame = false
        window.clearFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)
    }
}
