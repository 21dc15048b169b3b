/*
 * Shows a leaderboard inside a full-screen activity. Callers build the launch Intent through the
 * companion factory, which packs the extras that onCreate later reads back. On first creation,
 * onCreate adds a LeaderboardScreen fragment and passes it the game-over flag and special game
 * code as arguments. Focus changes are handed to FullScreenHelper to manage the status bar.
 */
package com.galnolio.playtq.livegame.view

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.core.os.bundleOf
import androidx.databinding.DataBindingUtil
import com.galnolio.playtq.R
import com.galnolio.playtq.databinding.ActivityLeaderboardBinding
import com.galnolio.playtq.feed.view.MainActivity.Companion.SPECIAL_GAME_CODE
import com.galnolio.playtq.utils.FullScreenHelper
import com.galnolio.playtq.views.activities.BaseActivity

const val EXTRA_SCHEDULE_ID = "EXTRA_SCHEDULE_ID"
const val EXTRA_IS_GAME_OVER = "EXTRA_IS_GAME_OVER"

class LeaderboardActivity : BaseActivity() {

    private lateinit var binding: ActivityLeaderboardBinding

    companion object{
        /**
         * Only builds the Intent; the caller still has to start it.
         */
        fun launchActivity(context: Context, scheduleId: String, gameCode: String, isGameOver: Boolean): Intent {
            val intent = Intent(context, LeaderboardActivity::class.java)
            intent.putExtra(EXTRA_SCHEDULE_ID, scheduleId)
            intent.putExtra(EXTRA_IS_GAME_OVER, isGameOver)
            intent.putExtra(SPECIAL_GAME_CODE, gameCode)
            return intent
        }
    }
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = DataBindingUtil.setContentView(this, R.layout.activity_leaderboard)

        // Skipped after recreation because the fragment manager restores the existing fragment, so
        // adding it again would stack a duplicate; also skipped when the game-over extra is
        // missing.
        if(savedInstanceState == null && intent?.hasExtra(EXTRA_IS_GAME_OVER) == true) {
            val isGameOver = intent.getBooleanExtra(EXTRA_IS_GAME_OVER, false)
            val specialGameCode = intent.getStringExtra(SPECIAL_GAME_CODE) ?: ""
            showLeaderboard(isGameOver, specialGameCode)
        }
    }

    private fun showLeaderboard(isGameOver: Boolean, specialGameCode: String){
        supportFragmentManager.beginTransaction().apply {
            add(
                R.id.main_leaderboard, LeaderboardScreen().apply {
                    // Arguments survive fragment recreation, unlike constructor parameters.
                    arguments = bundleOf(
                        "SHOW_CLOSE" to true,
                        "GAME_OVER" to isGameOver,
                        SPECIAL_GAME_CODE to specialGameCode
                    )
                }, LeaderboardScreen.getTAG()
            )
        }.commit()
    }

    override fun onWindowFocusChanged(hasFocus: Boolean) {
        super.onWindowFocusChanged(hasFocus)
        // Runs on every focus gain and loss, passing hasFocus to the helper.
        FullScreenHelper.hideStatusBar(this, hasFocus)
    }
}
