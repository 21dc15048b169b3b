/*
 * Animator listener that hides the home screen's new-posts button once the fade-out started by
 * NewPostClickListener ends; its other callbacks do nothing.
 */
package com.galnolio.playtq.feed.view

import android.animation.Animator
import android.view.View

class NewPostAnimatorListener(private val clickListener: NewPostClickListener) : Animator.AnimatorListener{
    override fun onAnimationRepeat(animation: Animator) {
    }

    override fun onAnimationEnd(animation: Animator) {
        clickListener.homeScreen.homeScreen.newPost.visibility = View.GONE
    }

    override fun onAnimationCancel(animation: Animator) {
    }

    override fun onAnimationStart(animation: Animator) {
    }
}
