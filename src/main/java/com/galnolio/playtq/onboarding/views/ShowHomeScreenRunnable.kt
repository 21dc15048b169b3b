/*
 * Runs the delayed jump to the main activity for the observer's wait screen.
 */
package com.galnolio.playtq.onboarding.views

internal class ShowHomeScreenRunnable(private val observer: PrefetchNewsObserver): Runnable {

    override fun run() {
        observer.pleaseWait.showHomeScreen()
    }
}
