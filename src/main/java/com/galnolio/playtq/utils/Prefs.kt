/*
 * Keeps app and user state in the default SharedPreferences. Each key is exposed as a typed
 * property: the getter reads the key with a default, and the setter writes it in the background
 * with apply(). Lists such as invited contacts, bookmarked posts and purchase retries are stored
 * as Gson JSON arrays. They are changed by read-modify-write: parse the whole list, change that
 * copy, then write the full array back. Callers get the single shared instance from with(), which
 * builds it on the first call from that call's context. Two accessors do more than store a value:
 * setting isUserInAGame to true starts a foreground service, and getStoragePath picks the largest
 * external files directory and remembers it.
 */
package com.galnolio.playtq.utils

import android.content.Context
import android.content.Intent
import android.content.SharedPreferences
import android.os.StatFs
import android.preference.PreferenceManager
import android.util.Log

import androidx.core.content.ContextCompat

import com.galnolio.playtq.ForeGroundService
import com.galnolio.playtq.playanytime.model.PurchaseRetry
import com.google.gson.Gson

import java.io.File
import java.util.Arrays

import org.json.JSONArray

import timber.log.Timber

/**
 * @desc : This class will provide a mechanism to cache data.
 */

class Prefs(context: Context) {


    /**
     * Held for starting the foreground service and for looking up external files directories in
     * getStoragePath.
     */
    private val context: Context = context

    /**
     * The application context's default preferences file, so every key here shares one file with
     * any other code that uses the default preferences.
     */
    private val sharedPreferences: SharedPreferences =
        PreferenceManager.getDefaultSharedPreferences(context.applicationContext)


    /**
     * Defaults to false when the key has never been written.
     */
    var isUserInAGame: Boolean
        get() = sharedPreferences.getBoolean("USER-IN-GAME", false)
        set(status) {
            // The flag is written before the service starts, so the service can already read the
            // new value. Setting false only stores the flag and does not stop the service.
            sharedPreferences.edit().putBoolean("USER-IN-GAME", status).apply()
            // The in-game service is started when the user enters a game; it keeps running after.
            if (status) ContextCompat.startForegroundService(context, Intent(context, ForeGroundService::class.java))
        }

    var isUserInLiveGame: Boolean
        get() = sharedPreferences.getBoolean("USER-IN-LIVE-GAME", false)
        set(status) = sharedPreferences.edit().putBoolean("USER-IN-LIVE-GAME", status).apply()

    var isGameReady: Boolean
        get() = sharedPreferences.getBoolean("GAME-READY", false)
        set(status) = sharedPreferences.edit().putBoolean("GAME-READY", status).apply()

    /**
     * Counter starting at 0 on a fresh install; the setter stores whatever number it is given, so
     * callers must do any incrementing themselves.
     */
    var videoScolledShownCount: Int
        get() = sharedPreferences.getInt("VIDEO_SHOWN_COUNT", 0)
        set(status) = sharedPreferences.edit().putInt("VIDEO_SHOWN_COUNT", status).apply()

    /**
     * Like allowNewsUpdate, allowLiveGame and reUploadQR below, this defaults to true, so a fresh
     * install treats the option as enabled until it is explicitly set false.
     */
    var allowIncomingCall: Boolean
        get() = sharedPreferences.getBoolean("ALLOW_INCOMING_CALL", true)
        set(status) = sharedPreferences.edit().putBoolean("ALLOW_INCOMING_CALL", status).apply()

    var zoomMessageShown: Boolean
        get() = sharedPreferences.getBoolean("ZOOM_ON_VIDEO_SHOWN", false)
        set(status) = sharedPreferences.edit().putBoolean("ZOOM_ON_VIDEO_SHOWN", status).apply()

    var allowNewsUpdate: Boolean
        get() = sharedPreferences.getBoolean("ALLOW_NEWS_UPDATE", true)
        set(status) = sharedPreferences.edit().putBoolean("ALLOW_NEWS_UPDATE", status).apply()

    var allowLiveGame: Boolean
        get() = sharedPreferences.getBoolean("ALLOW_LIVE_GAME", true)
        set(status) = sharedPreferences.edit().putBoolean("ALLOW_LIVE_GAME", status).apply()

