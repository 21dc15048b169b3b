/*
 * Sends app analytics to three backends: a Google Analytics tracker, Firebase Analytics and
 * Mixpanel. One shared instance comes from with(); its constructor builds all three clients, and
 * when a user id is stored it identifies that user on each and fills the Mixpanel profile.
 * logScreenView, the three-string logEvent and logSocialEvent send to Google Analytics and
 * Firebase, while the JSONObject and map logEvent overloads, the increment helpers, the timing
 * pair and setNewCoinsOnProfile send only to Mixpanel. The companion's strings are event names,
 * and the string value, not the constant's name, is what a backend records.
 */
package com.galnolio.playtq.utils

import android.content.Context
import android.os.Bundle
import android.util.Log
import com.galnolio.playtq.R
import com.google.android.gms.analytics.GoogleAnalytics
import com.google.android.gms.analytics.HitBuilders
import com.google.android.gms.analytics.Tracker
import com.google.firebase.analytics.FirebaseAnalytics
import com.google.gson.Gson
import com.mixpanel.android.mpmetrics.MixpanelAPI
import org.json.JSONObject
import timber.log.Timber

/**
 * The context is not kept as a field; it is only used while constructing, to get the three clients
 * and to read Prefs.
 */
class TQAnalytics(context: Context) {

