package com.galnolio.playtq.utils.websocket

import com.neovisionaries.ws.client.WebSocketException
import com.neovisionaries.ws.client.WebSocketFrame

/**
 * The connection events of a [TQSocket]. They are called on the socket's own thread.
 */
interface BasicListener {
    fun onConnected(socket: TQSocket?, headers: Map<String, List<String>>)
    fun onConnectError(socket: TQSocket?, exception: WebSocketException?)

    /**
     * The server's answer to the handshake: whether it took the token.
     */
    fun onAuthentication(socket: TQSocket?, status: Boolean?)
    fun onDisconnected(socket: TQSocket?, serverCloseFrame: WebSocketFrame?, clientCloseFrame: WebSocketFrame?, closedByServer: Boolean)
}
