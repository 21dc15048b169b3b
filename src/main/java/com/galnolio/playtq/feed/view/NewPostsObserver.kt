/*
 * Handles the result of each new-posts check: true shows the new-posts button and fades it from
 * half to full opacity over 500 ms. Every result, including null, schedules the next check through
 * checkForNewPosts, so polling repeats each minute until onPause clears the handler.
 */
package com.galnolio.playtq.feed.view

import android.animation.ObjectAnimator
import android.view.View
import android.view.animation.LinearInterpolator

import androidx.lifecycle.Observer

class NewPostsObserver(private val runnable: CheckNewPostsRunnable) : Observer<Boolean>{

    override fun onChanged(t: Boolean?) {
        t?.let { shouldDisplay ->
            if (shouldDisplay) {
                runnable.homeScreen.homeScreen.newPost.visibility = View.VISIBLE
                ObjectAnimator.ofFloat(runnable.homeScreen.homeScreen.newPost, View.ALPHA, 0.5f, 1f).apply {
                    interpolator = LinearInterpolator()
                    duration = 500
                    start()
                }
            }
        }
        runnable.homeScreen.checkForNewPosts()

    }
}
