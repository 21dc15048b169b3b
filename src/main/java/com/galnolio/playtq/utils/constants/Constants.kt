/*
 * Holds the app's fixed strings in one object: user-facing messages, loading state names, keys
 * that pass values between screens, and analytics action and label names. Members declared const
 * val are compile-time constants, so each use copies the literal into the calling code, and
 * changing one means rebuilding those callers. The single plain val is instead read through the
 * object at run time.
 */
package com.galnolio.playtq.utils.constants

object Constants {
    const val INVALID_SELECTED_IMAGE = "Invalid image selected, please try again"
    const val IMAGE_SELECTION_ERROR = "An error occurred while selecting image, please try again"

    /**
     * These four state names are plain strings, so any comparison against them matches only on
     * exact spelling and case.
     */
    const val LOADING = "loading"
    const val LOADED = "loaded"
    const val NO_CONTENT = "no_content"
    const val LOADING_INITIAL = "loading_initial"

    const val DOUBLE_TAP = "double_tap"

    const val OPEN_KEYBOARD = "open_keyboard"

    const val TO_ARTICLE_SCREEN = "to_article_screen"
    const val NEWS_FEED = "news_feed"

    const val CHALLENGER_NAME = "challenger_name"
    const val CHALLENGE_SCORE = "challenger_score"

    const val GAME_SCHEDULE = "game_schedule"

    const val IS_GAME_OVER = "is_game_over"

    const val ROUND_ID = "round_id"
    const val ROUND_SCORE = "round_score"

    const val NO_OF_LIVES = "no_of_lives"
    const val NO_OF_INVITES = "no_of_invites"

    const val GAME_SCHEDULE_ID = "schedule_id"
    const val SHOW_PLAY_ANYTIME = "show_play_anytime"

    const val HAS_NO_BANK_ACCOUNT = "has_bank_account"
    const val USER_ON_LEADER_BOARD = "user_on_leaderboard"
    const val TOP_ON_LEADER_BOARD = "top_on_leaderboard"

    /**
     * Declared as a plain val rather than const val, so it is not a compile-time constant. It
     * cannot be used where Kotlin demands a constant, such as an annotation argument, and each
     * read goes through the object's getter.
     */
    val START_AT: String = "start_at"

    const val STATUS_NOTIFICATION_UNREAD = "unread"
    const val STATUS_NOTIFICATION_READ = "read"

    const val MESSAGE_VERIFYING_SMS = "Verifying sms code automatically"
    const val MESSAGE_VERIFYING_PHONE_NUMBER = "Verifying phone..."
    const val MESSAGE_INVALID_PHONE = "Please check your phone number and try again"
    const val MESSAGE_INVALID_VERIFICATION_CODE = "Please enter valid verification code and try again"
    const val INTERNET_CONNECTION_ERROR = "Internet connection error"
    const val MESSAGE_CHECK_NETWORK = "Please check your Internet connection and try again"
    const val MESSAGE_RESEND_VERIFICATION = "Resending verification code"
    const val VERIFICATION_CODE_SENDING = "Sending verification code"
    const val MESSAGE_VERIFYING_CODE = "Verifying code"
    const val MESSAGE_LOADING = "Loading..."
    const val MESSAGE_CREATING_PROFILE_INFO = "Creating your profile info"
    const val MESSAGE_NAME_REQUIRED = "Please enter your name and try again"
    /**
     * Format pattern for the upload percentage: %.0f needs a Float or Double and rounds it to no
     * decimals, and %% prints a literal percent sign. Formatting 42.6 gives "Image upload 43%
     * done", while passing an Int makes String.format throw IllegalFormatConversionException.
     */
    const val MESSAGE_IMAGE_UPLOAD_PROGRESS = "Image upload %.0f%% done"
    const val MESSAGE_IMAGE_UPLOAD_ERROR = "Error uploading photo, please try again"
    const val MESSAGE_PROFILE_IMAGE_UPLOAD = "Uploading profile image"
    const val MESSAGE_APPLICATION_ERROR = "An error has occurred, please close the app and try again"
    const val NEW_NOTIFICATION = "New Notification"
    const val FRIEND = "friends"

    const val WHATSAPP_LAUNCH_ERROR = "There was an error launching WhatsApp on your phone"

    // Notification Constants
    const val KEY_NOTIFICATION_TITLE = "NotificationTitle"
    const val KEY_NOTIFICATION_BODY = "NotificationBody"

    // Analytics :: Phone Verification
    const val ANALYTICS_ACTION_CODE_VERIFICATION = "SendVerificationCode"
    const val ANALYTICS_ACTION_VERIFY_CODE = "VerifyCode"
    const val ANALYTICS_LABEL_PHONE = "Phone number submission"
    const val ANALYTICS_LABEL_RESEND_CODE = "Resend verification code"
    const val ANALYTICS_LABEL_CODE_SUBMISSION = "Code submission"

    // Analytics :: Facebook
    const val ANALYTICS_ACTION_FACEBOOK_CONNECT = "FacebookConnect"
    const val ANALYTICS_ACTION_CONTINUE = "Continue"
    const val ANALYTICS_LABEL_CONTINUE__PRESSED = "Continue button pressed"
    const val ANALYTICS_LABEL_PROFILE_PULL = "Facebook profile pulled"
    const val ANALYTICS_ACTION_IMAGE_UPLOAD = "ImageUpload"
    const val ANALYTICS_LABEL_IMAGE_UPLOAD_SUCCESS = "Image upload completed"
    const val ANALYTICS_EVENT_RATING = "RatingPlaystore"
    const val ANALYTICS_EVENT_LOGIN = "Login"

}
