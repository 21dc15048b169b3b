/*
 * RxJava error consumer that sends every throwable to Timber's error log.
 */
package com.galnolio.playtq.feed.view

import io.reactivex.functions.Consumer

import timber.log.Timber

object ErrorLogger: Consumer<Throwable>{
    override fun accept(e: Throwable) {
        Timber.e(e)
    }

}
