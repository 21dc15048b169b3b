/*
 * Reacts to the active-conversation LiveData. A conversation loads its recent messages. Null asks
 * the view model for a conversation between the participant and the stored user, watches that
 * result for the view's lifetime, and flags a new conversation when none comes back.
 */
package com.galnolio.playtq.playanytime.views

import androidx.lifecycle.Observer

import com.galnolio.playtq.models.DMActiveConversation
import com.galnolio.playtq.utils.Prefs

internal class ChatChangesObserver(private val over: PlayAnytimeGameOver) :Observer<DMActiveConversation>{

        override fun onChanged(conversation: DMActiveConversation?) {
            if (conversation != null) {
                over.fetchRecentMessages(conversation.id)

            } else {
                // participant.uid and context must be non-null or the !! throws; each null
                // emission adds another observer.
                over.directMessageViewModel.checkForConversation(over.participant.uid!!, Prefs.with(over.context!!).userId)
                        .observe(over.viewLifecycleOwner, object : Observer<DMActiveConversation> {

                            override fun onChanged(conversation: DMActiveConversation?) {
                                conversation?.run {
                                    over.fetchRecentMessages(id)
                                } ?: newConversation()

                            }
                        })
            }
        }

        /**
         * Only sets the flag; nothing is fetched here.
         */
        private fun newConversation() {
            over.newConversation = true
        }

}