    var reUploadQR: Boolean
        get() = sharedPreferences.getBoolean("RE_UPLOAD_QR", true)
        set(status) = sharedPreferences.edit().putBoolean("RE_UPLOAD_QR", status).apply()

    /**
     * getString returns a nullable String; toString() gives a non-null String, and an absent key
     * yields the empty default.
     */
    var energyRefillPricing: String
        get() = sharedPreferences.getString("ENERGY_REFILL_PRICING", DEFAULT_STRING_VALUE).toString()
        set(string) = sharedPreferences.edit().putString("ENERGY_REFILL_PRICING", string).apply()

    var store: String
        get() = sharedPreferences.getString("USER_STORE", DEFAULT_STRING_VALUE).toString()
        set(string) = sharedPreferences.edit().putString("USER_STORE", string).apply()

    /**
     * user name to show in QR screen
     * */

    var username: String
        get() = sharedPreferences.getString("USER_NAME", DEFAULT_STRING_VALUE).toString()
        set(string) = sharedPreferences.edit().putString("USER_NAME", string).apply()

    /**
     * Reads and writes the "USER_NAME_QR" key.
     */
    var usernameQR: String
        get() = sharedPreferences.getString("USER_NAME_QR", DEFAULT_STRING_VALUE).toString()
        set(string) = sharedPreferences.edit().putString("USER_NAME_QR", string).apply()


    /**
     * Q-Code data
     */

    var qCode: String
        get() = sharedPreferences.getString("Q_CODE", DEFAULT_STRING_VALUE).toString()
        set(code) = sharedPreferences.edit().putString("Q_CODE", code).apply()

    /*
    *
    * This is for saving the interests.
    * */

    var interests: String
        get() = sharedPreferences.getString("INTEREST_LIST", DEFAULT_STRING_VALUE).toString()
        set(string) = sharedPreferences.edit().putString("INTEREST_LIST", string).apply()

    /**
     * cache for news
     * */
    var cacheNews: String
        get() = sharedPreferences.getString("CACHE_NEWS", DEFAULT_STRING_VALUE).toString()
        set(string) = sharedPreferences.edit().putString("CACHE_NEWS", string).apply()

    /**
     * cache for video
     * */
    var cacheVideos: String
        get() = sharedPreferences.getString("CACHE_VIDEOS", DEFAULT_STRING_VALUE).toString()
        set(string) = sharedPreferences.edit().putString("CACHE_VIDEOS", string).apply()

    /**
     * cache for recent opponents
     * */
    var cacheRecentOpponents: String
        get() = sharedPreferences.getString("CACHE_RECENT_OPPONENTS", DEFAULT_STRING_VALUE)
            .toString()
        set(string) =
            sharedPreferences.edit().putString("CACHE_RECENT_OPPONENTS", string).apply()

    /**
     * cache for friends
     * */
    var cacheFriends: String
        get() = sharedPreferences.getString("CACHE_FRIENDS", DEFAULT_STRING_VALUE).toString()
        set(string) = sharedPreferences.edit().putString("CACHE_FRIENDS", string).apply()

    /**
     * cache for trending
     * */
    var cacheTrending: String
        get() = sharedPreferences.getString("CACHE_TRENDING", DEFAULT_STRING_VALUE).toString()
        set(string) = sharedPreferences.edit().putString("CACHE_TRENDING", string).apply()


    /**
     * Stored as an opaque string; any parsing is left to the caller.
     */
    var extraLivesPricing: String
        get() = sharedPreferences.getString("EXTRA_LIVE_PRICING", DEFAULT_STRING_VALUE).toString()
        set(string) = sharedPreferences.edit().putString("EXTRA_LIVE_PRICING", string).apply()

    /**
     * Opaque string, returned exactly as it was last stored.
     */
    var gameProperties: String
        get() = sharedPreferences.getString("USER_GAME_PROPERTIES", DEFAULT_STRING_VALUE).toString()
        set(string) = sharedPreferences.edit().putString("USER_GAME_PROPERTIES", string).apply()

    /**
     * Store user object as string
     * */

    var user: String
        get() = sharedPreferences.getString("USER_INFO", DEFAULT_STRING_VALUE).toString()
        set(string) = sharedPreferences.edit().putString("USER_INFO", string).apply()

    /**
     * Store social display url
     * */

