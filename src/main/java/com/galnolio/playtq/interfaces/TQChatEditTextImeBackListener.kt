/*
 * Single callback that passes the TQChatEditText and a String to onImeBack.
 */
package com.galnolio.playtq.interfaces

import com.galnolio.playtq.views.customviews.TQChatEditText

interface TQChatEditTextImeBackListener {

    fun onImeBack(ctrl: TQChatEditText, text: String)
}
