package com.galnolio.playtq.utils

import com.neovisionaries.ws.client.WebSocket
import com.neovisionaries.ws.client.WebSocketFactory

/**
 * Keeps a websocket to the game server open under the user's token while the app runs, so the
 * server counts the user online. A blank token (nobody signed in yet) opens none.
 */
object OnlineStatus {

    private var socket: WebSocket? = null

    fun connect(token: String) {
        if (token.isBlank()) return
        socket?.disconnect()
        socket = WebSocketFactory().createSocket(Common.tqSocketUrl)
            .addHeader("Authorization", "Bearer $token")
            .connectAsynchronously()
    }
}
