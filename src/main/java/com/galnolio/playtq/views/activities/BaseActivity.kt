/*
 * Abstract base activity that its subclasses extend to share startup setup, lazily created
 * activity-scoped ViewModels, a connectivity poll, and the routing of in-app notifications,
 * challenge invites, live-game starts, rating prompts and scanned profile codes. An in-app
 * broadcast carries a JSON Notification: challenge invites go through startPlayAnytime, and other
 * types become an InAppDialog whose click calls onInAppClicked, which marks the notification read,
 * opens a screen and logs analytics. Most screens are fragments added onto the back stack in
 * R.id.main_host_fragment, so subclass layouts need that container. Prefs values (user id,
 * in-a-game flags, processed challenges) decide what is shown, and onCreate has to run first
 * because it starts the poll that onDestroy stops.
 */
package com.galnolio.playtq.views.activities

import android.app.AlertDialog
import android.app.ProgressDialog
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.content.pm.ActivityInfo
import android.content.res.Configuration
import android.graphics.BitmapFactory
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.os.Handler
import android.os.Process
import android.util.Log
import android.view.WindowManager
import android.widget.Toast

import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.app.AppCompatDelegate
import androidx.core.content.ContextCompat
import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProviders

import com.galnolio.playtq.MyApplication
import com.galnolio.playtq.R
import com.galnolio.playtq.data.service.FirebaseService
import com.galnolio.playtq.feed.view.HomeScreen
import com.galnolio.playtq.feed.view.MorningCoffee
import com.galnolio.playtq.feed.view.NewsFeedCommentScreen
import com.galnolio.playtq.feed.view.NewsFeedVideoScreen
import com.galnolio.playtq.feed.view.NewsFeedWebviewScreen
import com.galnolio.playtq.feed.view.NotificationScreen
import com.galnolio.playtq.feed.viewmodel.NewsFeedViewModel
import com.galnolio.playtq.feed.repository.NewsFeedRepository
import com.galnolio.playtq.livegame.view.LiveGameActivity
import com.galnolio.playtq.livegame.viewmodel.LiveGameViewModel
import com.galnolio.playtq.livegame.repository.LiveGameRepository
import com.galnolio.playtq.models.DMActiveConversation
import com.galnolio.playtq.models.GameSchedule
import com.galnolio.playtq.models.Notification
import com.galnolio.playtq.models.Rating
import com.galnolio.playtq.models.User
import com.galnolio.playtq.models.challenge.ChallengeParticipant
import com.galnolio.playtq.models.challenge.ChallengeRequest
import com.galnolio.playtq.playanytime.viewmodel.PlayAnytimeViewModel
import com.galnolio.playtq.playanytime.views.PlayAnytime
import com.galnolio.playtq.playanytime.views.PlayAnytimeActivity
import com.galnolio.playtq.playanytime.repository.PlayAnytimeRepositoryImpl
import com.galnolio.playtq.profile.view.ProfileActivity
import com.galnolio.playtq.profile.viewmodel.ProfileViewModel
import com.galnolio.playtq.profile.repository.UserRepository
import com.galnolio.playtq.repository.DeviceTrackingRepository
import com.galnolio.playtq.repository.NotificationRepository
import com.galnolio.playtq.repository.PrizeClaimRepository
import com.galnolio.playtq.repository.RatingRepository
import com.galnolio.playtq.utils.BaseViewModelFactory
import com.galnolio.playtq.utils.InternetCheck
import com.galnolio.playtq.utils.MiscUtils
import com.galnolio.playtq.utils.Prefs
import com.galnolio.playtq.utils.TQAnalytics
import com.galnolio.playtq.utils.constants.FirebaseConstants
import com.galnolio.playtq.viewmodels.GameViewSharedModel
import com.galnolio.playtq.viewmodels.NotificationViewModel
import com.galnolio.playtq.viewmodels.RatingViewModel
import com.galnolio.playtq.viewmodels.SharedViewModel
import com.galnolio.playtq.views.dialogs.AppUpdateDialog
import com.galnolio.playtq.views.dialogs.InAppDialog
import com.galnolio.playtq.views.dialogs.RatingDialog
import com.galnolio.playtq.views.fragments.DirectMessageScreen
import com.galnolio.playtq.views.fragments.DmActiveConversationScreen
import com.google.android.gms.analytics.GoogleAnalytics
import com.google.firebase.auth.FirebaseAuth
import com.google.gson.Gson
import com.google.zxing.BinaryBitmap
import com.google.zxing.MultiFormatReader
import com.google.zxing.NotFoundException
import com.google.zxing.RGBLuminanceSource
import com.google.zxing.common.HybridBinarizer

import java.io.FileNotFoundException
import java.io.IOException

import timber.log.Timber

abstract class BaseActivity : AppCompatActivity() {

