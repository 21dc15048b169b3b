/*
 * Singleton factory returning a new Handler per call, bound to the calling thread's Looper.
 */
package com.galnolio.playtq.views.fragments

import android.os.Handler

internal object HandlerCreator: () -> Handler {

    override fun invoke(): Handler {
        return Handler()
    }

}
