/*
 * Receives floating-layout events: creation with its view, clicks by resource id, and closing.
 */
package io.hamed.floatinglayout

import android.view.View

interface CallBack {
  fun onCreateListener(view: View?)
  fun onClickListener(resourceId: Int)
  fun onCloseListener()
}