    /**
     * Holds the receiver created by registerInAppReceiver; it is protected so subclasses can reach
     * the same instance.
     */
    protected var broadcastReceiver: BroadcastReceiver? = null
    /**
     * Built on the first showErrorDialog call and reused afterwards, so later calls show the same
     * dialog.
     */
    private var alertDialog: AlertDialog? = null
    /**
     * Created lazily by showLoading and reused across calls; onDestroy dismisses it.
     */
    internal var progressDialog: ProgressDialog? = null
    /**
     * While true, onInAppClicked ignores every tap and only returns 0.
     */
    internal var gameIsLive: Boolean = false
    internal var app: MyApplication = MyApplication.instance
    /**
     * Keeps the dialog made by showRatingDialog; a new dialog replaces it on each prompt.
     */
    private var ratingDialog: RatingDialog? = null

    /**
     * Both lateinit fields are set in checkForConnection, which onCreate calls; onDestroy reads
     * them to stop the poll.
     */
    private lateinit var connectivityRunnable: Runnable
    private lateinit var connectivityHandler: android.os.Handler
    /**
     * One service instance per activity, shared by every repository built below; startPlayAnytime
     * makes its own separate instance.
     */
    internal val firebaseService: FirebaseService by lazy {
        FirebaseService()
    }
    /**
     * ViewModelProviders.of scopes each ViewModel to this activity, so the factory lambda runs
     * only when the store has no instance of that class yet, and the same object survives
     * configuration changes. Every property below follows this pattern.
     */
    internal val sharedViewModel: SharedViewModel by lazy {
        ViewModelProviders.of(this, BaseViewModelFactory {
            SharedViewModel()
        }).get(SharedViewModel::class.java)
    }
    internal val gameViewShareModel: GameViewSharedModel by lazy {
        ViewModelProviders.of(this, BaseViewModelFactory {
            GameViewSharedModel()
        }).get(GameViewSharedModel::class.java)
    }

    internal val newsFeedViewModel: NewsFeedViewModel by lazy {
        ViewModelProviders.of(this, BaseViewModelFactory {
            NewsFeedViewModel(NewsFeedRepository(this,firebaseService))
        }).get(NewsFeedViewModel::class.java)
    }

    /**
     * Four repositories share firebaseService; the UserRepository built here is a separate object
     * from the one inside profileViewModel.
     */
    internal val gameViewModel: LiveGameViewModel by lazy {
        ViewModelProviders.of(this, BaseViewModelFactory {
            LiveGameViewModel(PrizeClaimRepository(firebaseService), UserRepository(this, firebaseService), LiveGameRepository(this, firebaseService), DeviceTrackingRepository(firebaseService))
        }).get(LiveGameViewModel::class.java)
    }

    internal val profileViewModel: ProfileViewModel by lazy {
        ViewModelProviders.of(this, BaseViewModelFactory {
            ProfileViewModel(UserRepository(this, firebaseService))
        }).get(ProfileViewModel::class.java)
    }
    internal val playAnytimeViewModel: PlayAnytimeViewModel by lazy {
        ViewModelProviders.of(this, BaseViewModelFactory {
            PlayAnytimeViewModel(PlayAnytimeRepositoryImpl(this, firebaseService))
        }).get(PlayAnytimeViewModel::class.java)
    }


    /**
     * Private because only markNotificationAsRead uses it.
     */
    private val notificationViewModel: NotificationViewModel by lazy {
        ViewModelProviders.of(this, BaseViewModelFactory {
            NotificationViewModel(NotificationRepository(firebaseService, this))
        }).get(NotificationViewModel::class.java)
    }

    internal val ratingViewModel: RatingViewModel by lazy {
        ViewModelProviders.of(this, BaseViewModelFactory {
            RatingViewModel(RatingRepository(firebaseService))
        }).get(RatingViewModel::class.java)
    }

