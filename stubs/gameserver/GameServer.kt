// Stand-in for the game's servers (the five gRPC services, the REST API and the play-anytime
// websocket), which can't be had here. It runs in the app's own process, on this machine only, at
// the ports that utils.Common names, over TLS with the certificate that build/tls.sh makes. It keeps
// the app's data in the Firebase stand-in's store, through the Firestore API, so the app's listeners
// see what it writes; its content comes from stubs/gameserver/data.json. Tests and the start command
// call GameServer.start().
package gameserver

import com.galnolio.playtq.utils.Common
import com.google.firebase.StandInStore
import com.google.firebase.Timestamp
import com.google.firebase.auth.FirebaseAuth
import com.google.firebase.firestore.DocumentReference
import com.google.firebase.firestore.FirebaseFirestore
import com.google.firebase.firestore.SetOptions
import com.google.gson.JsonArray
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import io.grpc.Context
import io.grpc.Contexts
import io.grpc.Metadata
import io.grpc.Server
import io.grpc.ServerCall
import io.grpc.ServerCallHandler
import io.grpc.ServerInterceptor
import io.grpc.ServerInterceptors
import io.grpc.Status
import io.grpc.netty.GrpcSslContexts
import io.grpc.netty.NettyServerBuilder
import io.grpc.stub.StreamObserver
import io.netty.handler.ssl.SslContextBuilder
import io.netty.handler.ssl.SslProvider
import java.io.File
import java.io.FileInputStream
import java.io.FileReader
import java.net.InetAddress
import java.net.InetSocketAddress
import java.net.URI
import java.security.KeyStore
import java.util.Date
import java.util.concurrent.Executors
import java.util.concurrent.ScheduledExecutorService
import java.util.concurrent.TimeUnit
import javax.net.ssl.KeyManagerFactory

object GameServer {
    /** The content of stubs/gameserver/data.json. */
    val data: JsonObject by lazy { JsonParser().parse(FileReader(File(System.getProperty("user.dir"), "stubs/gameserver/data.json"))).asJsonObject }

    /** Paystack references and sessions that a test has marked paid; nothing else pays. */
    private val paid = HashSet<String>()
    /** Whether a test has said that the next saved-card charge is paid. */
    private var payNextCharge = false
    /** Users with an open websocket, counted online; guarded by this object's lock. */
    val online = ArrayList<String>()
    private var grpc: Server? = null
    private var web: Web? = null
    /** Gives spent energy back once its time has passed, checked every second. */
    private var refills: ScheduledExecutorService? = null

    /** Starts the servers once for this process; a server started by another sandbox is closed first. */
    @Synchronized
    fun start() {
        if (grpc != null) return
        (System.getProperties()[RUNNING] as? AutoCloseable)?.close()
        val kmf = keyManagers()
        val loopback = InetAddress.getLoopbackAddress()
        val auth = object : ServerInterceptor {
            override fun <Q, R> interceptCall(call: ServerCall<Q, R>, headers: Metadata, next: ServerCallHandler<Q, R>): ServerCall.Listener<Q> =
                Contexts.interceptCall(Context.current().withValue(UID, uidOf(headers.get(AUTHORIZATION))), call, headers, next)
        }
        grpc = NettyServerBuilder.forAddress(InetSocketAddress(loopback, Common.grpcNewsfeedUrl.substringAfterLast(':').toInt()))
            .sslContext(GrpcSslContexts.configure(SslContextBuilder.forServer(kmf), SslProvider.JDK).build())
            .addService(ServerInterceptors.intercept(Feed(), auth))
            .addService(ServerInterceptors.intercept(Social(), auth))
            .addService(ServerInterceptors.intercept(Challenges(), auth))
            .addService(ServerInterceptors.intercept(Wallet(), auth))
            .addService(ServerInterceptors.intercept(LiveGame(), auth))
            .build().start()
        web = Web(InetSocketAddress(loopback, URI(Common.cloudFxAPIEndpoint).port),
            SslContextBuilder.forServer(kmf).sslProvider(SslProvider.JDK).build())
        refills = Executors.newSingleThreadScheduledExecutor { Thread(it, "gameserver-energy").apply { isDaemon = true } }.apply {
            scheduleWithFixedDelay({ runCatching { synchronized(GameServer) { Db.all("GameProperties").forEach { Db.energy(it.first) } } } },
                1, 1, TimeUnit.SECONDS)
        }
        System.getProperties()[RUNNING] = AutoCloseable { stop() }
        data.list("bots").forEach { Db.merge("Users/${it.text("uid")}", mapOf("uid" to it.text("uid"), "name" to it.text("name"),
            "username" to it.text("uid"), "bot" to true, "isNewbie" to false)) }
    }