    var socialDisplayUrl: String
        get() = sharedPreferences.getString("SOCIAL_DISPLAY_URL", DEFAULT_STRING_VALUE).toString()
        set(string) = sharedPreferences.edit().putString("SOCIAL_DISPLAY_URL", string).apply()

    /**
     * This function returns the user's email
     */
    var authEmail: String
        get() = sharedPreferences.getString(AUTH_EMAIL, DEFAULT_STRING_VALUE).toString()
        set(email) = sharedPreferences.edit().putString(AUTH_EMAIL, email).apply()

    /**
     * This function returns the user's id
     */
    var userId: String
        get() = sharedPreferences.getString(USER_ID, DEFAULT_STRING_VALUE).toString()
        set(id) = sharedPreferences.edit().putString(USER_ID, id).apply()

    /**
     * This function returns the user's first name
     */
    var firstName: String
        get() = sharedPreferences.getString(FIRST_NAME, DEFAULT_STRING_VALUE).toString()
        set(firstName) = sharedPreferences.edit().putString(FIRST_NAME, firstName).apply()

    /**
     * This function returns the user's last name
     */
    var lastName: String
        get() = sharedPreferences.getString(LAST_NAME, DEFAULT_STRING_VALUE).toString()
        set(lastName) = sharedPreferences.edit().putString(LAST_NAME, lastName).apply()

    /**
     * This function returns the high score of user
     */
    var userHighScore: Long
        get() = sharedPreferences.getLong(HIGH_SCORE, 0)
        set(score) = sharedPreferences.edit().putLong(HIGH_SCORE, score).apply()

    /**
     * This function returns the user id of inviter
     */
    var inviterUserId: String
        get() = sharedPreferences.getString(INVITER_USER_ID, DEFAULT_STRING_VALUE).toString()
        set(userId) = sharedPreferences.edit().putString(INVITER_USER_ID, userId).apply()

    /**
     * This function returns the user phone number
     */
    var userPhone: String
        get() = sharedPreferences.getString(PHONE_NUMBER, DEFAULT_STRING_VALUE).toString()
        set(phoneNumber) = sharedPreferences.edit().putString(PHONE_NUMBER, phoneNumber).apply()

    /**
     * This function returns the invite code
     */
    var inviteCode: String
        get() = sharedPreferences.getString(INVITER_CODE, DEFAULT_STRING_VALUE).toString()
        set(inviterCode) = sharedPreferences.edit().putString(INVITER_CODE, inviterCode).apply()

    /**
     * This function returns the user name
     */
    var currentUserName: String
        get() = sharedPreferences.getString(CURRENT_USER_NAME, DEFAULT_STRING_VALUE).toString()
        set(userName) =
            sharedPreferences.edit().putString(CURRENT_USER_NAME, userName).apply()

    /**
     * This function returns the user email
     */
    var email: String
        get() = sharedPreferences.getString(CURRENT_USER_EMAIL, DEFAULT_STRING_VALUE).toString()
        set(email) = sharedPreferences.edit().putString(CURRENT_USER_EMAIL, email).apply()

    /**
     * This function returns the user photo
     */
    var currentUserPhoto: String
        get() = sharedPreferences.getString(CURRENT_USER_PHOTO, DEFAULT_STRING_VALUE).toString()
        set(profileImage) =
            sharedPreferences.edit().putString(CURRENT_USER_PHOTO, profileImage).apply()

    /**
     * This function returns the user photo for qr screen
     */
    var currentUserPhotoQR: String
        get() = sharedPreferences.getString(CURRENT_USER_PHOTO_QR, DEFAULT_STRING_VALUE).toString()
        set(profileImageQR) =
            sharedPreferences.edit().putString(CURRENT_USER_PHOTO_QR, profileImageQR).apply()

    /**
     * This function return the status of user whether it is a
     * newbie user or not
     */
    var isNewbie: Boolean
        get() = sharedPreferences.getBoolean(NEWBIE_STATUS, true)
        set(isNewbie) = sharedPreferences.edit().putBoolean(NEWBIE_STATUS, isNewbie).apply()

    /**
     * This function return the status of user whether user has onboarded or not
     */
    var hasOnboarded: Boolean
        get() = sharedPreferences.getBoolean(HAS_ONBOARDED, false)
        set(isOnboarded) = sharedPreferences.edit().putBoolean(HAS_ONBOARDED, isOnboarded).apply()

