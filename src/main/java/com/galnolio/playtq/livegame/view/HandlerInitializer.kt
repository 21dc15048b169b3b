/*
 * Function object that builds a new Handler on each call.
 */
package com.galnolio.playtq.livegame.view

import android.os.Handler

internal class HandlerInitializer : () -> Handler {

    override fun invoke(): Handler = Handler()
}