    companion object {
        /**
         * Shared instance handed out by with(); null until the first call, then replaced only by
         * with().
         */
        private var tqAnalyticsInstance: TQAnalytics? = null
        /**
         * User id the current instance was built with; it can be the empty string when the first
         * call happened before any id was stored.
         */
        private var tqAnalyticsUserId: String? = null

        /**
         * Creates the shared instance lazily on first call, and again with the given context when
         * the stored user id changes to a non-empty value. Otherwise later context arguments are ignored.
         */
        fun with(context: Context): TQAnalytics {
            val userId = Prefs.with(context).userId
            // Example: the first call with no saved id builds an instance and stores "", so init
            // identifies nobody. After login saves "u7", "u7" is non-empty and differs from "", so
            // a new instance is built and identifies "u7". If the id later goes back to "", the
            // "u7" instance stays in use.
            if (tqAnalyticsInstance == null || (userId != "" && userId != tqAnalyticsUserId)) {
                tqAnalyticsInstance = TQAnalytics(context)
                tqAnalyticsUserId = userId
            }
            // Cannot be null here, because the branch above assigns the field whenever it was
            // null.
            return tqAnalyticsInstance!!
        }

        /**
         * Plain vals rather than const, read through the companion; none of these strings is sent
         * unless a caller passes it to one of the logging methods.
         */
        val CLOSE_BUY_INTO_GAME = "BuyIntoGame"
        val NOTIFICATION_VIEW = "NotificationView"
        val SEARCH_VIEW = "SearchView"
        val CHALLENGE_CHAT_SENT = "ChallengeChatSent"
        val GAME_CHAT_SENT = "GameChatSent"
        val COMMENT_SENT_WITH_MENTIONS = "CommentSentWithMentions"
        val ATTEMPT_TO_MENTION = "AttemptToMention"
        val REPLY_TAPPED = "ReplyTapped"
        val PROFILE_UPDATED = "ProfileUpdated"
        val PROFILE_PICTURE_UPDATED = "ProfilePictureUpdated"
        val EDIT_PROFILE_BUTTON_TAPPED = "EditProfileTapped"
        val MESSAGE_BUTTON_TAPPED = "MessageButtonTapped"
        val SHOW_FOLLOWERS = "ShowFollowers"
        val SHOW_FOLLOWING = "ShowFollowing"
        val FOLLOW_USER = "FollowUser"
        val UNFOLLOW_USER = "UnfollowUser"
        val OTHER_USER_PROFILE_VIEWED = "OtherUserProfileView"
        val STORY_SLIDE_LOAD_TIME = "StorySlideLoadTime"
        val DM_SENT = "DMSent"

        val HOME_VIEW = "HomeView"
        val PROFILE_VIEW = "ProfileView"
        val LEADERBOARD_VIEW = "LeaderboardView"

        val STORY_SLIDE_HOLD = "StorySlideHold"
        val VIDEO_VIEWED = "VideoViewed"
        val ARTICLE_VIEWED = "ArticleViewed"
        val COMMENT_VIEWED = "CommentViewed"
        val POST_VIEWED = "PostViewed"
        val SHARE_STORY = "ShareStoryTapped"
        /**
         * Unlike the CamelCase names above, these two contain spaces; backends keep every distinct
         * string as a separate event.
         */
        val STORY_COMPLETED = "Expo Story Completed"
        val STORY_SLIDE_VIEW = "Expo Story Slide View"
        val COMMENT_ON_POST = "CommentOnPostButtonTapped"
        val LIKE_POST = "LikePostButtonTapped"
        val UNLIKE_POST = "UnlikePostButtonTapped"
        val LIKE_STORY = "LikeStoryButtonTapped"
        val UNLIKE_STORY = "UnlikeStoryButtonTapped"
        val LIKE_POST_COMMENT = "LikePostCommentButtonTapped"
        val UNLIKE_POST_COMMENT = "UnlikePostCommentButtonTapped"
        val LIKE_STORY_COMMENT = "LikeStoryCommentButtonTapped"
        val UNLIKE_STORY_COMMENT = "UnlikeStoryCommentButtonTapped"
        val COMMENT_SENT = "CommentSent"
        val SHARE_POST = "SharePostTapped"
        val OPEN_LINK_TO_POST = "OpenLinkToPostTapped"
        val CLOSE_SCREEN = "CloseScreenTapped"
        val MORE_OPTION_TAPPED = "MoreOptionButtonTapped"

        val POST_CARD_TAPPED = "NewsFeedPostTapped"
        val VIDEO_CARD_TAPPED = "VideoCardTapped"

        val USE_EXTRA_LIFE_ERROR = "UseExtraLifeError"
        val USE_EXTRA_LIFE = "UseExtraLifeView"
        val BUY_EXTRA_LIFE = "BuyExtraLifeView"

        val LITE_QUESTION_VIEW = "TQLiteQuestionView"
        val LITE_ANSWER_VIEW = "TQLiteAnswerView"
        val LITE_FACT_VIEW = "TQLiteFactView"
        val LITE_OPTION_CHOSEN = "TQLiteOptionChosen"
        val LITE_OPTION_TIMEOUT = "TQLiteOptionTimeout"

        /**
         * From here on, names are space-separated words instead of CamelCase.
         */
        val SIGNUP_ATTEMPTED = "Signup Attempted"
        val SIGN_IN_ATTEMPTED = "Signin Attempted"
        val SIGNUP_SUCCESS = "Signup Success"
        val SIGN_IN_SUCCESS = "Signin Success"
        val NEW_SIGNUP = "New User Signed Up"
        val SIGNUP_PAGEVIEW = "Signup Pageview"
        val SIGN_IN_PAGEVIEW = "Signin Pageview"
        val RESEND_CODE = "Resend Code"
        val OTP_PAGEVIEW = "OTP Pageview"
        val OTP_CONTINUE = "OTP Continue"
        val ALT_SIGNUP_METHOD = "Alt SignUp Clicked"
        val INTERESTS_PAGEVIEW_ONB = "Onb Interests Pageview"
        val INTERESTS_SELECTED = "Interest Selected"
        val ONB_NEWSFEED_PAGEVIEW = "Onb Newsfeed Pageview"
        val READY_TO_SCROLL = "Ready Clicked"
        val FAB_CLICKED = "FAB Clicked"
        val NEW_GAMEPAGE_VIEW = "New Game Pageview"
        val CONTACT_TAB_CLICKED = "Contacts Tab Clicked"
        val CONTACT_TAB_INVITE_CLICKED = "Contacts Tab Invite Clicked"
        val FRIENDS_TAB_CLICKED = "Friends Tab Clicked"
        val PLAY_RANDOM_CLICKED = "Play Random Clicked"
        val PLAY_USER_CLICKED = "Play User Clicked"
        val OutgoingChallengeRequest = "Outgoing Challenge Request"
        val IncomingChallengeRequest = "Incoming Challenge Request"
        val MATCH_WITH_RANDOM_AFTER_TIMEOUT = "Matched With Random After Timeout"
        val CHALLENGE_STARTED = "Challenge Started"
        val CHALLENGE_CONCLUDED = "Challenge Concluded"
        val LEARN_MORE_VIEW_ALL_CLICKED = "Learn More View All Clicked"
        val LEARN_MORE_PREVIEW_CLICKED = "Learn More Preview Clicked"
        val OPPONENT_PROFILE_PIC_CLICKED = "Opponent Profile Pic Clicked"
        val PLAY_SOMEONE_ELSE = "Play Someone Else"
        val REMATCH_CLICKED = "Rematch Clicked"
        val CHALLENGE_QUESTION_VIEWED = "Challenge Question Viewed"
        val CHALLENGE_QUESTION_ANSWERED = "Challenge Question Answered"
        val CHALLENGE_QUESTION_TIME_OUT = "Challenge Question Timed Out"
        val EXTRA_LIFE_USE_POPUP_VIEW = "Extra Life Use Popup View"
        val EXTRA_LIFE_USED = "Extra Life Used"
        val COINS_USED = "Coins Used"
        val EXTRA_LIFE_PURCHASED = "Extra Life Purchased"
        val CLAIM_PRIZE = "Claim Prize"
        val COINS_EARNED = "Coins Earned"
        val IQ_POINTS_EARNED = "IQ Points Earned"
        val LEVEL_UP_PRIZE_CLAIMED = "Level Up Prize Claimed"
        val PAY_WITH_A_NEW_CARD_CLICKED = "Pay With A New Card Clicked"
        val BUY_COINS_WITH_NEW_CARD = "Buy Coins With New Card"
        val NEW_CARD_PAY_BUTTON_CLICKED = "New Card Pay Button Clicked"
        val BUY_LIVES_POPUP_VIEW = "Buy Lives Popup View"
        val BUY_COINS_WITH_CARD = "Buy Coins With Card"
        val BUY_COINS_WITH_APP_STORE = "Buy Coins With App/Play Store"
        val BUY_COINS_POPUP = "Buy Coins Popup"
        val COINS_BUNDLE_SELECTED = "Coins Bundle Selected"
        val CHAT_SENT = "Chat Sent"
        val LIVE_GAME_BUY_IN_POPUP = "Live Game Buy In Popup"
        val LIVE_GAME_BUY_IN_PURCHASED = "Live Game Buy In Purchased"
        val JOIN_GAME_CLICKED = "Join Game Clicked"
        val COINS_HUD_CLICKED = "Coins HUD Clicked"
        val MESSAGES_CLICKED = "Messages Clicked"

        val VIDEO_VIEWER_VIEW_MONITOR = "Video Viewer View Monitor"
        val VIDEO_DOUBLE_TAP_TO_LIKE = "Video Double Tap To Like"
        val VIDEO_LONG_TAP = "Video Long Tap"
        val VIDEO_PAUSED = "Video Paused"
        val VIDEO_PLAYED = "Video Played"

        val LEADERBOARD_CLICKED = "Leaderboard Clicked"
        val SEARCH_CLICKED = "Search Clicked"
        val HOME_CLICKED = "Home Clicked"
        val NOTIFICATIONS_CLICKED = "Notifications Clicked"
        val PROFILE_CLICKED = "Profile Clicked"

        val PROFILE_VIEWED = "Profile Viewed"
        val MY_PROFILE_VIEWED = "MyProfile Viewed"

        val FOLLOW  = "Follow"
        val MESSAGE_FROM_PROFILE = "Message From Profile"
        val UNFOLLOW  = "Unfollow"
        /**
         * The trailing underscore separates these from SHOW_FOLLOWING and SHOW_FOLLOWERS above,
         * whose strings have no space, so the two sets record as different events.
         */
        val SHOW_FOLLOWING_ = "Show Following"
        val SHOW_FOLLOWERS_ = "Show Followers"

        val SHOW_MY_FOLLOWINGS = "Show My Following"
        val SHOW_MY_FOLLOWERS = "Show My Followers"

        val SETTINGS_CLICKED = "Settings Clicked"
        val GET_HELP_CLICKED = "Get Help Clicked"
        val NOTIFICATION_SETTINGS_CLICKED = "Notification Settings Clicked"
        val WINNINGS_CLICKED = "Winnings Clicked"
        val TQCODE_CLICKED = "TQCode Clicked"

        val COINS_PURCHASED = "Coins Purchased"
        val PLAY_BREAK_CLICK = "Play On Take A Break Clicked"

        val LIST_VIEW = "List View"
        val LIST_CLICKED = "List Clicked"

        val LIKE_CLICKED = "Like Clicked"
        val UN_LIKE_CLICKED = "Unliked Clicked"
        val COMMENT_CLICKED = "Comment Clicked"
        val SHARE_CLICKED = "Share Clicked"

        val DEEP_VIEW = "Deep View"
        val COMMENT_VIEW = "Comment View"
        val COMMENT_POSTED = "Comment Posted"
        val COMMENT_LIKED = "Comment Liked"
        val COMMENT_UNLIKED = "Comment UnLiked"
        val COMMENT_DELETED = "Comment Deleted"
        val SLIDER_CLICKED = "Slider Clicked"
        val END_OF_GAME_SHARE = "End Of Game Share"
        val SHARING_EVENTS = "TQ Code Share"
        val ONB_SLIDER_VIEW = "Onb Slider View"
        val SCREENSHOT = "Took Screenshot"
        val PUSH_NOTIFICATION = "Push Notification"

        val TWITTER_CHALLENGE_BUTTON = "Twitter Challenge Button Clicked"
        val TWITTER_CHALLENGE_SHARE = "Twitter Challenge Share"

    }

