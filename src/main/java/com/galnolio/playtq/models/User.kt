/*
 * Models a user record that Firestore fills field by field through the implicit no-argument
 * constructor and mutable properties, reading nested maps into SocialMedia and Settings objects.
 * The companion object fixes the collection name and the field-name strings used as document keys
 * in its init block, and its from function turns a snapshot into a User. Equality and hashing
 * depend on uid alone, so two copies of one user loaded at different times still compare equal.
 */
package com.galnolio.playtq.models

import com.google.firebase.firestore.DocumentSnapshot
import com.google.firebase.firestore.PropertyName
import java.util.Date

class User {

    var uid: String? = null
    var email: String? = null
    var bio: String? = null

    /**
     * Starts as an empty SocialMedia, so a User built by hand, or from a document lacking the
     * socialMedia field, still has a non-null container.
     */
    var socialMedia = SocialMedia()

    class SocialMedia {
        var twitter: String? = null
        var facebook: String? = null
        var instagram: String? = null
    }


    var gender: String? = null


    /**
     * As a Kotlin is-property its accessors are isBot and setBot, so Firestore's bean mapping
     * stores it under the key bot, unlike isNewbie, which is annotated.
     */
    var isBot: Boolean = false


    var dob: Date? = null

    var name: String? = null

    var followers: Long = 0

    var photoURL: String? = null
    var largePhotoURL: String? = null

    var iqp: Int = 0

    var fcmToken: String? = null

    var wins: Int = 0

    var energy: Int = 0

    var energyRechargeTime: Long = 0

    var lives: Long = 0

    var coins: Long = 0

    var highestScore: Long = 0

    var followingBack: Boolean = false

    var following: Long = 0

    var username: String? = null
    var phoneNumber: String? = null
    var country: String? = null


    var isBanned: Boolean = false
    /**
     * Without these annotations the bean mapping would drop the is prefix and use the key newbie;
     * they keep the stored key isNewbie, the same string as NEWBIE.
     */
    @get:PropertyName("isNewbie") @set:PropertyName("isNewbie")
    var isNewbie: Boolean = true

    var winnerAndNoBankAccount: Boolean = false

    var inviteCode: String? = null

    /**
     * Nullable, unlike socialMedia: a document without a settings map leaves this null, while a
     * map that omits a flag keeps that flag's default of true.
     */
    var settings: Settings? = null

    var QP: Long = 0
    var IQ: Long = 0

    class Settings {
        var allowNewsUpdate: Boolean = true
        var allowIncomingCall: Boolean = true
        var allowLiveGame: Boolean = true
    }

    var bankAccount: BankAccount?=null

    var appInfo: Map<String, Any>? = null

    var inviterUserId: String? = null

    var firstName: String? = null

    var lastName: String? = null

    class EncodeData {
        var name: String? = null
        var uid: String? = null
        var inviteCode: String? = null
    }

    /**
     * Compares only uid: two users with uid abc are equal whatever their other fields, and two
     * users whose uid is null are also equal to each other.
     */
    override fun equals(other: Any?): Boolean {
        if (other == null) return false
        if (other !is User) return false

        return uid == other.uid
    }

    /**
     * Matches equals by hashing uid alone; a null uid hashes to 0, so every user without a uid
     * gets the same hash.
     */
    override fun hashCode(): Int {
        return uid?.hashCode() ?: 0
    }


    companion object {

        var QR_CODE: String
            private set
        /**
         * Unlike the other keys here, this one has a public setter, so any caller can reassign it
         * after init.
         */
        var FCM_TOKEN: String
        var LAST_ACTIVE: String
            private set
        var COUNTRY: String
            private set
        var PHONE_NUMBER: String
            private set
        var NAME: String
            private set
        var NEWBIE: String
            private set
        var PLATFORM: String
            private set
        var VERSION_NAME: String
            private set
        var PHOTO_URL: String
            private set
        var LARGE_PHOTO_URL: String
            private set
        var VERSION_CODE: String
            private set
        var PACKAGE_NAME: String
            private set
        var APP_INFO: String
            private set
        var EMAIL: String
            private set
        var UID: String
            private set
        var FIRST_NAME: String
            private set
        var LAST_NAME: String
            private set
        var GENDER: String
            private set
        var USER_NAME: String
            private set
        var INVITE_CODE: String
            private set
        var SIGN_UP_TIME: String
            private set
        var OTHER_USER: String
            private set
        var PROFILE_ACTION: String
            private set
        var SOCIAL_MEDIA: String
            private set
        var COLLECTION_NAME: String
            private set
        var PROFILE: String
            private set
        var ID: String
            private set
        var INSTAGRAM: String
            private set
        var TWITTER:String
            private set
        var BIO: String
            private set
        var DOB:String
            private set



        /**
         * The keys are declared non-null without initializers, so this block must assign each one
         * before the companion is used; leaving one unassigned would not compile.
         */
        init {
            APP_INFO = "appInfo"
            BIO = "bio"
            COLLECTION_NAME = "Users"
            COUNTRY = "country"
            DOB = "dob"
            EMAIL = "email"
            FIRST_NAME = "firstName"
            GENDER = "gender"
            ID = "id"
            INSTAGRAM = "instagram"
            INVITE_CODE = "inviteCode"
            LARGE_PHOTO_URL = "largePhotoURL"
            LAST_ACTIVE = "lastActive"
            LAST_NAME = "lastName"
            NAME = "name"
            NEWBIE = "isNewbie"
            OTHER_USER = "otherUser"
            PACKAGE_NAME = "packageName"
            PHONE_NUMBER = "phoneNumber"
            PHOTO_URL = "photoURL"
            PLATFORM = "platform"
            PROFILE = "profile"
            PROFILE_ACTION = "action"
            QR_CODE = "qrCode"
            SIGN_UP_TIME = "signupTime"
            SOCIAL_MEDIA = "socialMedia"
            TWITTER = "twitter"
            UID = "uid"
            USER_NAME = "username"
            VERSION_CODE = "versionCode"
            VERSION_NAME = "versionName"
            QR_CODE = "qrCode"
            FCM_TOKEN = "fcmToken"
            LAST_ACTIVE = "lastActive"
            COUNTRY = "country"
            PHONE_NUMBER = "phoneNumber"
            NAME = "name"
            NEWBIE = "isNewbie"
            PLATFORM = "platform"
            VERSION_NAME = "versionName"
            PHOTO_URL = "photoURL"
            LARGE_PHOTO_URL = "largePhotoURL"
            VERSION_CODE = "versionCode"
            PACKAGE_NAME = "packageName"
            APP_INFO = "appInfo"
            EMAIL = "email"
            UID = "uid"
            FIRST_NAME = "firstName"
            LAST_NAME = "lastName"
            GENDER = "gender"
            USER_NAME = "username"
            INVITE_CODE = "inviteCode"
            SIGN_UP_TIME = "signupTime"
            OTHER_USER = "otherUser"
            PROFILE_ACTION = "action"
            SOCIAL_MEDIA = "socialMedia"
            COLLECTION_NAME = "Users"
            PROFILE = "profile"
            ID = "id"
            INSTAGRAM = "instagram"
            TWITTER = "twitter"
            BIO = "bio"
            DOB = "dob"

        }

        /**
         * Null when the user document does not exist.
         */
        fun from(snapshot: DocumentSnapshot): User? = snapshot.toObject(User::class.java)

    }


}
