// Part of the stand-in game server: the REST API (RemoteDataService's paths, avatars and the pages
// the app's web views open) and the play-anytime websocket, both on one https port. Payments answer
// as an unpaid processor: no card is charged, and a Paystack payment counts as made only when a test
// has called GameServer.markPaid with its reference or session id (GameServer.payNextCharge for the
// next saved-card charge); iap_verify accepts only a purchase token that the Play Billing stand-in marked paid.
package gameserver

import com.android.billingclient.api.BillingClient
import com.galnolio.playtq.utils.Common
import com.google.firebase.StandInStore
import com.google.firebase.auth.FirebaseAuth
import com.google.gson.Gson
import com.google.gson.JsonElement
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import io.netty.bootstrap.ServerBootstrap
import io.netty.buffer.Unpooled
import io.netty.channel.ChannelHandlerContext
import io.netty.channel.ChannelInitializer
import io.netty.channel.SimpleChannelInboundHandler
import io.netty.channel.nio.NioEventLoopGroup
import io.netty.channel.socket.SocketChannel
import io.netty.channel.socket.nio.NioServerSocketChannel
import io.netty.handler.codec.http.DefaultFullHttpResponse
import io.netty.handler.codec.http.FullHttpRequest
import io.netty.handler.codec.http.HttpHeaderNames
import io.netty.handler.codec.http.HttpObjectAggregator
import io.netty.handler.codec.http.HttpResponseStatus
import io.netty.handler.codec.http.HttpServerCodec
import io.netty.handler.codec.http.HttpVersion
import io.netty.handler.codec.http.QueryStringDecoder
import io.netty.handler.codec.http.websocketx.TextWebSocketFrame
import io.netty.handler.codec.http.websocketx.WebSocketServerProtocolHandler
import io.netty.handler.ssl.SslContext
import java.awt.Color
import java.awt.image.BufferedImage
import java.io.ByteArrayOutputStream
import java.io.File
import java.net.InetSocketAddress
import java.net.URI
import java.util.Date
import javax.imageio.ImageIO

/**
 * Runs one Netty server over TLS on the given address. Requests to /socketcluster are upgraded to
 * a websocket and handled by Socket; every other request is handled by Rest. Rest routes on the
 * path under the GameServer lock and answers with JSON, HTML or PNG, with 400 for any thrown error
 * and 404 for an unknown path. The paths checked before me == null answer without an ID token, and
 * every later path answers 401 without one. A payment session's coins go to its owner's Store
 * through credit, only once and only when the payment is marked paid. close stops the listening
 * channel and both event loop groups.
 */
class Web(address: InetSocketAddress, ssl: SslContext) : AutoCloseable {
    private val boss = NioEventLoopGroup(1)
    private val workers = NioEventLoopGroup(2)
    private val channel = ServerBootstrap().group(boss, workers).channel(NioServerSocketChannel::class.java)
        .childHandler(object : ChannelInitializer<SocketChannel>() {
            override fun initChannel(ch: SocketChannel) {
                ch.pipeline().addLast(ssl.newHandler(ch.alloc()), HttpServerCodec(), HttpObjectAggregator(1 shl 20),
                    WebSocketServerProtocolHandler("/socketcluster", null, true, 1 shl 16, false, true), Rest(), Socket())
            }
        }).bind(address).sync().channel()

    override fun close() {
        channel.close().sync()
        boss.shutdownGracefully()
        workers.shutdownGracefully()
    }

    private class Reply(val status: HttpResponseStatus, val type: String, val body: ByteArray)

    private class Rest : SimpleChannelInboundHandler<FullHttpRequest>() {
        override fun channelRead0(ctx: ChannelHandlerContext, request: FullHttpRequest) {
            val uri = QueryStringDecoder(request.uri())
            val reply = try {
                val text = request.content().toString(Charsets.UTF_8)
                val body = if (text.isBlank()) JsonObject() else JsonParser().parse(text).asJsonObject
                synchronized(GameServer) { route(uri.path(), uri.parameters()["uid"]?.firstOrNull() ?: "", body, GameServer.uidOf(request.headers()["Authorization"])) }
            } catch (e: Exception) {
                json(mapOf("status" to false, "message" to e.toString()), HttpResponseStatus.BAD_REQUEST)
            }
            val response = DefaultFullHttpResponse(HttpVersion.HTTP_1_1, reply.status, Unpooled.wrappedBuffer(reply.body))
            response.headers().set(HttpHeaderNames.CONTENT_TYPE, reply.type).setInt(HttpHeaderNames.CONTENT_LENGTH, reply.body.size)
            ctx.writeAndFlush(response)
        }
    }

