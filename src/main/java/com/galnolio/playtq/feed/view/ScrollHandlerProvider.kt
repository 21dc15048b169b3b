/*
 * Function object that creates a new Handler for the calling thread's looper each time it is
 * invoked.
 */
package com.galnolio.playtq.feed.view

import android.os.Handler

object ScrollHandlerProvider : () -> Handler {
    override fun invoke(): Handler {
        return Handler()
    }

}
