/*
 * Posted to run after the flash's fade-in plus fade-out, this sets the flash view to GONE.
 */
package com.galnolio.playtq.onboarding.views

import android.view.View

internal class GiftBoxFlashHideRunnable(private val listener: GiftBoxAnimatorListener) : Runnable {

    override fun run() {
        listener.over.binding.flash.visibility = View.GONE
    }
}