    @Synchronized
    fun stop() {
        grpc?.shutdownNow()?.awaitTermination(5, TimeUnit.SECONDS)
        web?.close()
        refills?.shutdownNow()
        refills = null
        grpc = null
        web = null
        System.getProperties().remove(RUNNING)
    }

    /** A test's own call: the Paystack payment with this reference or session id is paid. */
    @Synchronized
    fun markPaid(reference: String) {
        paid.add(reference)
    }

    /** A test's own call: the next saved-card charge (api/payment/charge), whose reference the app makes, is paid. */
    @Synchronized
    fun payNextCharge() {
        payNextCharge = true
    }

    /** A saved-card charge with this reference: paid when a test said so for the next charge. */
    @Synchronized
    fun charge(reference: String) {
        if (payNextCharge && reference.isNotBlank()) paid.add(reference)
        payNextCharge = false
    }

    @Synchronized
    fun isPaid(reference: String?) = reference != null && reference in paid

    private fun keyManagers(): KeyManagerFactory {
        val trust = System.getProperty("javax.net.ssl.trustStore")
        val dir = if (trust != null) File(trust).parentFile else File(System.getProperty("user.dir"), "target/tls")
        val password = (System.getProperty("javax.net.ssl.trustStorePassword") ?: "playtq-local").toCharArray()
        val keys = KeyStore.getInstance("PKCS12")
        FileInputStream(File(dir, "server.p12")).use { keys.load(it, password) }
        return KeyManagerFactory.getInstance(KeyManagerFactory.getDefaultAlgorithm()).apply { init(keys, password) }
    }

    private const val RUNNING = "gameserver.running"
    private val UID: Context.Key<String> = Context.key("uid")
    private val AUTHORIZATION: Metadata.Key<String> = Metadata.Key.of("Authorization", Metadata.ASCII_STRING_MARSHALLER)

    /** The uid that a "Bearer <ID token>" header (or a bare ID token) of the Firebase stand-in names. */
    fun uidOf(authorization: String?): String? =
        authorization?.removePrefix("Bearer ")?.takeIf { it.startsWith(FirebaseAuth.ID_TOKEN_PREFIX) }
            ?.removePrefix(FirebaseAuth.ID_TOKEN_PREFIX)?.takeIf { it.isNotBlank() }

    /** The caller of this gRPC call, from its Authorization header; a new caller gets the starting wallet. */
    fun me(): String = (UID.get() ?: throw Status.UNAUTHENTICATED.withDescription("No valid ID token").asRuntimeException())
        .also { Db.store(it); Db.energy(it) }

    /** The caller of a call that the app makes during onboarding, before it holds an ID token: the token's uid, else the uid
     *  the request names when that account exists. */
    fun me(requestUid: String): String = if (UID.get() == null && synchronized(StandInStore.LOCK) {
            StandInStore.ACCOUNTS.values.any { it.uid == requestUid } }) requestUid.also { Db.store(it); Db.energy(it) } else me()
}

/** Answers a unary call with what block computes, one call at a time, or with its error. */
fun <T> StreamObserver<T>.answer(block: () -> T) {
    val reply = try {
        synchronized(GameServer) { block() }
    } catch (e: Exception) {
        onError(if (e is io.grpc.StatusRuntimeException) e else Status.INTERNAL.withDescription(e.toString()).asRuntimeException())
        return
    }
    onNext(reply)
    onCompleted()
}

/** The app's data, read and written through the Firebase stand-in's Firestore API. */
object Db {
    fun doc(path: String): DocumentReference = path.split('/').let { FirebaseFirestore.getInstance().collection(it[0]).document(it[1]) }

