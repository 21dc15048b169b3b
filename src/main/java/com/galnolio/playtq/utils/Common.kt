package com.galnolio.playtq.utils

import android.content.Context
import android.os.Build
import android.view.View
import org.json.JSONArray
import org.json.JSONObject
import java.util.Calendar
import java.util.Date
import java.util.Locale
import java.util.UUID
import java.util.concurrent.TimeUnit

/**
 * The game's server addresses and small helpers shared by every screen.
 */
object Common {

    /**
     * Every server is on this machine: the host is "localhost" unless the system property
     * "playtq.server.host" names another, gRPC listens on "playtq.grpc.port" (default 50051) with
     * TLS, and REST and the websocket on "playtq.https.port" (default 8443) over https and wss.
     */
    private val serverHost: String = System.getProperty("playtq.server.host", "localhost")
    private val grpcPort: Int = Integer.getInteger("playtq.grpc.port", 50051)
    private val httpsPort: Int = Integer.getInteger("playtq.https.port", 8443)
    private val httpsServer = "https://$serverHost:$httpsPort/"

    /**
     * gRPC targets, "host:port", one per service.
     */
    val grpcNewsfeedUrl = "$serverHost:$grpcPort"
    val grpcChallengeUrl = "$serverHost:$grpcPort"
    val grpcStoreUrl = "$serverHost:$grpcPort"
    val grpcSocialUrl = "$serverHost:$grpcPort"
    val grpcTqliteUrl = "$serverHost:$grpcPort"

    /**
     * REST base URLs; each ends in "/" so Retrofit paths and "api/photo?uid=" append to it.
     */
    val cloudFxAPIEndpoint = httpsServer
    val contentApiUrl = httpsServer
    val twitterVerificationAPIEndpoint = httpsServer
    val paystackApi = httpsServer

    val tqSocketUrl = "wss://$serverHost:$httpsPort/socketcluster/"

    /**
     * Base of the links the app shares and encodes in QR codes, e.g. appUrl + "user/ada".
     */
    val appUrl = httpsServer

    val mixpanelToken: String = System.getProperty("playtq.mixpanel.token", "playtq")

    val nowDateTime: Long
        get() = System.currentTimeMillis()

    /**
     * The short form of a name that mentions are made of: the first word capitalised, then the
     * last word's initial and a period, so " ada  lovelace" gives "Ada L.". A one-word name is
     * that word capitalised; a null or blank name gives "".
     */
    fun getNameFormat(name: String?): String {
        val words = name?.trim()?.split(Regex("\\s+"))?.filter { it.isNotEmpty() }.orEmpty()
        val first = words.firstOrNull()?.replaceFirstChar { it.titlecase(Locale.ENGLISH) } ?: return ""
        return if (words.size < 2) first else "$first ${words.last().first().uppercaseChar()}."
    }

    fun fadeInView(view: View) {
        view.alpha = 0f
        view.visibility = View.VISIBLE
        view.animate().alpha(1f).setDuration(FADE_DURATION).setListener(null)
    }

    /**
     * The view is gone once the fade ends.
     */
    fun fadeOutView(view: View) {
        view.animate().alpha(0f).setDuration(FADE_DURATION).withEndAction {
            view.visibility = View.GONE
        }
    }

    /**
     * A random id made on the first call and kept in the app's preferences, so it names this
     * install from then on.
     */
    fun getUUID(context: Context): String {
        val preferences = context.getSharedPreferences(DEVICE_PREFERENCES, Context.MODE_PRIVATE)
        return preferences.getString(DEVICE_UUID, null) ?: UUID.randomUUID().toString().also {
            preferences.edit().putString(DEVICE_UUID, it).apply()
        }
    }

    fun getDeviceInfo(context: Context): JSONObject {
        return JSONObject().apply {
            put("manufacturer", Build.MANUFACTURER)
            put("model", Build.MODEL)
            put("osVersion", Build.VERSION.RELEASE)
            put("sdk", Build.VERSION.SDK_INT)
            put("packageName", context.packageName)
        }
    }

    /**
     * Calendar days from today to the date: tomorrow gives 1, yesterday -1, whatever the hours.
     */
    fun getDaysDiff(date: Date): Long {
        return Math.round((startOfDay(date) - startOfDay(Date())) / TimeUnit.DAYS.toMillis(1).toDouble())
    }

    private fun startOfDay(date: Date): Long {
        return Calendar.getInstance().apply {
            time = date
            set(Calendar.HOUR_OF_DAY, 0)
            set(Calendar.MINUTE, 0)
            set(Calendar.SECOND, 0)
            set(Calendar.MILLISECOND, 0)
        }.timeInMillis
    }

    /**
     * Nested objects become maps and arrays lists; JSON null becomes null.
     */
    fun jsonToMap(json: JSONObject): Map<String, Any?> {
        return json.keys().asSequence().associateWith { jsonValue(json.get(it)) }
    }

    private fun jsonValue(value: Any?): Any? = when (value) {
        is JSONObject -> jsonToMap(value)
        is JSONArray -> (0 until value.length()).map { jsonValue(value.get(it)) }
        JSONObject.NULL -> null
        else -> value
    }

    private const val FADE_DURATION = 300L
    private const val DEVICE_PREFERENCES = "device"
    private const val DEVICE_UUID = "DEVICE_UUID"
}
