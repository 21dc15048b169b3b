package io.hamed.floatinglayout

import android.annotation.SuppressLint
import android.app.Service
import android.content.Intent
import android.graphics.PixelFormat
import android.os.Build
import android.os.Bundle
import android.os.IBinder
import android.os.ResultReceiver
import android.view.Gravity
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager

/**
 * Adds the layout named in the start intent to the window manager as an overlay that can be
 * dragged, and reports through the intent's ResultReceiver: 5874 once created, 3265 with the "id"
 * of a tapped view, 3625 once removed. One floating layout shows at a time; stopping the service
 * removes it.
 */
class FloatingLayoutService : Service() {

  companion object {
    const val EXTRA_LAYOUT = "layout"
    const val EXTRA_RECEIVER = "receiver"
    var mFloatingView: View? = null
  }

  private var receiver: ResultReceiver? = null

  private val windowManager: WindowManager
    get() = getSystemService(WINDOW_SERVICE) as WindowManager

  override fun onBind(intent: Intent?): IBinder? = null

  override fun onStartCommand(intent: Intent?, flags: Int, startId: Int): Int {
    if (intent == null) return START_NOT_STICKY
    removeFloatingView()
    receiver = intent.getParcelableExtra(EXTRA_RECEIVER)
    val view = LayoutInflater.from(this).inflate(intent.getIntExtra(EXTRA_LAYOUT, 0), null)
    val type = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O)
      WindowManager.LayoutParams.TYPE_APPLICATION_OVERLAY
    else
      @Suppress("DEPRECATION") WindowManager.LayoutParams.TYPE_PHONE
    val params = WindowManager.LayoutParams(
      WindowManager.LayoutParams.WRAP_CONTENT, WindowManager.LayoutParams.WRAP_CONTENT, type,
      WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE, PixelFormat.TRANSLUCENT
    )
    params.gravity = Gravity.TOP or Gravity.START
    reportClicks(view)
    dragWith(view, params)
    windowManager.addView(view, params)
    mFloatingView = view
    receiver?.send(5874, Bundle())
    return START_NOT_STICKY
  }

  /**
   * Clickable views with an id report their taps. Views of other libraries (such as a video
   * player) keep their own clicks: only framework and AndroidX groups are searched.
   */
  private fun reportClicks(view: View) {
    if (view.id != View.NO_ID && view.isClickable) {
      view.setOnClickListener { receiver?.send(3265, Bundle().apply { putInt("id", it.id) }) }
    }
    val name = view.javaClass.name
    if (view is ViewGroup && (name.startsWith("android.") || name.startsWith("androidx."))) {
      for (i in 0 until view.childCount) reportClicks(view.getChildAt(i))
    }
  }

  @SuppressLint("ClickableViewAccessibility")
  private fun dragWith(view: View, params: WindowManager.LayoutParams) {
    var startX = 0
    var startY = 0
    var touchX = 0f
    var touchY = 0f
    view.setOnTouchListener { v, event ->
      when (event.action) {
        MotionEvent.ACTION_DOWN -> {
          startX = params.x
          startY = params.y
          touchX = event.rawX
          touchY = event.rawY
        }
        MotionEvent.ACTION_MOVE -> {
          params.x = startX + (event.rawX - touchX).toInt()
          params.y = startY + (event.rawY - touchY).toInt()
          windowManager.updateViewLayout(v, params)
        }
      }
      true
    }
  }

  private fun removeFloatingView() {
    mFloatingView?.let {
      windowManager.removeView(it)
      mFloatingView = null
      receiver?.send(3625, Bundle())
    }
  }

  override fun onDestroy() {
    removeFloatingView()
    super.onDestroy()
  }
}