    /**
     * A player's websocket: SocketCluster-style handshake and subscribe, READY messages in, events
     * out. A socket opened with an ID token (in its Authorization header or its handshake) marks its
     * user online while it is open.
     */
    private class Socket : SimpleChannelInboundHandler<TextWebSocketFrame>() {
        private var uid: String? = null
            set(value) = synchronized(GameServer) {
                field?.let { GameServer.online.remove(it) }
                value?.let { GameServer.online.add(it) }
                field = value
            }

        override fun userEventTriggered(ctx: ChannelHandlerContext, event: Any) {
            if (event is WebSocketServerProtocolHandler.HandshakeComplete) uid = GameServer.uidOf(event.requestHeaders()["Authorization"])
            super.userEventTriggered(ctx, event)
        }

        override fun channelInactive(ctx: ChannelHandlerContext) {
            uid = null
            super.channelInactive(ctx)
        }

        override fun channelRead0(ctx: ChannelHandlerContext, frame: TextWebSocketFrame) {
            val text = frame.text()
            if (text == "#1") return send(ctx, "#2")
            val message = try { JsonParser().parse(text) as? JsonObject } catch (e: Exception) { null } ?: return
            val cid = message["cid"]
            when (message.get("event")?.asString) {
                "#handshake" -> {
                    uid = GameServer.uidOf((message["data"] as? JsonObject)?.get("authToken")?.asString)
                    send(ctx, Gson().toJson(mapOf("rid" to cid, "data" to mapOf("id" to ctx.channel().id().asShortText(),
                        "isAuthenticated" to (uid != null), "pingTimeout" to 20000))))
                }
                else -> {
                    val ready = sequenceOf<JsonElement?>(message, message["data"], (message["data"] as? JsonObject)?.get("data"))
                        .mapNotNull { if (it?.isJsonPrimitive == true) JsonParser().parse(it.asString) else it }.filterIsInstance<JsonObject>()
                        .firstOrNull { it.text("state") == "READY" }
                    val me = uid
                    if (ready != null && me != null && ready.text("uid") == me) {
                        val peer = object : Rounds.Peer {
                            override fun send(event: String, data: Any) = send(ctx, Rounds.frame(event, data))
                        }
                        synchronized(GameServer) { Rounds.ready(peer, me, ready.text("challengeId")) }
                    }
                    if (cid != null) send(ctx, Gson().toJson(mapOf("rid" to cid)))
                }
            }
        }

        private fun send(ctx: ChannelHandlerContext, text: String) {
            ctx.channel().writeAndFlush(TextWebSocketFrame(text))
        }
    }