    /**
     * This function return the status of user whether it is new for challenge or not
     */
    var isNewToChallenge: Boolean
        get() = sharedPreferences.getBoolean(NEW_TO_CHALLENGE_STATUS, true)
        set(status) = sharedPreferences.edit().putBoolean(NEW_TO_CHALLENGE_STATUS, status).apply()

    /**
     * This function returns the user access token
     */
    var accessToken: String
        get() = sharedPreferences.getString(ACCESS_KEY, DEFAULT_STRING_VALUE).toString()
        set(accessToken) = sharedPreferences.edit().putString(ACCESS_KEY, accessToken).apply()

    /**
     * Each read parses the stored text into a new JSONArray, so changes to a returned array are
     * not saved until the array is assigned back through the setter.
     */
    var paymentCards: JSONArray
        get() = try {
            // An absent key parses the "[]" default and yields an empty array.
            JSONArray(sharedPreferences.getString(PAYMENT_CARD_AUTHORIZATIONS, DEFAULT_JSONARRAY_VALUE))
        } catch (e: Exception) {
            // Text that is not a valid JSON array is logged and treated as empty, so callers never
            // see the parse exception.
            e.printStackTrace()
            JSONArray()
        }
        set(cardArray) =
            sharedPreferences.edit().putString(PAYMENT_CARD_AUTHORIZATIONS, cardArray.toString())
                .apply()

    /**
     * function to get and set the winner details.
     */

    var recentWinners: JSONArray
        get() = try {
            // Same pattern as paymentCards: absent or unparsable text yields an empty array, and
            // every read returns a fresh copy.
            JSONArray(sharedPreferences.getString(RECENT_WINNERS, DEFAULT_JSONARRAY_VALUE))
        } catch (e: Exception) {
            e.printStackTrace()
            JSONArray()
        }
        set(winnerData) =
            sharedPreferences.edit().putString(RECENT_WINNERS, winnerData.toString()).apply()

    /**
     * get and set the status whether the game is live or not.
     */
    var isGameLive: Boolean
        get() = sharedPreferences.getBoolean(LIVE_STATUS, DEFAULT_BOOLEAN_VALUE)
        set(status) = sharedPreferences.edit().putBoolean(LIVE_STATUS, status).apply()

    /**
     * User phonebook
     */
    var userPhonebook: String
        get() = sharedPreferences.getString(CURRENT_USER_PHONEBOOK, DEFAULT_STRING_VALUE).toString()
        set(data) = sharedPreferences.edit().putString(CURRENT_USER_PHONEBOOK, data).apply()

    /**
     * Read-only here; this class has no setter for the key, so it stays false unless the key is
     * written elsewhere in the same preferences file.
     */
    val viewedExpoIntro: Boolean
        get() = sharedPreferences.getBoolean(EXPO_INTRO_VIEWED, false)

    /**
     * Declared nullable, but the getter never returns null: an absent key reads as 0.
     */
    var lastScheduleStartTime: Long?
        get() = sharedPreferences.getLong(SCHEDULE_START_TIME, 0)
        set(startTime) {
            // Assigning null throws a NullPointerException at the !! before anything is stored, so
            // callers must always pass a value.
            val editor = sharedPreferences.edit()
            editor.putLong(SCHEDULE_START_TIME, startTime!!).apply()
        }

    /**
     * Defaults to false until explicitly set.
     */
    var challengeShown: Boolean
        get() = sharedPreferences.getBoolean(CHALLENGE_SHOWN, false)
        set(shown) = sharedPreferences.edit().putBoolean(CHALLENGE_SHOWN, shown).apply()

    /**
     * This function will clear all the saved data
     */
    fun clearAll() {
        // Removes every key in the file, including the access token, the saved storage path and
        // pending purchase retries.
        sharedPreferences.edit().clear().apply()
    }

    /**
     * Only one challenge id is remembered, so this answers whether the given id is the most
     * recently stored one.
     */
    fun isChallengeRequestProcessed(id: String?): Boolean {
        val challengeId = sharedPreferences.getString(CHALLENGE_ID, "")
        // Returns true only when a non-empty id is stored and it equals the argument. With nothing
        // stored, any id, including null or "", gives false; with "abc" stored, "abc" gives true
        // and "abd" gives false.
        return (!challengeId.isNullOrEmpty() && id == challengeId)
    }

