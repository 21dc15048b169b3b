/*
 * Each call creates a new Handler bound to the calling thread's looper.
 */
package com.galnolio.playtq.livegame.view

import android.os.Handler

object HandlerProvider: () -> Handler  {

    override fun invoke(): Handler {
        return Handler()
    }
}
