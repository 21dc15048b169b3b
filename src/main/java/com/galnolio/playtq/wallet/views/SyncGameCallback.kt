package com.galnolio.playtq.wallet.views

/**
 * Declares three actions for an extra-lives prompt: use lives, buy lives, or close.
 */
interface SyncGameCallback {
    fun useExtraLives()
    fun buyExtraLives()
    fun onClose()
}
