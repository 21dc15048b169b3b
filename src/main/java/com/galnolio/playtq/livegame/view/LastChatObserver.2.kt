package com.galnolio.playtq.livegame.view

import androidx.lifecycle.Observer

import com.galnolio.playtq.models.Comment
import com.galnolio.playtq.utils.Prefs

/*
Shows the latest chat when it comes from another user and differs from the last one in the list
 */

internal class LastChatObserver(
        private val parent: ChatListObserver,
        private val list: List<Comment>
) : Observer<Comment> {

    override fun onChanged(comment: Comment?) {
        comment?.let {
            // The user's own messages are never shown here.
            if (it.userId != Prefs.with(parent.game.context!!).userId) {

                // An empty list never shows a chat; only the timestamp is compared.
                if (list.isNotEmpty() && list.last().timestamp != it.timestamp) {
                    parent.game.updateLastChat(it)
                }

            }

        }
    }
}
