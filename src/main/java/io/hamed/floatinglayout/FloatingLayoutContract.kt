/*
 * Contract for a floating layout: create, close, their hooks, and a visibility check.
 */
package io.hamed.floatinglayout

interface FloatingLayoutContract {
  fun onCreate()
  fun onClose()
  fun close()
  fun create()
  fun isShow(): Boolean
}