    /**
     * Overwrites any earlier id. Passing null removes the key, which SharedPreferences treats like
     * remove().
     */
    fun setChallengeId(id: String?) {
        sharedPreferences.edit().putString(CHALLENGE_ID, id).apply()
    }

    /**
     * Returns a new mutable list on every read, parsed from the stored JSON array of strings.
     */
    val invitedContact: ArrayList<String>
        get() {
            try {
                // Gson returns null for an empty string, and spreading null throws. The catch
                // below therefore turns an absent or reset key into an empty list, as well as
                // malformed JSON.
                val savedMessages = sharedPreferences.getString(INVITED_CONTACTS, "")
                val listItems = Gson().fromJson(savedMessages, Array<String>::class.java)
                return ArrayList(Arrays.asList(*listItems))
            } catch (e: Exception) {
                Log.e("Error is ", e.toString())
            }
            return ArrayList()
        }

    /**
     * Read-modify-write with no duplicate check. Stored ["a"] plus "b" becomes ["a","b"], and
     * adding "a" again stores it twice.
     */
    fun updateInvitedContact(phoneNumber: String) {
        val invitedContact = invitedContact
        invitedContact.add(phoneNumber)
        val gson = Gson()
        val json = gson.toJson(invitedContact.toTypedArray<String>())
        sharedPreferences.edit().putString(INVITED_CONTACTS, json).apply()
    }

    /**
     * Stores an empty string rather than "[]"; the invitedContact getter reads this back as an
     * empty list through its exception path.
     */
    fun resetInvitedFriends() {
        sharedPreferences.edit().putString(INVITED_CONTACTS, "").apply()
    }

    /**
     * Records the current time, which refreshNewsFeedReactions compares against.
     */
    fun newsFeedReactionRefreshed() {
        sharedPreferences.edit().putLong(
            LAST_REFRESH_FEED_REACTION,
            System.currentTimeMillis()
        ).apply()
    }

    /**
     * True when the last feed reaction refresh is more than two days old.
     */
    fun refreshNewsFeedReactions(): Boolean {
        // With no refresh ever recorded the stored time is 0, so 0 + 172,800,000 is below any
        // current clock and the result is true. After a refresh at time T, it becomes true again
        // once the clock passes T + 172,800,000.
        return sharedPreferences.getLong(LAST_REFRESH_FEED_REACTION, 0) + TWO_DAY_IN_MILLIS < System.currentTimeMillis()
    }

    /**
     * Same parsing as invitedContact, applied to the bookmarked post ids: an empty, absent or
     * malformed value gives an empty list.
     */
    val getCachePost: ArrayList<String>
        get() {
            try {
                val savedMessages = sharedPreferences.getString(POST_BOOKMARKS, "")
                val listItems = Gson().fromJson(savedMessages, Array<String>::class.java)
                return ArrayList(Arrays.asList(*listItems))
            } catch (e: Exception) {
                Log.e("Error is ", e.toString())
            }
            return ArrayList()
        }

    /**
     * Appends without checking for duplicates, so the same id can be stored more than once.
     */
    fun cachePost(id: String) {
        val cachePost = getCachePost
        cachePost.add(id)
        val gson = Gson()
        val json = gson.toJson(cachePost.toTypedArray<String>())
        sharedPreferences.edit().putString(POST_BOOKMARKS, json).apply()
    }

    fun removeCachePost(id: String) {
        val cachePost = getCachePost
        // ArrayList.remove drops only the first matching id. An id stored twice keeps one copy,
        // and an unknown id rewrites the list unchanged.
        cachePost.remove(id)
        val gson = Gson()
        val json = gson.toJson(cachePost.toTypedArray<String>())
        sharedPreferences.edit().putString(POST_BOOKMARKS, json).apply()
    }

    /**
     * Each read returns a new list of freshly deserialized objects, so changes to those objects
     * persist only when a list is written back under PURCHASE_RETRY.
     */
    val getPurchaseRetry: ArrayList<PurchaseRetry>
        get() {
            try {
                val purchaseRetries = sharedPreferences.getString(PURCHASE_RETRY, "")
                val retry = Gson().fromJson(purchaseRetries, Array<PurchaseRetry>::class.java)
                return ArrayList(Arrays.asList(*retry))
            } catch (e: Exception) {
                // Logs the failure, including Gson returning null for an empty or absent value,
                // and falls back to an empty list.
                Timber.e(e)
                return arrayListOf()
            }
        }

