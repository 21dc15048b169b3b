/*
 * Models a pushed or local notification with a title, a body, a type, optional MetaData and a
 * creation time that the server sets. Besides the stored fields, itemSection and itemRowType let
 * one list mix rows of different kinds. The companion gathers Firestore collection and field-name
 * keys, notification type strings, OPENED and DELIVERED status strings, a topic name, row type
 * codes and action names.
 */
package com.galnolio.playtq.models

import com.galnolio.playtq.utils.constants.FirebaseConstants
import com.google.firebase.firestore.ServerTimestamp

import java.util.Date

class Notification {
    var id: String? = null
    var title: String? = null
    var body: String? = null
    var saveNotification:String? = null
    /**
     * Firestore fills this with the server's time when it writes a document where the field is
     * still null.
     */
    @ServerTimestamp
    var createdAt: Date? = null
    var type = FirebaseConstants.NOTIFICATION.LOCAL
    var metaData: MetaData? = null
    var personal = false

    // marks the type of row it is
    var itemSection = 0
    var itemRowType = 0

    companion object {
        var COLLECTION_PATH = "Notifications"
        var TITLE = "title"
        var BODY = "body"
        var TYPE = "type"
        var CREATED_AT = "createdAt"
        var META_DATA = "metaData"
        /**
         * The dotted path reaches userId inside the nested metaData map, so a query can filter on
         * it directly.
         */
        var META_DATA_USER_ID = "metaData.userId"

        var IS_PERSONAL = "isPersonal"

        var UPGRADE_TYPE = "APP_UPDATE"
        var DAILY_EXPO_TYPE = "EXPO"
        var CHALLENGE_TYPE = "CHALLENGE"
        var PERSONAL_TYPE = "PERSONAL"
        var CLAIM_PRIZE = "CLAIM_PRIZE"
        var GOING_LIVE = "GOING_LIVE"
        var INFORMATIONAL = "INFORMATIONAL"
        var LOCAL = "LOCAL"

        const val OPENED = "OPENED"
        const val DELIVERED = "DELIVERED"
        const val SAVE_NOTIFICATION = "saveNotification"
        const val DATA = "data"
        const val ID = "id"

        const val GENERAL_TOPIC = "PublicAndroid"

        /**
         * These three row codes differ from one another, so a row's itemRowType can tell a header,
         * a notification and a divider apart.
         */
        const val HEADER_ROW = 7
        const val NOTIFICATION_ROW = 77
        const val DIVIDER = 777

        const val PLAY_ANYTIME_CHALLENGE = "ANYTIME_CHALLENGE"
        const val LIKE_STORY_COMMENT = "LIKE_STORY_COMMENT"
        const val DIRECT_MESSAGE = "DIRECT_MESSAGE"
        const val USER_PROFILE = "USER_PROFILE"
        val POST_COMMENT_ACTION = "POST_COMMENT_ACTION"
        const val NEWS_CURATION = "NEWS_CURATION"
        val SINGLE_NEWS = "SINGLE_NEWS"
        val SINGLE_NEWS_DEEP_VIEW = "SINGLE_NEWS_DEEP_VIEW"

        /**
         * This map lives in the companion, so every instance shares it, and it stays null until
         * some code assigns it.
         */
        var typeMessages: Map<String, String>? = null
    }
}
