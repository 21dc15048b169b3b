/*
 * Handles the lookup started by ChatChangesListener. A found conversation gets its recent messages
 * fetched, while a null result only sets newConversation to true on the game.
 */
package com.galnolio.playtq.playanytime.views

import androidx.lifecycle.Observer

import com.galnolio.playtq.models.DMActiveConversation

internal class ConversationObserver(private val listener: ChatChangesListener) : Observer<DMActiveConversation> {
    override fun onChanged(conversation: DMActiveConversation?) {
        if (conversation != null) {
            listener.anytime.fetchRecentMessages(conversation.id)
        } else {
            listener.anytime.newConversation = true
        }
    }
}
