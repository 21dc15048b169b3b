/*
 * Supplies a new Handler on each call, bound to the calling thread's Looper.
 */
package com.galnolio.playtq.livegame.view

import android.os.Handler

internal object HandlerFactory : () -> Handler {
    override fun invoke(): Handler = Handler()
}
