/*
 * Returns a new Handler, bound to the calling thread's looper, on every invocation.
 */
package com.galnolio.playtq.onboarding.views

import android.os.Handler

internal object HandlerSupplier: () -> Handler{
    override fun invoke(): Handler {
        return Handler()
    }
}
