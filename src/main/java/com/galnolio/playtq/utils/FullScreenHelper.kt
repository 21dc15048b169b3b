package com.galnolio.playtq.utils

import android.app.Activity
import android.view.View
import android.view.WindowManager

/**
 * Shows and hides the system bars of an activity's window. A null activity is ignored.
 */
object FullScreenHelper {

    /**
     * Hides the status and navigation bars (they come back for a moment on a swipe) when
     * isFullScreen is true; false leaves the window as it is.
     */
    fun hideStatusBar(activity: Activity?, isFullScreen: Boolean) {
        if (activity == null || !isFullScreen) return
        activity.window.addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN)
        activity.window.decorView.systemUiVisibility = (View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY
                or View.SYSTEM_UI_FLAG_LAYOUT_STABLE
                or View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION
                or View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
                or View.SYSTEM_UI_FLAG_HIDE_NAVIGATION
                or View.SYSTEM_UI_FLAG_FULLSCREEN)
    }

    fun showSystemUI(activity: Activity) {
        activity.window.clearFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN)
        activity.window.decorView.systemUiVisibility = View.SYSTEM_UI_FLAG_VISIBLE
    }

    /**
     * Shows the bars with dark status bar icons, for screens with a light background.
     */
    fun showDarkStatusBar(activity: Activity?) {
        if (activity == null) return
        showSystemUI(activity)
        activity.window.decorView.systemUiVisibility = View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR
    }
}