    /**
     * True when there are no stored retries or every entry has retryTimes of 3 or more; false as
     * soon as any entry is below 3. For example, retry counts [3, 1] give false and [3, 4] give
     * true.
     */
    fun getMaxPurchaseRetryReached():Boolean{
        var maxExceeded = true
        val purchaseRetries = getPurchaseRetry
        Timber.e("Purchase retry %s ",Gson().toJson(purchaseRetries))

        // An empty list counts as reached, so having nothing pending also reports true.
        if(purchaseRetries.isEmpty()){
            return true
        }
        purchaseRetries.forEach {
            it.let {
                if (it.retryTimes <3){
                    maxExceeded = false
                    // This only ends the current lambda call and iteration continues, but the flag
                    // is never set back to true, so the result is unaffected.
                    return@forEach
                }
            }
        }
        return maxExceeded
    }

    /**
     * Appends the entry to the stored list after stamping it with an id.
     */
    fun addPurchaseRetry(purchaseRetry: PurchaseRetry) {
        Timber.e("Saving purchase %s ",purchaseRetry)
        val purchaseRetries = getPurchaseRetry
        // The id is the current time in milliseconds and is written onto the caller's object, so
        // the caller can read it afterwards to pass to removePurchaseRetry or updatePurchaseRetry,
        // which match on this field.
        purchaseRetry.id = System.currentTimeMillis()
        purchaseRetries.add(purchaseRetry)
        Timber.e("Purchase retry %s ",purchaseRetries)
        val json = Gson().toJson(purchaseRetries.toTypedArray<PurchaseRetry>())
        sharedPreferences.edit().putString(PURCHASE_RETRY, json).apply()
    }

    /**
     * Deletes the first entry whose id matches. If none matches, the list is written back
     * unchanged.
     */
    fun removePurchaseRetry(id: Long) {
        val purchaseRetries = getPurchaseRetry
        val removingPlay = purchaseRetries.firstOrNull { it.id == id }
        removingPlay?.let {
            purchaseRetries.remove(it)
        }
        val json = Gson().toJson(purchaseRetries.toTypedArray<PurchaseRetry>())
        sharedPreferences.edit().putString(PURCHASE_RETRY, json).apply()
    }

    /**
     * Increments the retry count of the first entry with this id and moves it to the end of the
     * list. For example, [A(0), B(2)] updated for A becomes [B(2), A(1)]. An unknown id writes
     * nothing.
     */
    fun updatePurchaseRetry(id: Long) {
        val purchaseRetries = getPurchaseRetry
        val retry = purchaseRetries.firstOrNull { it.id == id }
        retry?.let {
            it.retryTimes += 1
            // Removing and re-adding the same instance moves it to the end, so entries retried
            // most recently sit last.
            purchaseRetries.remove(it)
            purchaseRetries.add(it)

            val json = Gson().toJson(purchaseRetries.toTypedArray<PurchaseRetry>())
            sharedPreferences.edit().putString(PURCHASE_RETRY, json).apply()
        }
    }

    /**
     * Returns the saved storage path, or picks the largest external files dir and saves it.
     */
    fun getStoragePath(): String {
        // Uses the saved path if present.
        var path = sharedPreferences.getString(STORAGE_PATH, DEFAULT_STRING_VALUE).toString()
        // Recomputes when the saved path is empty or a single character, or when it no longer
        // exists on disk, for example after removable storage is gone.
        if (path.length <= 1 || !File(path).exists()) {
            var maxSize: Long = 0
            var finalPath = path
            // getExternalFilesDirs can contain null entries for storage that is currently
            // unavailable; those are skipped.
            for (file in ContextCompat.getExternalFilesDirs(context, null)) {
                if (file == null) continue
                val statFs = StatFs(file.path)
                // Total capacity of the volume, not its free space. For example, 4096-byte blocks
                // × 1,000,000 blocks = 4,096,000,000 bytes, which wins over any smaller volume.
                val sectors = statFs.blockSizeLong * statFs.blockCountLong
                if (sectors > maxSize) {
                    maxSize = sectors
                    finalPath = file.path
                }
            }
            // If no directory was usable, finalPath is still the old value. That value is saved
            // again, and the next call repeats the search because the same check fails.
            path = finalPath
            sharedPreferences.edit().putString(STORAGE_PATH, path).apply()
        }
        return path
    }

