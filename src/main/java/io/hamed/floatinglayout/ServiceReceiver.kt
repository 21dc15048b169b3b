package io.hamed.floatinglayout

import android.os.Bundle
import android.os.Handler
import android.os.ResultReceiver

/**
 * Forwards results from the floating layout service to callBack on the handler's thread; unknown
 * codes are ignored and a null callBack drops every event.
 */
class ServiceReceiver(
  handler: Handler, private var callBack: CallBack?
) :

  ResultReceiver(handler) {

  override fun onReceiveResult(resultCode: Int, resultData: Bundle) {
    super.onReceiveResult(resultCode, resultData)
    
    // Click on a view of the floating layout
    if (resultCode == 3265) {
      // The "id" value is passed to onClickListener as the resource id; Bundle.getInt returns 0 if
      // the key is absent.
      val position = resultData.getInt("id")
      callBack?.onClickListener(position)
    }

    // Floating layout created
    if (resultCode == 5874) {
      callBack?.onCreateListener(FloatingLayoutService.mFloatingView)
    }

    // Floating layout closed
    if (resultCode == 3625) {
      callBack?.onCloseListener()
    }
  }
}