    fun get(path: String): Map<String, Any?>? = doc(path).get().result!!.let { if (it.exists()) it.data else null }

    fun merge(path: String, fields: Map<String, Any?>) {
        doc(path).set(fields, SetOptions.merge())
    }

    /** Every document of the collection, as (id, fields). */
    fun all(collection: String): List<Pair<String, Map<String, Any?>>> =
        FirebaseFirestore.getInstance().collection(collection).get().result!!.documents.map { it.id to (it.data ?: emptyMap()) }

    fun newId(collection: String): String = FirebaseFirestore.getInstance().collection(collection).document().id

    /** Store/{uid}, made with the data file's starting balance the first time the user is seen. */
    fun store(uid: String): Map<String, Any?> = get("Store/$uid") ?: GameServer.data["starter"].asJsonObject.let {
        mapOf("coins" to it["coins"].asLong, "lives" to it["lives"].asLong, "winnings" to 0L).also { s -> merge("Store/$uid", s) }
    }

    /** GameProperties/{uid}, made with the starting energy the first time; spent energy is back in full once its
     *  energyRechargeTime (epoch seconds) has passed. */
    fun energy(uid: String): Long {
        val properties = get("GameProperties/$uid")
            ?: return GameServer.data["starter"].asJsonObject["energy"].asLong.also { merge("GameProperties/$uid", mapOf("energy" to it)) }
        val max = GameServer.data["maxEnergy"].asLong
        val due = properties.num("energyRechargeTime").let { it > 0 && it <= System.currentTimeMillis() / 1000 }
        return if (properties.num("energy") < max && due) max.also { setEnergy(uid, it) } else properties.num("energy")
    }

    /** Sets the user's energy: below the most, it is given back at energyRechargeTime, set when it falls below. */
    fun setEnergy(uid: String, energy: Long) {
        val max = GameServer.data["maxEnergy"].asLong
        val set = get("GameProperties/$uid")?.num("energyRechargeTime") ?: 0L
        merge("GameProperties/$uid", mapOf("energy" to minOf(max, energy), "energyRechargeTime" to when {
            energy >= max -> 0L
            set > System.currentTimeMillis() / 1000 -> set
            else -> System.currentTimeMillis() / 1000 + GameServer.data["energyRechargeSeconds"].asLong
        }))
    }

    fun user(uid: String): Map<String, Any?> = get("Users/$uid") ?: emptyMap()
}

fun Map<String, Any?>.str(key: String): String = this[key] as? String ?: ""
fun Map<String, Any?>.num(key: String): Long = (this[key] as? Number)?.toLong() ?: 0L
fun Map<String, Any?>.flag(key: String): Boolean = this[key] == true
fun Map<String, Any?>.obj(key: String): Map<String, Any?> = asMap(this[key])
@Suppress("UNCHECKED_CAST")
fun asMap(value: Any?): Map<String, Any?> = value as? Map<String, Any?> ?: emptyMap()

/** Epoch milliseconds of a stored time. */
fun millis(value: Any?): Long = when (value) {
    is Timestamp -> value.toDate().time
    is Date -> value.time
    is Number -> value.toLong()
    else -> 0L
}

/** A user's shown name: name, else first and last name, else username. */
fun nameOf(user: Map<String, Any?>): String = user.str("name").ifBlank { "${user.str("firstName")} ${user.str("lastName")}".trim() }.ifBlank { user.str("username") }

/** A user's picture: the stored one, else the avatar that the REST server draws. */
fun photoOf(uid: String, user: Map<String, Any?>): String = user.str("photoURL").ifBlank { Common.cloudFxAPIEndpoint + "api/photo?uid=$uid" }

/** A data-file image path made into a URL of the REST server; full URLs stay. */
fun url(path: String): String = if (path.isBlank() || path.contains("://")) path else Common.cloudFxAPIEndpoint + path

fun JsonObject.text(key: String): String = get(key)?.takeIf { !it.isJsonNull }?.asString ?: ""
fun JsonObject.list(key: String): List<JsonObject> = (get(key) as? JsonArray)?.map { it.asJsonObject } ?: emptyList()
