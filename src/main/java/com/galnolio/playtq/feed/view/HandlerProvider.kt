/*
 * Function object that returns a new Handler, bound to the calling thread's looper, on each call.
 */
package com.galnolio.playtq.feed.view

import android.os.Handler

object HandlerProvider : () -> Handler {
    override fun invoke(): Handler {
        return Handler()
    }

}