    companion object {
        private fun json(value: Any, status: HttpResponseStatus = HttpResponseStatus.OK) =
            Reply(status, "application/json; charset=utf-8", Gson().toJson(value).toByteArray())

        private fun html(page: String) = Reply(HttpResponseStatus.OK, "text/html; charset=utf-8",
            "<!DOCTYPE html><html><head><meta name=\"viewport\" content=\"width=device-width\"></head><body>$page</body></html>".toByteArray())

        private val unauthorized get() = json(mapOf("status" to false, "message" to "No valid ID token"), HttpResponseStatus.UNAUTHORIZED)

        private fun route(path: String, uid: String, body: JsonObject, me: String?): Reply = when {
            path.endsWith("/api/photo") -> Reply(HttpResponseStatus.OK, "image/png", storedPhoto(uid) ?: picture(uid))
            path.contains("/img/") -> Reply(HttpResponseStatus.OK, "image/png", picture(path))
            path.endsWith("/rules") -> rules()
            path.contains("/news/") -> GameServer.data.list("posts").firstOrNull { it.text("id") == path.substringAfterLast('/') }
                ?.let { html("<h2>${it.text("caption")}</h2><p>${it.text("source")} · ${it.text("tag")}</p>") }
                ?: Reply(HttpResponseStatus.NOT_FOUND, "text/plain", ByteArray(0))
            path.contains("/pay/") -> payPage(path.substringAfterLast('/'))
            path.endsWith("/bank") -> json(mapOf("status" to true, "data" to GameServer.data["banks"]))
            path.endsWith("/api/check_phone") -> checkPhone(body)
            path.endsWith("/users/validate_username") -> validateUsername(body.text("username"), me)
            path.endsWith("/check_twitter_username") -> Db.all("Users").firstOrNull {
                it.second.obj("socialMedia").str("twitter").removePrefix("@").equals(body.text("username").removePrefix("@"), true)
            }.let { found ->
                if (found == null || body.text("username").isBlank()) json(mapOf("status" to false))
                else json(mapOf("status" to true, "data" to mapOf("name" to nameOf(found.second), "photo" to photoOf(found.first, found.second))))
            }
            me == null -> unauthorized
            path.endsWith("/api/chat/new") -> chat(body, me)
            path.endsWith("/api/contacts") -> {
                val numbers = body["phoneNumbers"]?.asJsonArray?.map { it.asString }.orEmpty()
                val users = Db.all("Users").filter { (uid, user) -> uid != me && numbers.any { Social.samePhone(it, user.str("phoneNumber")) } }
                Db.merge("Contacts/$me", mapOf("friends" to users.map { (uid, user) ->
                    mapOf("uid" to uid, "name" to nameOf(user), "phone" to user.str("phoneNumber"), "photo" to photoOf(uid, user)) }, "lastUpdated" to Date()))
                json(mapOf("status" to true, "message" to "${users.size} of ${numbers.size} numbers are players"))
            }
            path.endsWith("/api/initiate_paystack_webview") -> {
                val session = body.text("sessionId")
                if (session.isBlank()) json(mapOf("status" to false))
                else {
                    Db.merge("PaymentSessions/$session", mapOf("uid" to me, "kind" to "paystack", "productId" to body.text("productId"),
                        "coins" to (body["coins"]?.asLong ?: 0L), "amount" to (body["amount"]?.asLong ?: 0L)))
                    json(mapOf("status" to true, "link" to Common.cloudFxAPIEndpoint + "pay/" + session))
                }
            }
            path.endsWith("/api/payment/charge") -> {
                val reference = body.text("reference")
                GameServer.charge(reference)
                Db.merge("PaymentSessions/$reference", mapOf("uid" to me, "kind" to "card", "amount" to (body["amount"]?.asLong ?: 0L),
                    "coins" to ((body["metadata"] as? JsonObject)?.text("coins")?.toLongOrNull() ?: 0L)))
                json(mapOf("status" to credit(reference)))
            }
            path.endsWith("/iap_verify") -> {
                val token = body.text("token")
                val pack = GameServer.data["pricing"].asJsonObject["COINS"].asJsonObject.entrySet().flatMap { it.value.asJsonArray }
                    .map { it.asJsonObject }.firstOrNull { it.text("productId") == body.text("productId") }
                if (pack == null || token.isBlank()) json(mapOf("status" to false))
                else {
                    Db.merge("PaymentSessions/$token", mapOf("uid" to me, "kind" to "play", "productId" to body.text("productId"), "coins" to pack["quantity"].asLong))
                    json(mapOf("status" to credit(token, BillingClient.isPaidPurchaseToken(token))))
                }
            }
            else -> Reply(HttpResponseStatus.NOT_FOUND, "text/plain", ByteArray(0))
        }

        /** A paid payment's coins go to its owner's Store once; an unpaid one changes nothing. */
        private fun credit(reference: String, paid: Boolean = GameServer.isPaid(reference)): Boolean {
            val session = Db.get("PaymentSessions/$reference") ?: return false
            if (!paid) return false
            if (!session.flag("credited")) {
                val uid = session.str("uid")
                Db.merge("Store/$uid", mapOf("coins" to Db.store(uid).num("coins") + session.num("coins")))
                Db.merge("PaymentSessions/$reference", mapOf("credited" to true))
            }
            return true
        }

        /** The card page of a Paystack session: it closes itself through Android.closeFragment once paid. */
        private fun payPage(session: String): Reply {
            val found = Db.get("PaymentSessions/$session")
            return if (found != null && credit(session)) html("<p>Payment received: ${found.num("coins")} coins.</p><script>Android.closeFragment('Payment successful')</script>")
            else html("<h3>Test payment page</h3><p>No card is charged here, and this payment has not been made.</p>")
        }

        /** A code just sent to the number, and an account that holds the number: its custom token. */
        private fun checkPhone(body: JsonObject): Reply {
            val phone = body.text("phoneNumber")
            val codeOk = phone.isNotBlank() && StandInStore.outbox(phone) == body.text("verificationCode")
            val owner = Db.all("Users").firstOrNull { Social.samePhone(it.second.str("phoneNumber"), phone) }?.first
            return json(mapOf("phoneNumber" to phone, "verificationId" to body.text("verificationId"), "status" to (codeOk && owner != null),
                "token" to if (codeOk && owner != null) FirebaseAuth.CUSTOM_TOKEN_PREFIX + owner else null))
        }

        private fun validateUsername(name: String, me: String?): Reply {
            val taken = Db.all("Users").any { it.first != me && it.second.str("username").equals(name, true) }
            val valid = name.length in 3..30 && name.matches(Regex("[A-Za-z0-9_]([A-Za-z0-9_]|\\.(?!\\.))*[A-Za-z0-9_]")) && !taken
            return json(mapOf("username" to name, "valid" to valid, "message" to when {
                valid -> "Username is available"
                taken -> "Username is taken"
                else -> "Use 3 to 30 letters, digits, _ or single . inside"
            }))
        }

        /** Stores a chat message: a direct one in its conversation ("DM#<a>-to-<b>"), others in their channel. */
        private fun chat(body: JsonObject, me: String): Reply {
            val now = Date()
            val recipient = body.text("dmRecipientId")
            val channel = if (recipient.isBlank()) body.text("channel").ifBlank { "General#" } else {
                val dmId = listOf("$me-to-$recipient", "$recipient-to-$me").firstOrNull { Db.get("DirectMessageHistory/$it") != null } ?: "$me-to-$recipient"
                Db.merge("DirectMessageHistory/$dmId", mapOf("participants" to listOf(me, recipient),
                    "users" to mapOf(me to mapOf("name" to nameOf(Db.user(me))), recipient to mapOf("name" to nameOf(Db.user(recipient)))),
                    "lastMessage" to mapOf("text" to body.text("text"), "timestamp" to now, "userId" to me, "channel" to "DM#$dmId")) +
                    (if (Db.get("DirectMessageHistory/$dmId") == null) mapOf("createdAt" to now) else emptyMap()))
                "DM#$dmId"
            }
            val id = Db.newId("Conversations")
            val comment = mapOf("id" to id, "commentId" to id, "userId" to me, "name" to body.text("name"), "photo" to body.text("photo"),
                "text" to body.text("text"), "date" to body.text("date"), "channel" to channel, "dmRecipientId" to recipient.ifBlank { null },
                "scheduleId" to body.text("scheduleId").ifBlank { null }, "published" to true, "sticky" to false, "likes" to 0L, "replies" to 0L,
                "mentionedUsers" to body["mentionedUsers"]?.asJsonArray?.map { it.asString }.orEmpty())
            Db.merge("Conversations/$id", comment + mapOf("timestamp" to now))
            return json(mapOf("data" to comment + mapOf("timestamp" to now.time / 1000)))
        }

        /** The game's rules, from the data file's round, prize and energy settings. */
        private fun rules(): Reply {
            val round = GameServer.data["round"].asJsonObject
            val prize = GameServer.data["challengePrize"].asJsonObject
            return html("<h2>Rules</h2><ol><li>A challenge has ${round["questions"].asInt} questions, ${round["questionMs"].asLong / 1000} seconds each.</li>" +
                "<li>A right answer scores a point; the most points, or on equal points the faster player, wins ${prize["coins"].asLong} coins.</li>" +
                "<li>An extra life gives back the point of a wrong answer.</li><li>Each challenge you start costs one energy, of at most " +
                "${GameServer.data["maxEnergy"].asLong}; spent energy comes back ${GameServer.data["energyRechargeSeconds"].asLong / 60} minutes after it falls below that.</li></ol>")
        }

        /** The photo that the user stored (a file of the Storage stand-in), if there is one. */
        private fun storedPhoto(uid: String): ByteArray? = Db.user(uid).str("photoURL").takeIf { it.startsWith("file:") }
            ?.let { File(URI(it)) }?.takeIf { it.isFile }?.readBytes()

        /** A plain avatar, its colour taken from the uid or path. */
        private fun picture(key: String): ByteArray {
            val image = BufferedImage(64, 64, BufferedImage.TYPE_INT_RGB)
            image.createGraphics().apply { color = Color(key.hashCode() or 0x404040); fillRect(0, 0, 64, 64); dispose() }
            return ByteArrayOutputStream().also { ImageIO.write(image, "png", it) }.toByteArray()
        }
    }
}
