/*
 * Watches the chat list for the waiting screen and refreshes its recent-chat view on each change.
 * It then observes the latest live chat and pushes it as the last chat only when another user sent
 * it and it is not already the newest entry in the list.
 */
package com.galnolio.playtq.livegame.view

import androidx.lifecycle.Observer
import com.galnolio.playtq.models.Comment
import com.galnolio.playtq.utils.Prefs

internal class LiveChatObserver(private val screen: WaitingScreen) : Observer<List<Comment>> {

    override fun onChanged(it: List<Comment>?) {
        // A null list is ignored, so neither the view update nor the fetch happens.
        if (it == null) {
            return
        }
        screen.setupRecents(it)

        // Only push chats from other users that aren't already the newest entry in the list
        screen.gameViewModel.fetchLastLiveChat()
            .observe(
                screen.viewLifecycleOwner,
                Observer { out ->
                    if (out != null) {
                        // The isNotEmpty check guards last(), so an empty list never pushes a
                        // chat.
                        if (!out.userId.equals(
                                Prefs.with(
                                    screen.context!!
                                ).userId
                            ) && it.isNotEmpty() && it.last().timestamp != out.timestamp
                        ) {
                            screen.updateLastChat(out)
                        }
                    }
                })
    }
}
