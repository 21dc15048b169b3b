package com.galnolio.playtq.views.dialogs

/**
 * Callbacks for closing, using extra lives (auto defaults to false) and buying them.
 */
interface SyncGameCallback {
    fun onClose()
    fun useExtraLives(auto: Boolean = false)
    fun buyExtraLives()
}
