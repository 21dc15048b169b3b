/*
 * Connects a floating YouTube player window to the waiting screen. On creation it finds the player
 * view, ties it to the screen's lifecycle and loads the scheduled video once the player is ready.
 * The close button detaches and releases the player and closes the layout, and the close callback
 * clears the screen's layout reference.
 */
package com.galnolio.playtq.livegame.view

import android.view.View
import com.galnolio.playtq.R
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.YouTubePlayer
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.listeners.AbstractYouTubePlayerListener
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.views.YouTubePlayerView
import io.hamed.floatinglayout.CallBack

class VideoCallBack(private val screen: WaitingScreen) : CallBack {

    override fun onCreateListener(view: View?) {
        screen.youtubePlayer = view?.findViewById<YouTubePlayerView>(R.id.player_view)
        screen.youtubePlayer?.let { screen.lifecycle.addObserver(it) }

        screen.youtubePlayer?.addYouTubePlayerListener(object : AbstractYouTubePlayerListener() {
            override fun onReady(youTubePlayer: YouTubePlayer) {
                // The URI comes from the schedule's embedMedia map, and a missing value becomes
                // the text "null" before reaching grabVideoId.
                val videoId = screen.grabVideoId(
                    screen.gameSchedule?.embedMedia?.get("mediaURI").toString()
                )
                youTubePlayer.loadVideo(videoId, 0f)
            }
        })
    }

    override fun onCloseListener() {
        screen.floatingLayout = null
    }

    override fun onClickListener(resourceId: Int) {
        if (resourceId == R.id.action_close) {
            // The observer is removed first, so lifecycle events stop reaching the player once it
            // is released.
            screen.youtubePlayer?.let { screen.lifecycle.removeObserver(it) }
            screen.youtubePlayer?.release()
            screen.floatingLayout?.close()
        }
    }
}
