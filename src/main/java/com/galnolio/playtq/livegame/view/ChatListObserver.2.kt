package com.galnolio.playtq.livegame.view

import androidx.lifecycle.Observer

import com.galnolio.playtq.models.Comment

/*
Used to set up the older chats displayed on the chat box
 */
class ChatListObserver(val game: LiveGame) : Observer<List<Comment>> {

    override fun onChanged(chats: List<Comment>?) {
        chats?.let { comments ->
            game.setupRecents(comments)

            // Each LastChatObserver keeps the list from the emission that created it.
            game.gameViewModel.fetchLastLiveChat()
                    .observe(
                            game.viewLifecycleOwner,
                            LastChatObserver(this, comments)
                    )
        }
    }
}
