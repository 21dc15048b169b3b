package com.galnolio.playtq.utils

import android.os.Handler
import android.os.Looper
import com.galnolio.playtq.MyApplication

/**
 * Tells the callback, on the main thread and after the caller returns, whether this device has a
 * connected network as Android's ConnectivityManager reports it. No host is contacted.
 */
class InternetCheck(private val onInternetChecked: (Boolean) -> Unit) {

    init {
        Handler(Looper.getMainLooper()).post {
            onInternetChecked(MyApplication.instance.isNetworkAvailable())
        }
    }
}
