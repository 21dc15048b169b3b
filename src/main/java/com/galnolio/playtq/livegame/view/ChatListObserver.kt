package com.galnolio.playtq.livegame.view

import androidx.lifecycle.Observer

import com.galnolio.playtq.models.Comment

internal class ChatListObserver constructor(private val screen: GameOverScreen) :
    Observer<List<Comment>?> {

    /**
     * A null list is ignored. Otherwise recents are shown and the latest chat is compared against
     * this list.
     */
    override fun onChanged(commentList: List<Comment>?) {
        commentList?.run {
            screen.setupRecents(commentList)
            screen.gameViewModel.fetchLastLiveChat().observe(
                screen.viewLifecycleOwner,
                LastChatObserver(screen, commentList)
            )
        }
    }
}