    /**
     * The configuration is copied before adjustFontScale sets fontScale on it, so the object
     * passed in by the system is left unchanged.
     */
    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)
        adjustFontScale(Configuration(newConfig))
        Log.e("onConfiguration", "onConfigurationChanged")
    }

    // Pins the font scale to 1.0 so system font size settings don't affect layouts
    private fun adjustFontScale(configuration: Configuration) {
        // With fontScale 1.0, scaledDensity equals density, e.g. density 2.75 gives scaledDensity
        // 2.75, so sp sizes render exactly like dp sizes.
        configuration.fontScale = 1.0f
        val metrics = resources.displayMetrics
        Timber.e("Width and Height %s %s ", metrics.widthPixels.toString(), metrics.heightPixels.toString())
        val wm = getSystemService(Context.WINDOW_SERVICE) as WindowManager
        // Refreshes the metrics from the default display before scaledDensity is computed from
        // them.
        wm.defaultDisplay.getMetrics(metrics)
        metrics.scaledDensity = configuration.fontScale * metrics.density
        // Applies the pinned scale to the base context's resources, which this activity reads its
        // layouts and dimensions from.
        baseContext.resources.updateConfiguration(configuration, metrics)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Here the live resources configuration itself is modified, unlike onConfigurationChanged,
        // which passes a copy.
        val configuration = resources.configuration
        adjustFontScale(configuration)
        // Below Android 8.0 the activity is locked to portrait; on 8.0 and later no orientation is
        // requested here.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.O) {
            requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
        }

        checkForConnection()

    }

    // Polls connectivity every 10 seconds and updates the shared online state
    private fun checkForConnection() {
        // The no-argument Handler binds to the calling thread's Looper, which is the main thread
        // because onCreate calls this.
        connectivityHandler = android.os.Handler()
        connectivityRunnable = object : Runnable {
            override fun run() {
                InternetCheck { isOnline ->
                    if (isOnline) {
                        sharedViewModel.goOnline()
                    } else {
                        sharedViewModel.goOffline()
                    }
                }
                // The runnable reposts itself right after starting the check, not after the result
                // arrives, so checks start 10 seconds apart however long each takes; the chain
                // continues until onDestroy removes it.
                connectivityHandler.postDelayed(this, 10000)
            }
        }
        // The first check runs 10 seconds after onCreate, not immediately, so the online state
        // stays unchanged until then.
        connectivityHandler.postDelayed(connectivityRunnable, 10000)
    }

    /**
     * Only runs for a non-blank stored user id. The observer is tied to this activity's lifecycle
     * and overwrites the stored JSON each time non-null properties arrive; null emissions leave
     * the previous value in Prefs.
     */
    fun initiateGameProperties() {
        if (Prefs.with(this).userId.isBlank().not()) {
            profileViewModel.getUserGameProperties(Prefs.with(this).userId).observe(this, Observer {
                if (it != null) {
                    Timber.e("Called man")
                    Prefs.with(this).gameProperties = Gson().toJson(it)
                }
            })
        }
    }

    override fun onStart() {
        super.onStart()
        // Analytics start and stop are reported in pairs; the stop is reported before super.onStop
        // so it happens while the activity is still started.
        GoogleAnalytics.getInstance(this).reportActivityStart(this)
    }

    override fun onStop() {
        GoogleAnalytics.getInstance(this).reportActivityStop(this)
        super.onStop()
    }

    /**
     * replace removes whatever fragments are in the container, and nothing goes on the back stack.
     * commitAllowingStateLoss does not throw after onSaveInstanceState, but the change can be lost
     * if the state is later restored.
     */
    protected fun addFragment(containerViewId: Int, fragment: Fragment, fragmentTag: String) {
        supportFragmentManager.beginTransaction().replace(containerViewId, fragment, fragmentTag).commitAllowingStateLoss()
    }

    override fun onWindowFocusChanged(hasFocus: Boolean) {
        super.onWindowFocusChanged(hasFocus)
    }

    /**
     * A second call while the dialog is showing only changes its message. It cannot be cancelled
     * by the user, so hideLoading has to close it.
     */
    protected open fun showLoading(message: String) {
        if (progressDialog == null) {
            progressDialog = ProgressDialog(this)
        }
         progressDialog?.apply {
            isIndeterminate = true
            setMessage(message)
            setCancelable(false)
            setCanceledOnTouchOutside(false)
            show()
        }


    }

    protected open fun hideLoading() {
        // Dismisses only when showing, so repeated calls do nothing once the dialog is gone.
        if (progressDialog!!.isShowing) progressDialog!!.dismiss()
    }

    override fun onDestroy() {
        super.onDestroy()
        progressDialog?.apply {
            dismiss()
        }
        // Removing the callbacks ends the self-reposting poll; without it the runnable would keep
        // running and keep a reference to the destroyed activity.
        connectivityHandler.removeCallbacks(connectivityRunnable)
    }

    override fun onBackPressed() {
        // Matches on the runtime simple class name, so only subclasses named exactly
        // LiveGameActivity or MainActivity ask before exiting; all others get the normal back
        // behaviour.
        if (this::class.java.simpleName == "LiveGameActivity" || this::class.java.simpleName == "MainActivity") {
            showErrorDialog("Exit", "Are you sure you want to close the app?")
        } else super.onBackPressed()
    }

    /**
     * Title and message come from the first call only; later calls re-show the same dialog with
     * that first text. From Lollipop on, the Material light alert theme is used.
     */
    private fun showErrorDialog(title: String, message: String) {
        if (alertDialog == null) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                alertDialog = AlertDialog.Builder(this, android.R.style.Theme_Material_Light_Dialog_Alert).create()
            } else {
                alertDialog = AlertDialog.Builder(this).create()
            }
            alertDialog?.setTitle(title)
            alertDialog?.setIcon(android.R.drawable.ic_dialog_alert)
            alertDialog?.setButton(AlertDialog.BUTTON_POSITIVE, "Yes") { _, _ ->
                try {
                    // Sends the task to the background, runs a shell force-stop for the app's
                    // package, then kills this process; if exec throws an IOException, the stack
                    // trace is printed and the kill is skipped.
                    moveTaskToBack(true)
                    Runtime.getRuntime().exec("am force-stop com.galnolio.playtq")
                    Process.killProcess(Process.myPid())
                } catch (e: IOException) {
                    e.printStackTrace()
                }
            }
            alertDialog?.setButton(AlertDialog.BUTTON_NEGATIVE, "No") { dialog, _ ->
                dialog.cancel()
                dialog.dismiss()
            }
            alertDialog?.setMessage(message)
            // Not cancellable, so only Yes or No closes it.
            alertDialog?.setCancelable(false)
            alertDialog?.show()
        } else {
            alertDialog?.show()
        }
    }

    protected fun registerInAppReceiver() {
        // The intent needs a "data" extra holding a JSON Notification; intents without it are
        // ignored.
        broadcastReceiver = object : BroadcastReceiver() {
            override fun onReceive(context: Context, intent: Intent?) {
                if (intent != null) {
                    if ((intent.hasExtra("data"))) {
                        val notification = Gson().fromJson(intent.getStringExtra("data"), Notification::class.java)
                        Timber.e("Notification %s ", Gson().toJson(notification))
                        // Challenge invites skip the DM and in-game checks below because
                        // startPlayAnytime makes its own processed and in-game checks.
                        if (notification.type == "ANYTIME_CHALLENGE") {
                            startPlayAnytime(notification)
                        } else {
                            // Other types are shown as a dialog only when the DM list is not
                            // visible and the user is not in a game; otherwise they are dropped.
                            if (!isDmOpen() && !Prefs.with(context).isUserInAGame)
                                showInAppNotification(notification)

                        }
                    }
                }
            }
        }
        // RECEIVER_NOT_EXPORTED limits delivery to broadcasts sent from within the app.
        registerReceiver(broadcastReceiver, IntentFilter("com.galnolio.playtq.IN_APP_NOTIFICATION"), Context.RECEIVER_NOT_EXPORTED)
    }

    private fun startPlayAnytime(notification: Notification) {

        val challengeRequestOne: ChallengeRequest = ChallengeRequest()
        val challengeParticipant: ChallengeParticipant = ChallengeParticipant()
        // The reference id is expected as "challengeId#name", e.g. "abc#Sam" splits into ["abc",
        // "Sam"].
        val rid: List<String>? = notification.metaData?.referenceId?.split("#")

        // The elvis binds tighter than the comparison, so a null reference id counts as size 0.
        // Only two or more parts go on; an id with no "#" yields one part and nothing happens.
        if (rid?.size ?: 0 > 1) {
            // For "abc#Sam" the request gets challengeId "abc" and a sender named "Sam" whose uid
            // comes from metaData.userId.
            challengeParticipant.uid = notification.metaData?.userId
            challengeParticipant.name = rid?.get(1)
            challengeRequestOne.challengeId = rid?.get(0)
            challengeRequestOne.from = challengeParticipant

            val intent = Intent(this, PlayAnytimeActivity::class.java)
            // The intent carries the locally built request (id and sender only), not the document
            // fetched below.
            intent.putExtra(PlayAnytime.CHALLENGE_REQUEST, Gson().toJson(challengeRequestOne))
            intent.putExtra(PlayAnytime.SCREEN_TO_SHOW, PlayAnytime.INCOMING_CALL_SCREEN)


            if (null != challengeRequestOne.challengeId) {
                Timber.e("Response is challenge recipient %s", Gson().toJson(challengeRequestOne))
                val challengeRequestProcessed = Prefs.with(this).isChallengeRequestProcessed(challengeRequestOne
                        .challengeId)
                val isUserInAGame = Prefs.with(this).isUserInAGame
                Timber.e("Response %s %s", challengeRequestProcessed, isUserInAGame)

                // A challenge already recorded in Prefs, or one that arrives while the user is in
                // a game, is dropped without any lookup.
                if (challengeRequestProcessed || isUserInAGame) {
                    // Request was processed earlier...don't show
                } else {
                    val firebaseService = FirebaseService()
                    // The stored request is read to check whether it has expired before anything
                    // is shown.
                    firebaseService.checkPlayAnyTimeRequestStatus(challengeRequestOne
                                                                          .challengeId!!).get().addOnCompleteListener { doc ->

                            if (doc.isSuccessful && null != doc.result) {
                                val request: ChallengeRequest? = doc.result?.toObject(ChallengeRequest::class.java)
                                Timber.e("Response is %s", Gson().toJson(request))
                                // Only a document that maps to a non-expired ChallengeRequest
                                // opens the incoming screen; a failed read or missing document
                                // shows nothing.
                                if (request != null && request.isExpired.not()) {
                                    Timber.e("From Base screen...")
                                    startActivity(intent)
                                    // The id is recorded only after launching, so a challenge that
                                    // is rejected here can still open later.
                                    Prefs.with(this)
                                            .setChallengeId(challengeRequestOne.challengeId)

                                }
                            }
                        }
                }
            }
        }

    }

    /**
     * Returns 0 on every path. Taps are ignored while a game is live or when the notification has
     * no id. Each known type marks the notification read before navigating, and all handled taps
     * are logged by trackNotification.
     */
    internal fun onInAppClicked(notification: Notification): Int {
        if (!gameIsLive && notification.id.isNullOrBlank().not()) {
            when {
                FirebaseConstants.NOTIFICATION.UPGRADE_TYPE == notification.type -> {
                    // Upgrade notices open the store only when they carry a newer version code;
                    // see takeToPlayStore.
                    markNotificationAsRead(notification.id.orEmpty())
                    takeToPlayStore(notification)
                }
                notification.type == "DIRECT_MESSAGE" -> {
                    markNotificationAsRead(notification.id.orEmpty())
                    // A missing reference id becomes an empty string, which is still passed on as
                    // the DM id.
                    val referenceId = notification.metaData?.referenceId ?: ""
                    moveToDMScreen(referenceId)
                }
                notification.type == Notification.POST_COMMENT_ACTION -> {
                    markNotificationAsRead(notification.id!!)
                    // Only the first "#" segment is the post id, e.g. "post42#x" opens comments
                    // for "post42".
                    val referenceId = notification.metaData?.referenceId?.split("#")
                    if (referenceId.isNullOrEmpty().not()) {
                        moveToPostComment(referenceId!![0])
                    }
                }
                notification.type == "USER_PROFILE" -> {
                    markNotificationAsRead(notification.id!!)
                    moveToUserProfile(notification.metaData?.referenceId)
                }
                notification.type == Notification.SINGLE_NEWS -> {
                    // Without a reference id this returns before marking, navigating or tracking,
                    // so the notification stays unread and is not logged.
                    if (notification.metaData?.referenceId == null) {
                        return 0
                    } else {
                        markNotificationAsRead(notification.id!!)
                        moveToPostComment(notification.metaData?.referenceId)
                    }
                }
                notification.type == Notification.SINGLE_NEWS_DEEP_VIEW -> {
                    if (notification.metaData?.referenceId == null) {
                        return 0
                    } else {
                        markNotificationAsRead(notification.id!!)
                        openWebview(notification.metaData?.referenceId)
                    }
                }
                notification.type == "NEWS_CURATION" -> {
                    markNotificationAsRead(notification.id!!)
                    moveToCuratedNews(notification)
                }
                // Local notifications and unknown types navigate nowhere but still reach
                // trackNotification below.
                FirebaseConstants.NOTIFICATION.LOCAL == notification.type -> {
                }
                else -> {
                }
            }
            trackNotification(notification)
        }
        return 0

    }

    private fun trackNotification(notification: Notification) {
        // Kotlin's toString on a null id, title or body gives the text "null", so the event never
        // carries a missing value for those keys; the type is passed as it is.
        val notificationBundle = mapOf("Notification ID" to notification.id.toString(), "Title" to notification.title.toString(), "Body" to notification.body
                .toString(), "Platform" to "Android", "Type" to notification.type, "Status" to "OPENED")
        TQAnalytics.with(applicationContext).logEvent(TQAnalytics.PUSH_NOTIFICATION, notificationBundle)
    }

    /**
     * Null or blank ids are ignored. The profile screen receives a User holding only the uid, as
     * JSON, and each open is logged with that id.
     */
    fun moveToUserProfile(userId: String?) {
        if (userId.isNullOrBlank().not()) {
            val intent = Intent(this, ProfileActivity::class.java)
            val user = User()
            user.uid = userId
            intent.putExtra(User.PROFILE, Gson().toJson(user))
            startActivity(intent)
            overridePendingTransition(R.anim.slide_from_right_into_view, R.anim.slide_to_left_out_of_view)
            val param = mapOf("userId" to userId!!)
            TQAnalytics.with(this).logEvent(TQAnalytics.OTHER_USER_PROFILE_VIEWED, param)
        }

    }

    fun openNotificationScreen() {
        val notificationFragment = supportFragmentManager.findFragmentByTag(NotificationScreen.TAG)
        // Adds the screen only if it is not already visible, so repeated taps do not stack copies;
        // add keeps the screen underneath, and Back removes this one.
        if (!(notificationFragment != null && notificationFragment.isVisible)) {
            val notificationScreen = NotificationScreen()
            supportFragmentManager
                    .beginTransaction()
                    .add(R.id.main_host_fragment, notificationScreen, NotificationScreen.TAG)
                    .addToBackStack(NotificationScreen.TAG)
                    .commit()
        }
    }

    /**
     * A null id does nothing.
     */
    fun moveToPostComment(id: String?) {
        if (id != null) {
            openCommentScreenWithKeyboard(id)
        }
    }

    fun moveToDMScreen(referenceId: String) {

        val activeConversationFragment = supportFragmentManager.findFragmentByTag(DmActiveConversationScreen.TAG)
        val directMessageScreen = supportFragmentManager.findFragmentByTag(DirectMessageScreen.TAG)

        // If the DM list is visible, the requested conversation is not opened.
        if ((directMessageScreen != null && directMessageScreen.isVisible)) {
            // Direct messages are already visible; nothing to open
        } else if ((activeConversationFragment != null && activeConversationFragment.isVisible)) {
            // Pops the top entry, then pops back through the most recent conversation entry if one
            // remains; both pops are queued before the add, so only the new conversation stays on
            // the stack.
            supportFragmentManager.popBackStack()
            supportFragmentManager.popBackStack(DmActiveConversationScreen.TAG, FragmentManager.POP_BACK_STACK_INCLUSIVE)
            showConversationScreen(referenceId)
        } else {
            showConversationScreen(referenceId)
        }
    }

    private fun showConversationScreen(referenceId: String) {
        val conversationScreen = DmActiveConversationScreen()
        // The conversation id travels in the fragment arguments under DMActiveConversation.DM_ID.
        val bundle = bundleOf(DMActiveConversation.DM_ID to referenceId)
        conversationScreen.arguments = bundle
        supportFragmentManager.beginTransaction()
                .add(R.id.main_host_fragment, conversationScreen, DmActiveConversationScreen.TAG)
                .addToBackStack(DmActiveConversationScreen.TAG)
                .commit()
    }

    /**
     * True only when the DM list fragment exists and is visible; the broadcast receiver uses this
     * to hold back in-app dialogs.
     */
    fun isDmOpen(): Boolean {
        val directMessageScreen = supportFragmentManager.findFragmentByTag(DirectMessageScreen.TAG)
        return (directMessageScreen != null && directMessageScreen.isVisible)
    }

    private fun openWebview(referenceId: String?) {

        val commentsFragment = supportFragmentManager.findFragmentByTag(NewsFeedCommentScreen.TAG)
        val videoScreen = supportFragmentManager.findFragmentByTag(NewsFeedVideoScreen.TAG)
        val webviewScreen = supportFragmentManager.findFragmentByTag(NewsFeedWebviewScreen.TAG)

        when {
            ((videoScreen != null && videoScreen.isVisible) || (webviewScreen != null && webviewScreen.isVisible) || (commentsFragment != null && commentsFragment.isVisible)) -> {
                supportFragmentManager.popBackStack()
                supportFragmentManager.popBackStack(NewsFeedCommentScreen.TAG, FragmentManager.POP_BACK_STACK_INCLUSIVE)
                showWebview(referenceId)
            }
            else -> {
                showWebview(referenceId)
            }
        }
    }

    private fun showWebview(referenceId: String?) {
        val webViewFragment = NewsFeedWebviewScreen()
        // The reference id is passed as the news id; a null id is stored as null in the bundle.
        val bundle = bundleOf(HomeScreen.NEWS_ID to referenceId)
        webViewFragment.arguments = bundle
        supportFragmentManager.beginTransaction()
                .add(R.id.main_host_fragment, webViewFragment, NewsFeedWebviewScreen.TAG)
                .addToBackStack(NewsFeedWebviewScreen.TAG)
                .commit()
    }

    private fun openCommentScreenWithKeyboard(referenceId: String?) {
        val commentsFragment = supportFragmentManager.findFragmentByTag(NewsFeedCommentScreen.TAG)
        val videoScreen = supportFragmentManager.findFragmentByTag(NewsFeedVideoScreen.TAG)
        val webviewScreen = supportFragmentManager.findFragmentByTag(NewsFeedWebviewScreen.TAG)

        // Same clearing as openWebview, so a newly opened comment screen does not pile on top of
        // other news detail screens.
        when {
            ((videoScreen != null && videoScreen.isVisible) || (webviewScreen != null && webviewScreen.isVisible) || (commentsFragment != null && commentsFragment.isVisible)) -> {
                supportFragmentManager.popBackStack()
                supportFragmentManager.popBackStack(NewsFeedCommentScreen.TAG, FragmentManager.POP_BACK_STACK_INCLUSIVE)
                showComment(referenceId)
            }
            else -> {
                showComment(referenceId)
            }
        }
    }


    private fun showComment(referenceId: String?) {
        val commentsScreen = NewsFeedCommentScreen()
        val bundle = bundleOf(HomeScreen.NEWS_ID to referenceId)
        commentsScreen.arguments = bundle
        supportFragmentManager.beginTransaction()
                .add(R.id.main_host_fragment, commentsScreen, NewsFeedCommentScreen.TAG)
                .addToBackStack(NewsFeedCommentScreen.TAG)
                .commit()
    }

    fun moveToCuratedNews(notification: Notification) {
        val fragment = MorningCoffee()
        // The whole notification is serialized into the arguments. No visibility check is made, so
        // each call adds another copy on the back stack.
        fragment.arguments = bundleOf(MorningCoffee.NEWS_CURATION to Gson().toJson(notification))
        supportFragmentManager.beginTransaction()
                .add(R.id.main_host_fragment, fragment, MorningCoffee.TAG)
                .addToBackStack(MorningCoffee.TAG)
                .commit()
    }

    protected fun takeToPlayStore(notification: Notification?) {
        var isNewVersionAvailable = false
        if (notification != null) {
            val upgradeDetails = notification.metaData
            // A missing version code counts as 0. Only a strictly newer code opens the store, e.g.
            // 42 against an installed 41; 41 against 41, or a null notification, shows the
            // up-to-date toast.
            if ((upgradeDetails?.appVersionCode
                            ?: 0L) > MiscUtils.appVersionCode) {
                isNewVersionAvailable = true
            }
        }
        if (isNewVersionAvailable) {
            MiscUtils.gotoPlaystore(this)
        } else Toast.makeText(this, "Your application is already up to date.", Toast.LENGTH_LONG).show()

    }

    private fun showInAppNotification(notification: Notification) {
        try {
            // Local notifications get a dialog with a fixed image and no click callback; every
            // other type gets onInAppClicked as its callback.
            val dialog = if (notification.type == FirebaseConstants.NOTIFICATION.LOCAL) {
                InAppDialog(this, notification, R.drawable.test)
            } else {
                InAppDialog(this, { onInAppClicked(it) }, notification)
            }
            dialog.show()
        } catch (e: Exception) {
            Log.e("Not open", "Not currently open")
        }
    }

    private fun markNotificationAsRead(notificationId: String) {
        notificationViewModel.markNotificationAsRead(notificationId)
    }

    internal fun setUpRatingListener() {
        // Every emission for the stored user id goes to showRatingDialog, so each new true value
        // can prompt again.
        ratingViewModel.shouldUserRate(Prefs.with(this).userId).observe(this, Observer {
            showRatingDialog(it)
        })
    }

    /**
     * A null rating is ignored; the dialog is shown only when toRate is true, and its result is
     * handed to submitRating.
     */
    private fun showRatingDialog(mRating: Rating?) {
        if (mRating != null) {
            if(mRating.toRate!!){
                ratingDialog = RatingDialog.newInstance(mRating, { rating ->
                    submitRating(rating)
                })
                ratingDialog!!.showDialog(supportFragmentManager)
            }
        }
    }

    fun processTQCode(uri: Uri) {
        // Every exit path below calls hideLoading; on the success path it waits until the username
        // lookup emits.
        showLoading("Verifying...")
        try {
            val stream = contentResolver.openInputStream(uri)
            // use closes the stream once the bitmap is decoded.
            val bMap = stream.use { BitmapFactory.decodeStream(it) }
            // One ARGB int per pixel, e.g. a 300 by 300 image needs 90000 entries; ZXing then
            // turns them into luminance and a black-and-white matrix before MultiFormatReader
            // tries each barcode format it supports.
            val data = IntArray(bMap.width * bMap.height)
            bMap.getPixels(data, 0, bMap.width, 0, 0, bMap.width, bMap.height)
            val luminanceSource = RGBLuminanceSource(bMap.width, bMap.height, data)
            val binaryBitmap = BinaryBitmap(HybridBinarizer(luminanceSource))
            val reader = MultiFormatReader()
            val result = reader.decode(binaryBitmap)
            val scannedUser = User()

            val url = result.text

            // The invite code is the text after the last "user/", e.g. ".../user/ab12" gives
            // "ab12"; text without that marker is passed on whole.
            val urlArr = url.split("user/")

            if (urlArr.isNotEmpty()) {
                scannedUser.inviteCode = urlArr.last()

                // The observer may run after the method returns; a found user opens the profile
                // with uid and name copied in, and a null result shows a toast.
                profileViewModel.getUserUsername(scannedUser.inviteCode!!).observe(this, Observer {
                    if (it != null) {
                        hideLoading()
                        scannedUser.uid = it.uid
                        scannedUser.name = it.name
                        val intent = Intent(this, ProfileActivity::class.java)
                        intent.putExtra(User.PROFILE, Gson().toJson(scannedUser))
                        startActivity(intent)
                        overridePendingTransition(R.anim.slide_from_right_into_view, R.anim.slide_to_left_out_of_view)
                    } else {
                        hideLoading()
                        Toast.makeText(this, "User no longer available.", Toast.LENGTH_SHORT).show()
                    }
                })

            } else {
                hideLoading()
                Toast.makeText(this, "Error in encoded data.", Toast.LENGTH_SHORT).show()
            }
        } catch (e: FileNotFoundException) {
            hideLoading()
            Toast.makeText(this, "File not found.", Toast.LENGTH_SHORT).show()
        } catch (ex: NotFoundException) {
            hideLoading()
            Toast.makeText(this, "Not a valid TQode.", Toast.LENGTH_SHORT).show()
        } catch (exx: com.google.zxing.FormatException) {
            hideLoading()
            Toast.makeText(this, "Invalid TQode format.", Toast.LENGTH_SHORT).show()
        } catch (e: Exception) {
            hideLoading()
            Toast.makeText(this, "An error occurred.", Toast.LENGTH_SHORT).show()
        }
    }

    /**
     * Returns 0 to fit the dialog callback; the thank-you dialog appears only when the submission
     * reports true.
     */
    private fun submitRating(rating: Rating): Int {
        ratingViewModel.submitRating(rating).observe(this, Observer {
            if (it) {
                showLocalNotification()
            }
        })
        return 0
    }

    private fun showLocalNotification() {
        try {
            val notification = Notification()
            // The LOCAL type makes the dialog display only, with no click routing.
            notification.type = FirebaseConstants.NOTIFICATION.LOCAL
            notification.title = "You rock! Thanks for the feedback!"
            val dialog = InAppDialog(this, notification, R.drawable.ic_clap)
            dialog.show()
        } catch (e: Exception) {
            Log.e("Not open", "Not currently open")
        }
    }

    fun globalListenerForChallenge() {
        // Each incoming request opens the incoming-call screen only if it is not yet processed and
        // the user is not in a game. NEW_TASK is added to the launch intent, and the id is
        // recorded in Prefs afterwards. No expiry check is made on this path.
        playAnytimeViewModel.checkForPlayAny(Prefs.with(this).userId).observe(this, Observer { request ->
            if (request != null) {
                if (Prefs.with(this).isChallengeRequestProcessed(request.challengeId).not() && Prefs.with(this).isUserInAGame.not()) {
                    val intent = Intent(this, PlayAnytimeActivity::class.java)
                    intent.putExtra(PlayAnytime.CHALLENGE_REQUEST, Gson().toJson(request))
                    intent.putExtra(PlayAnytime.SCREEN_TO_SHOW, PlayAnytime.INCOMING_CALL_SCREEN)
                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                    startActivity(intent)
                    overridePendingTransition(R.anim.slide_from_right_into_view, R.anim.slide_to_left_out_of_view)
                    Prefs.with(this).setChallengeId(request.challengeId)
                }
            }
        })
    }

    fun queryLiveGame(callback: (() -> Unit)? = null) {
        // Does nothing while the user is already in a live game, so no second observer or dialog
        // starts.
        if (Prefs.with(this).isUserInLiveGame) {
            return
        }
        gameViewModel.queryLiveGame().observe(this, Observer {
            if (it != null) {
                // A schedule that needs a newer app version shows the update dialog and stops, so
                // neither the callback, the shared schedule nor the game start happens.
                if (it.appVersionCode > MiscUtils.appVersionCode) {
                    AppUpdateDialog(this, it).apply {
                        show()
                    }
                    return@Observer
                }
                callback?.invoke()
                // Publishes the schedule and posts an empty special-game value to the shared model
                // before getReadyForGame checks whether to launch.
                gameViewShareModel.setGameSchedule(it)
                gameViewShareModel.postSpecialGame("")
                getReadyForGame(it)
            }
        })
    }

    private fun listenForTokenChange() {
        val firebaseAuth = FirebaseAuth.getInstance()
        // On each token change the current user's token is refreshed with force set to true, and
        // the new token string is saved in Prefs; failed tasks are skipped, and exceptions thrown
        // while setting up are logged.
        firebaseAuth.addIdTokenListener(object : FirebaseAuth.IdTokenListener {
            override fun onIdTokenChanged(firebaseAuth: FirebaseAuth) {
                try {
                    val firebaseUser = firebaseAuth.currentUser
                    if (firebaseUser != null) {
                        val t = firebaseUser.getIdToken(true)
                        t?.addOnCompleteListener { task ->
                            if (task.exception != null) {
                                return@addOnCompleteListener
                            }
                            if (task.isSuccessful && task.result != null) {
                                val result = task.result
                                val access = result?.token
                                if (access != null) {
                                    Prefs.with(this@BaseActivity).accessToken = access
                                }
                            }
                        }

                    }
                } catch (e: Exception) {
                    Timber.e(e)
                }
            }
        })
    }

    private fun getReadyForGame(gameSchedule: GameSchedule) {
        // Only when both the game and its chat are live does the live game screen start, one
        // second later on the calling thread's Looper.
        if ((gameSchedule.isGameChatLive && gameSchedule.isGameLive)) {
            Handler().postDelayed({
                if (Prefs.with(this@BaseActivity).isUserInAGame)
                    // finish does not stop the following lines, so LiveGameActivity is started in
                    // both cases; the flag only decides whether this screen closes as well.
                    finish()
                val intent = Intent(this@BaseActivity, LiveGameActivity::class.java)
                startActivity(intent)
                overridePendingTransition(R.anim.slide_from_right_into_view, R.anim.slide_to_left_out_of_view)

            }, 1000)
        }
    }

    companion object {
        /**
         * Runs once when the class is loaded, before any subclass instance is created, so vector
         * drawables referenced from resources load through AppCompat on older platforms.
         */
        init {
            AppCompatDelegate.setCompatVectorFromResourcesEnabled(true)
        }
    }
}
