/*
 * Reacts to the active direct-message conversation. If one exists, its recent messages are
 * fetched; otherwise a lookup by participant and stored user ID is observed through
 * ConversationObserver.
 */
package com.galnolio.playtq.playanytime.views

import androidx.lifecycle.Observer

import com.galnolio.playtq.models.DMActiveConversation
import com.galnolio.playtq.utils.Prefs

internal class ChatChangesListener(val anytime: PlayAnytime) : Observer<DMActiveConversation> {
    override fun onChanged(conversation: DMActiveConversation?) {
        if (conversation != null) {
            anytime.fetchRecentMessages(conversation.id)
        } else {
            // The two !! calls throw if the participant has no uid or the game has no context.
            anytime.directMessageViewModel
                .checkForConversation(
                    anytime.participant.uid!!,
                    Prefs.with(anytime.context!!).userId
                )
                .observe(anytime.viewLifecycleOwner, ConversationObserver(this))
        }
    }
}
