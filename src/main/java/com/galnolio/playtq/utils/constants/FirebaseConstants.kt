/*
 * Names the backend collections, document ids, field keys and topics, with one nested object per
 * collection so each collection's path sits beside its field names. Several groups declare
 * COLLECTION_PATH and some field names as var, so any code may reassign them at run time, and
 * every later read sees the new value. NOTIFICATION also fills a map from notification type to
 * button text the first time that object is accessed.
 */
package com.galnolio.playtq.utils.constants

object FirebaseConstants {

    /**
     * The same "scheduleId" string is repeated in three nested objects; each is a separate
     * constant, so editing one leaves the others unchanged.
     */
    const val SCHEDULE_ID = "scheduleId"
    const val REFERENCE_ID = "reference_id"

    object USER {
        const val COLLECTION_PATH = "Users"
    }

    object PUBLISHER {
        const val PUBLISHER_PATH = "Publishers"
        const val IS_LIVE = "isLive"
        const val DOCUMENT_ID = "triviaquest"
    }

    object WINNERS {
        const val COLLECTION_PATH = "Winners"
    }

    object DEVICES {
        const val COLLECTION_PATH = "Devices"
        const val USERS = "users"
    }

    object QUIZ_SESSION {
        const val COLLECTION_PATH = "QuizSessions"
    }

    object CHALLENGE_REQUEST {
        const val COLLECTION_PATH = "ChallengeRequests"
    }

    object CHALLENGE_SUGGESTION {
        const val COLLECTION_PATH = "ChallengeSuggestions"
    }

    object DEVICE_TRACKING {
        const val COLLECTION_PATH = "DeviceTracking"
    }

    object CHALLENGE_SESSION {
        const val ACTIVE = "active"

        var COLLECTION_PATH = "ChallengeSessions"
        var PARTICIPANTS = "participants"
        const val SCHEDULE_ID = "scheduleId"
    }

    object DAILY_EXPO {
        var COLLECTION_PATH = "DailyExpo"
        const val SCHEDULE_ID = "scheduleId"
        const val CREATED_AT = "createdAt"
    }

    object LEADERBOARD {
        var COLLECTION_PATH = "Leaderboard"
        const val SCHEDULE_ID = "scheduleId"
        const val SCORE = "score"
        const val DURATION = "duration"
    }

    object RATING {
        var COLLECTION_PATH = "Rating"
        var PLAYSTORE = "PLAYSTORE"
        var PREDEFINED = "PREDEFINED"
        var OTHERS = "PREDEFINED_OTHERS"
        const val PLAYSTORE_CUSTOM = "PLAYSTORE_CUSTOM"
        const val USER_ID = "userId"
        const val TO_RATE = "toRate"
    }

    object CLAIM_PRIZE {
        const val COLLECTION_PATH = "ClaimablePrizes"
        const val USER_ID = "userId"
        /**
         * The dotted field path reaches the claimed field nested inside prize rather than a
         * top-level field.
         */
        const val PRIZE_CLAIMED = "prize.claimed"
        const val CREATED_AT = "createdAt"
    }

    object NOTIFICATION {
        var COLLECTION_PATH = "Notifications"

        const val ID = "id"
        var TYPE = "type"
        var CREATED_AT = "createdAt"
        var META_DATA = "metaData"
        var META_DATA_USER_ID = "metaData.userId"

        var BODY = "body"
        var TITLE = "title"
        var IS_PERSONAL = "isPersonal"
        /**
         * Filled by the init block below when NOTIFICATION is first used. It is nullable, so
         * readers must handle null. Types without an entry, such as DAILY_EXPO_TYPE and LOCAL,
         * look up to null.
         */
        var typeMessages: MutableMap<String, String>? = hashMapOf<String, String>()

        var UPGRADE_TYPE = "APP_UPDATE"
        var DAILY_EXPO_TYPE = "EXPO"
        var CHALLENGE_TYPE = "CHALLENGE"
        var PERSONAL_TYPE = "PERSONAL"
        var CLAIM_PRIZE = "CLAIM_PRIZE"
        var GOING_LIVE = "GOING_LIVE"
        var INFORMATIONAL = "INFORMATIONAL"
        var LOCAL = "LOCAL"

        /**
         * Must stay below the type declarations, because object properties initialize in source
         * order; above them, the map would be keyed by still-null values. Keys are the type
         * strings as they stand at that moment, so reassigning a type var afterwards leaves its
         * entry under the old string.
         */
        init {
            typeMessages!![CHALLENGE_TYPE] = "Accept Challenge"
            typeMessages!![PERSONAL_TYPE] = "Okay, Thanks"
            typeMessages!![UPGRADE_TYPE] = "Download now"
            typeMessages!![CLAIM_PRIZE] = "Claim Now"
            typeMessages!![INFORMATIONAL] = "Okay, Thanks"
            typeMessages!![GOING_LIVE] = "Play now"
        }
    }

    object NOTIFICATION_ANALYTICS {
        var COLLECTION_PATH = "NotificationAnalytics"
        const val DELIVERED = "DELIVERED"
        const val OPEN_FROM_OS = "OPEN_FROM_OS"
        const val OPEN_IN_APP = "OPEN_IN_APP"
    }

    const val TIME_IN_MINS_ON_WAITING_SCREEN = 5

    // Topics
    const val GENERAL_TOPIC = "PublicAndroid"

    const val GAME_IS_LIVE = "game_is_lve"

    const val IN_APP_NOTIFICATION = "com.galnolio.playtq.IN_APP_NOTIFICATION"
}