    private val mFirebaseAnalytics: FirebaseAnalytics = FirebaseAnalytics.getInstance(context)
    private val sAnalytics: GoogleAnalytics = GoogleAnalytics.getInstance(context)
    /**
     * Tracker settings come from the global_tracker XML resource; this one tracker carries every
     * Google Analytics hit from this class.
     */
    private val sTracker: Tracker = sAnalytics.newTracker(R.xml.global_tracker)
    /**
     * The Mixpanel client is obtained for the token in Common.mixpanelToken.
     */
    private val mixpanel: MixpanelAPI = MixpanelAPI.getInstance(context, Common.mixpanelToken)

    init {
        // Runs once per instance; with() makes a new instance once a new user id is saved. Nothing
        // is set while the stored id is empty.
        if (Prefs.with(context).userId != "") {
            // "&uid" is the Google Analytics user id parameter; set on the tracker, it is attached
            // to every later hit this tracker sends.
            sTracker.set("&uid", Prefs.with(context).userId);
            mFirebaseAnalytics.setUserId(Prefs.with(context).userId)
            // Identifies the user for tracked events and, on the next line, for the people profile
            // that later people.increment and people.set calls update.
            mixpanel.identify(Prefs.with(context).userId)
            mixpanel.people.identify(Prefs.with(context).userId)
            // Keys with a leading "$" are Mixpanel's reserved profile fields; the backslash keeps
            // Kotlin from reading "$" as a template. "username" is a custom field.
            val json = HashMap<String, Any>()
            json["\$first_name"] = Prefs.with(context).firstName
            json["\$last_name"] = Prefs.with(context).lastName
            json["\$name"] = Prefs.with(context).currentUserName
            json["\$email"] = Prefs.with(context).email
            json["\$phone"] = Prefs.with(context).userPhone
            json["username"] = Prefs.with(context).username
            mixpanel.people.setMap(json)
        }
    }

