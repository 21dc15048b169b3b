/*
 * The overlay's state is learned from the service's replies, not from the calls: create only
 * starts the service with the layout and a receiver, close only stops it.
 */
package io.hamed.floatinglayout

import android.content.Context
import android.content.Intent
import android.os.Handler
import android.os.Looper
import android.view.View

/**
 * Shows the layout layoutRes floating over other apps, through FloatingLayoutService, and relays
 * its created, click and closed events to callBack on the main thread.
 */
class FloatingLayout(
  private val context: Context, private val layoutRes: Int, private val callBack: CallBack? = null
) : FloatingLayoutContract {

  /**
   * Changed only through onCreate and onClose from the receiver's callbacks, so it stays false
   * right after create until the service reports the view created.
   */
  private var shown = false

  override fun create() {
    val receiver = ServiceReceiver(Handler(Looper.getMainLooper()), object : CallBack {
      // shown is updated before the caller's callback runs, so isShow already gives the new state
      // inside that callback.
      override fun onCreateListener(view: View?) {
        onCreate()
        callBack?.onCreateListener(view)
      }

      override fun onClickListener(resourceId: Int) {
        callBack?.onClickListener(resourceId)
      }

      override fun onCloseListener() {
        onClose()
        callBack?.onCloseListener()
      }
    })
    context.startService(
      Intent(context, FloatingLayoutService::class.java)
        .putExtra(FloatingLayoutService.EXTRA_LAYOUT, layoutRes)
        .putExtra(FloatingLayoutService.EXTRA_RECEIVER, receiver)
    )
  }

  /**
   * The service's onDestroy removes the view and sends the closed event, which is what clears
   * shown.
   */
  override fun close() {
    context.stopService(Intent(context, FloatingLayoutService::class.java))
  }

  override fun onCreate() {
    shown = true
  }

  override fun onClose() {
    shown = false
  }

  override fun isShow(): Boolean = shown
}
