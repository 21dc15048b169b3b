/*
 * Runs once the trophy fade ends: it removes the trophy from layout, then shows the gift box.
 */
package com.galnolio.playtq.onboarding.views

import android.view.View

internal class TrophyHideRunnable(private val listener: TrophyAnimatorListener) : Runnable {

    override fun run() {
        listener.over.binding.trophy.visibility = View.GONE
        listener.over.showGiftBox()
    }
}