    /**
     * The screen name is stored on the tracker, so later hits from this tracker also carry it
     * until another screen is logged.
     */
    fun logScreenView(screenName: String) {
        sTracker.setScreenName(screenName)
        sTracker.send(HitBuilders.ScreenViewBuilder().build())
    }

    /**
     * Example: ("Coins Used", "tap", "hud") becomes a Google Analytics event with category "Coins
     * Used", action "tap" and label "hud", plus a Firebase event "Coins Used" with params
     * action=tap and label=hud. Mixpanel gets nothing.
     */
    fun logEvent(eventName: String, eventProperty: String, propertyValue: String) {
        sTracker.send(
            HitBuilders.EventBuilder()
                .setCategory(eventName)
                .setAction(eventProperty)
                .setLabel(propertyValue)
                .build()
        )

        val bundle = Bundle()
        bundle.putString("label", propertyValue)
        bundle.putString("action", eventProperty)
        mFirebaseAnalytics.logEvent(eventName, bundle);

    }

    /**
     * Any exception from track is caught and dropped without logging, so the caller never sees a
     * failure.
     */
    fun logEvent(eventName: String, props: JSONObject) {
        try {
            mixpanel.track(eventName, props)
        } catch (e: Exception) {
        }
    }

    /**
     * A call with only an event name resolves here, because data defaults to null; the Timber line
     * logs every event at error level, with null data shown as "null".
     */
    fun logEvent(eventName: String, data: Map<String, Any>? = null) {
        Timber.e("Event %s data %s", eventName, Gson().toJson(data))
        try {
            if (data == null) {
                mixpanel.track(eventName)
            } else {
                // Each map entry is copied into a JSONObject. If put throws, for example on a NaN
                // or infinite Double, the event is not sent and only the stack trace is printed.
                val jsonRow = JSONObject()
                for ((key, value) in data) {
                    jsonRow.put(key, value)
                }
                mixpanel.track(eventName, jsonRow)
            }
        } catch (e: java.lang.Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Example: ("Twitter", "share", "post42") sends a Google Analytics social hit (Twitter, share,
     * post42) and a Firebase "share" event with network and target. Through the three-string
     * logEvent it also sends a second Google Analytics event, category "SocialShare", action
     * "share", label "Twitter", and a Firebase "SocialShare" event. The action appears only in the
     * second pair, and the target only in the first pair.
     */
    fun logSocialEvent(socialNetwork: String, action: String, target: String) {
        sTracker.send(
                HitBuilders.SocialBuilder()
                        .setNetwork(socialNetwork)
                        .setAction(action)
                        .setTarget(target)
                        .build())

        val bundle = Bundle()
        bundle.putString("network", socialNetwork);
        bundle.putString("target", target);
        mFirebaseAnalytics.logEvent("share", bundle);
        logEvent("SocialShare", action, socialNetwork)
    }

    /**
     * Adds 1.0 to a numeric property on the identified Mixpanel profile. Property names here
     * differ in case, such as "challenge requests" and "Accepted Challenge Requests", so each is a
     * separate profile property.
     */
    fun trackChallengeInitiations() {
        mixpanel.people.increment("Challenge Initiation", 1.0)
    }

    fun trackChallengeRequests() {
        mixpanel.people.increment("challenge requests", 1.0)
    }

    fun trackAcceptedChallengeRequests() {
        mixpanel.people.increment("Accepted Challenge Requests", 1.0)
    }

    fun trackRejectedChallengeRequests() {
        mixpanel.people.increment("Rejected Challenge Requests", 1.0)
    }

    fun trackChallengeSessions() {
        mixpanel.people.increment("challenge sessions", 1.0)
    }

    fun trackRoundsPlayed() {
        mixpanel.people.increment("rounds played", 1.0)
    }

    /**
     * Mixpanel starts a timer for this name; the next track of the same name adds the elapsed time
     * as a duration. That track can come from stopTimeTrack or from any Mixpanel logEvent
     * overload.
     */
    fun startTimeTrack(event: String) {
        mixpanel.timeEvent(event)
        Log.e(TQAnalytics::class.java.simpleName, "timeEvent :: ${event}")
    }

    /**
     * If startTimeTrack was not called first with the same name, this is recorded as an ordinary
     * event with no duration.
     */
    fun stopTimeTrack(event: String) {
        mixpanel.track(event)
        Log.e(TQAnalytics::class.java.simpleName, "EO timeEvent :: ${event}")
    }

    /**
     * Overwrites the profile value instead of adding to it; a balance of 250 is stored as 250.0.
     */
    fun setNewCoinsOnProfile(coinsBalance: Int) {
        Timber.e("Track coins balance" + " " + coinsBalance)
        mixpanel.people.set("Coins Balance", coinsBalance.toDouble())
    }

}
