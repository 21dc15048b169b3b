package com.galnolio.playtq.utils.websocket

import com.neovisionaries.ws.client.WebSocket
import com.neovisionaries.ws.client.WebSocketAdapter
import com.neovisionaries.ws.client.WebSocketException
import com.neovisionaries.ws.client.WebSocketFactory
import com.neovisionaries.ws.client.WebSocketFrame
import com.neovisionaries.ws.client.WebSocketState
import org.json.JSONObject
import org.json.JSONTokener
import java.util.Timer
import kotlin.concurrent.schedule

/**
 * The game server's websocket, in SocketCluster's framing: each text frame is a JSON object
 * {"event": name, "data": ..., "cid": n}, answered by {"rid": n, "data": ...}; "#1" is a ping,
 * answered "#2". Once open, the socket sends the "#handshake" event with [token] as its authToken.
 * [sendMessage] publishes on [channel]; events the server emits go to the handlers given to [on],
 * their data as a JSONObject when it is an object.
 */
class TQSocket(private val url: String, private val token: String, private val channel: String) {

    private var socket: WebSocket? = null
    private var listener: BasicListener? = null
    private var strategy: ReconnectStrategy? = null
    private val handlers = HashMap<String, MutableList<(String, Any) -> Unit>>()
    private var cid = 0
    private var handshakeId = -1

    /** False after [disconnect], so that a closed socket is not opened again. */
    @Volatile private var wanted = false

    val isconnected: Boolean
        get() = socket?.isOpen == true

    /** Opens the connection, unless it is open or opening already. */
    @Synchronized
    fun connect() {
        wanted = true
        if (socket?.state == WebSocketState.OPEN || socket?.state == WebSocketState.CONNECTING) return
        socket = WebSocketFactory().createSocket(url).addListener(Adapter()).connectAsynchronously()
    }

    @Synchronized
    fun disconnect() {
        wanted = false
        socket?.disconnect()
    }

    fun setReconnection(strategy: ReconnectStrategy) {
        this.strategy = strategy
    }

    fun setListener(listener: BasicListener) {
        this.listener = listener
    }

    /** Handles the server's event [event]; returns this socket. */
    @Synchronized
    fun on(event: String, handler: (String, Any) -> Unit): TQSocket {
        handlers.getOrPut(event) { ArrayList() }.add(handler)
        return this
    }

    /** Stops [handler], given to [on], from handling [event]. */
    @Synchronized
    fun off(event: String, handler: (String, Any) -> Unit) {
        handlers[event]?.remove(handler)
    }

    fun sendMessage(message: String) {
        emit("#publish", JSONObject().put("channel", channel).put("data", message))
    }

    @Synchronized
    private fun emit(event: String, data: Any): Int {
        val id = ++cid
        socket?.sendText(JSONObject().put("event", event).put("data", data).put("cid", id).toString())
        return id
    }

    private fun reconnect() {
        val strategy = strategy ?: return
        if (!wanted || strategy.attempts >= strategy.maxAttempts) return
        strategy.attempts++
        Timer(true).schedule(strategy.delay) { if (wanted) connect() }
    }

    private inner class Adapter : WebSocketAdapter() {
        override fun onConnected(websocket: WebSocket, headers: Map<String, List<String>>) {
            strategy?.attempts = 0
            handshakeId = emit("#handshake", JSONObject().put("authToken", token))
            listener?.onConnected(this@TQSocket, headers)
        }

        override fun onConnectError(websocket: WebSocket, exception: WebSocketException?) {
            listener?.onConnectError(this@TQSocket, exception)
            reconnect()
        }

        override fun onDisconnected(websocket: WebSocket, serverCloseFrame: WebSocketFrame?, clientCloseFrame: WebSocketFrame?, closedByServer: Boolean) {
            listener?.onDisconnected(this@TQSocket, serverCloseFrame, clientCloseFrame, closedByServer)
            reconnect()
        }

        override fun onTextMessage(websocket: WebSocket, text: String) {
            if (text == "#1") {
                websocket.sendText("#2")
                return
            }
            val message = runCatching { JSONTokener(text).nextValue() }.getOrNull() as? JSONObject ?: return
            if (message.has("rid") && message.optInt("rid") == handshakeId) {
                listener?.onAuthentication(this@TQSocket, message.optJSONObject("data")?.optBoolean("isAuthenticated"))
            }
            val event = message.optString("event").ifEmpty { return }
            val data = message.opt("data") ?: JSONObject.NULL
            synchronized(this@TQSocket) { handlers[event]?.toList() }?.forEach { it(event, data) }
        }
    }
}