    /**
     * Same effect as clearAll: every key in the preferences file is removed.
     */
    fun resetUser(){
        sharedPreferences.edit().clear().apply()
    }

    /**
     * Key names and defaults shared by all accessors; each key string must stay stable, or
     * previously saved values would no longer be found.
     */
    companion object {

        // Storage constants
        private val AUTH_EMAIL = "AUTH-EMAIL"
        private val USER_ID = "USER-ID"
        private val FIRST_NAME = "FIRST_NAME"
        private val LAST_NAME = "LAST_NAME"
        private val HIGH_SCORE = "HIGH-SCORE"
        private const val INVITER_USER_ID = "INVITER-USER-ID"
        private const val PHONE_NUMBER = "PHONE-NUMBER"
        private const val NEWBIE_STATUS = "NEWBIE-STATUS"
        private const val HAS_ONBOARDED = "HAS_ONBOARDED"
        private const val NEW_TO_CHALLENGE_STATUS = "NEW-TO-CHALLENGE-STATUS"
        private val ACCESS_KEY = "USER-ACCESS-TOKEN"
        private const val INVITER_CODE = "INVITER-CODE"
        private const val CURRENT_USER_NAME = "CURRENT-USER-NAME"
        private const val CURRENT_USER_EMAIL = "CURRENT-USER-EMAIL"
        private const val CURRENT_USER_PHOTO = "CURRENT-USER-PHOTO"
        private const val CURRENT_USER_PHOTO_QR = "CURRENT-USER-PHOTO-QR"
        private const val PAYMENT_CARD_AUTHORIZATIONS = "PAYMENT-CARD-AUTHORIZATIONS"
        private const val RECENT_WINNERS = "RECENT-WINNERS"
        private const val LIVE_STATUS = "LIVE-STATUS"
        private const val CHALLENGE_ID = "CHALLENGE-ID"
        private const val CURRENT_USER_PHONEBOOK = "CURRENT-USER-PHONEBOOK"
        private const val INVITED_CONTACTS = "INVITED_CONTACTS"
        private const val POST_BOOKMARKS = "POST_BOOKMARKS"
        private const val EXPO_INTRO_VIEWED = "EXPO_INTRO_VIEWED"
        private const val SCHEDULE_START_TIME = "SCHEDULE_START_TIME"
        private const val CHALLENGE_SHOWN = "CHALLENGE_SHOWN"
        private val STORAGE_PATH = "STORAGE_PATH"
        private val PURCHASE_RETRY = "PURCHASE_RETRY"
        private val LAST_REFRESH_FEED_REACTION = "LAST_REFRESH_FEED_REACTION"


        private val DEFAULT_STRING_VALUE = ""
        private val DEFAULT_BOOLEAN_VALUE = false
        private val DEFAULT_INT_VALUE = -1
        private val DEFAULT_DOUBLE_VALUE = -1.0
        private val DEFAULT_FLOAT_VALUE = -1f
        private val DEFAULT_LONG_VALUE: Long = -1
        private val DEFAULT_JSONARRAY_VALUE = "[]"
        private val DEFAULT_JSONOBJECT_VALUE = "{}"
        private val LENGTH = "_length"
        /**
         * Two days: 2 × 86,400,000 ms = 172,800,000 ms, used by refreshNewsFeedReactions.
         */
        private const val TWO_DAY_IN_MILLIS = 2*86_400_000L

        /**
         * Holds the single shared instance returned by with().
         */
        private var prefsInstance: Prefs? = null

        /**
         * This function returns the shared instance of Prefs, creating it on first use
         *
         * @param context the context from the where the class has been instantiated
         */
        fun with(context: Context): Prefs {
            // Only the first caller's context is used. Later calls return the same instance and
            // ignore their context, and that first context is the one used for the service start
            // and for storage lookups.
            if (prefsInstance == null)
                prefsInstance = Prefs(context)
            return prefsInstance!!
        }
    }
}
