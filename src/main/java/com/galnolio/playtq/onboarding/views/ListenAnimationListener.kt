/*
 * When an animation ends, switches the screen from the main background to the round header, labels
 * round one of three, and builds the game board three seconds later.
 */
package com.galnolio.playtq.onboarding.views

import android.animation.Animator
import android.view.View
import android.widget.TextView
import com.galnolio.playtq.R

class ListenAnimationListener(
    internal val anytime: OnboardingPlayAnytime): Animator.AnimatorListener {

    override fun onAnimationStart(animation: Animator?) {}
    override fun onAnimationEnd(animation: Animator?) {
        anytime.binding.mainBackground.visibility = View.GONE
        anytime.binding.headerSection.visibility = View.VISIBLE
        anytime.binding.roundToRoundLayout.visibility = View.VISIBLE

        // The fragment's view must still exist here, because the view!! on the next line throws
        // once the view is destroyed.
        anytime.animateRound()
        (anytime.view!!.findViewById(R.id.round_progress)  as TextView).text = "1 OF 3"
        anytime.handler.postDelayed(SetUpGameBoardRunnable(this), 3000)

    }

    override fun onAnimationRepeat(animation: Animator?) {}
    override fun onAnimationCancel(animation: Animator?) {}
}
