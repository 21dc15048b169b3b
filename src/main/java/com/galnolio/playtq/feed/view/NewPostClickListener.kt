package com.galnolio.playtq.feed.view

import android.animation.ObjectAnimator
import android.view.View

class NewPostClickListener(val homeScreen: HomeScreen) : View.OnClickListener {


    override fun onClick(view: View) {
        // Fades the banner from opaque to invisible over 500 ms; the end listener then sets it
        // GONE.
        val animator: ObjectAnimator = ObjectAnimator.ofFloat(homeScreen.homeScreen.newPost, View.ALPHA, 1f, 0f)
        animator.apply {
            duration = 500L
            start()
            addListener(NewPostAnimatorListener(this@NewPostClickListener))
        }
        // The first page is reloaded with the new posts and the list scrolled up right away,
        // without waiting for the fade.
        homeScreen.newsFeedViewModel.publishNewPosts()
        homeScreen.scrollToTop()
        homeScreen.referesh()
    }
}
