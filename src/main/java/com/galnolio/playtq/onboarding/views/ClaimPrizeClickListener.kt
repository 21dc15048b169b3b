/*
 * On tap, removes the claim-prize button from the game-over view and then hides its other views.
 */
package com.galnolio.playtq.onboarding.views

import android.view.View

internal class ClaimPrizeClickListener(private val listener: QPGiftAnimatorListener) : View.OnClickListener {

    override fun onClick(view: View?) {
        listener.over.removeView(listener.over.binding.claimPrize)
        listener.over.hideOtherViews()
    }
}
