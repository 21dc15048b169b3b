/*
 * WebChromeClient that forwards each page-load progress value, from 0 to 100, to a
 * ProgressListener before the default handling runs.
 */
package com.galnolio.playtq.feed.view

import android.webkit.WebChromeClient
import android.webkit.WebView

class MyWebChromeClient(private val mListener: ProgressListener) : WebChromeClient() {
    override fun onProgressChanged(view: WebView, newProgress: Int) {
        mListener.onUpdateProgress(newProgress)
        super.onProgressChanged(view, newProgress)
    }

    interface ProgressListener {
        fun onUpdateProgress(progressValue: Int)
    }

}
