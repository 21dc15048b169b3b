package com.galnolio.playtq.utils

import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.functions.Consumer
import io.reactivex.subjects.PublishSubject
import java.util.concurrent.TimeUnit

/**
 * Passes on the last visible range posted in each THROTTLE_MILLIS window, skipping a range equal
 * to the one passed before, on the main thread.
 */
class ThrottleTracking(onNext: Consumer<VisibleState>, onError: Consumer<Throwable>) {

    private val events = PublishSubject.create<VisibleState>()

    private val subscription: Disposable = events
        .throttleLast(THROTTLE_MILLIS, TimeUnit.MILLISECONDS)
        .distinctUntilChanged()
        .observeOn(AndroidSchedulers.mainThread())
        .subscribe(onNext, onError)

    fun postViewEvent(visibleState: VisibleState) {
        events.onNext(visibleState)
    }

    fun unsubscribe() {
        subscription.dispose()
    }

    /**
     * Adapter positions of the first and last visible items.
     */
    data class VisibleState(val first: Int, val last: Int)

    companion object {
        private const val THROTTLE_MILLIS = 250L
    }
}
