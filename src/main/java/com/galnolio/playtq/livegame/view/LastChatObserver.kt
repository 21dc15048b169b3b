/*
 * Passes the latest live chat message to the screen's updateLastChat when it qualifies, comparing
 * it with the comment list captured when this observer was created.
 */
package com.galnolio.playtq.livegame.view

import androidx.lifecycle.Observer

import com.galnolio.playtq.models.Comment
import com.galnolio.playtq.playanytime.views.ChatSection
import com.galnolio.playtq.utils.Prefs

internal class LastChatObserver<S> constructor(
    private val screen: S, private val commentList: List<Comment>?
) :
    Observer<Comment?> where S : ChatSection, S : LiveChatScreen {

    override fun onChanged(lastComment: Comment?) {
        lastComment?.run {
            // Only show chats from other users that are newer than the last listed one
            if (!userId.equals(Prefs.with(screen.context!!).userId) &&
                commentList!!.isNotEmpty() && commentList.last().timestamp != lastComment.timestamp
            ) {
                screen.updateLastChat(lastComment)
            }
        }
    }
}
