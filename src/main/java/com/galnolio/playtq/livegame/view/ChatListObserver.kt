package com.galnolio.playtq.livegame.view

import androidx.lifecycle.Observer

import com.galnolio.playtq.models.Comment
import com.galnolio.playtq.playanytime.views.ChatSection

/**
 * A chat screen of the live game (LiveGame, GameOverScreen) that these observers fill.
 */
interface LiveChatScreen {
    fun setupRecents(comments: List<Comment>)
    fun updateLastChat(comment: Comment)
}

internal class ChatListObserver<S> constructor(private val screen: S) :
    Observer<List<Comment>?> where S : ChatSection, S : LiveChatScreen {

    private var removeLastChatObserver: (() -> Unit)? = null

    /**
     * A null list is ignored. Otherwise recents are shown and the latest chat is compared against
     * this list; each LastChatObserver keeps the list from the emission that created it.
     */
    override fun onChanged(commentList: List<Comment>?) {
        commentList?.run {
            screen.setupRecents(commentList)
            removeLastChatObserver?.invoke()
            val lastChat = screen.gameViewModel.fetchLastLiveChat()
            val lastChatObserver = LastChatObserver(screen, commentList)
            lastChat.observe(
                screen.viewLifecycleOwner,
                lastChatObserver
            )
            removeLastChatObserver = { lastChat.removeObserver(lastChatObserver) }
        }
    }
}
