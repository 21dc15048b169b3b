/*
 * Runs the app's main tabbed screen: five fragments share one container and the bottom navigation
 * swaps them by hiding the active one and showing the chosen one, while `activeFragment` records
 * which is visible and is saved across recreation. Screens pushed onto the back stack hide both
 * the tabs and the active fragment until the stack empties again. Two seconds after `onCreate`,
 * one delayed batch starts the observers for the user, tokens, wallet pricing and connectivity,
 * and acts on launch extras for QR codes, deep links and push notifications. Whenever the user's
 * photo or username changes, a QR code of the profile link is rendered into a card view, the card
 * is snapshotted to PNG, uploaded to Firebase Storage, and its download URL is handed to
 * `profileViewModel`.
 */
package com.galnolio.playtq.feed.view

import android.content.Intent
import android.graphics.Bitmap
import android.graphics.drawable.Drawable
import android.net.Uri
import android.os.Bundle
import android.os.Handler
import android.os.Parcelable
import android.view.MenuItem
import android.view.View
import androidx.core.content.ContextCompat
import androidx.core.os.bundleOf
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProviders
import com.galnolio.playtq.R
import com.galnolio.playtq.data.service.FirebaseService
import com.galnolio.playtq.databinding.ActivityMain2Binding
import com.galnolio.playtq.feed.repository.NewsFeedRepository
import com.galnolio.playtq.livegame.view.LeaderboardScreen
import com.galnolio.playtq.models.Notification
import com.galnolio.playtq.models.NotificationAnalytics
import com.galnolio.playtq.models.User
import com.galnolio.playtq.profile.view.ProfileActivity
import com.galnolio.playtq.profile.view.ProfileScreen
import com.galnolio.playtq.repository.NotificationRepository
import com.galnolio.playtq.utils.BaseViewModelFactory
import com.galnolio.playtq.utils.Common
import com.galnolio.playtq.utils.DeepLinkData
import com.galnolio.playtq.utils.Prefs
import com.galnolio.playtq.utils.TQAnalytics
import com.galnolio.playtq.viewmodels.NotificationViewModel
import com.galnolio.playtq.views.activities.BaseActivity
import com.galnolio.playtq.views.fragments.SearchScreen
import com.galnolio.playtq.wallet.WalletViewModel
import com.galnolio.playtq.wallet.repository.WalletRepositoryImpl
import com.github.sumimakito.awesomeqr.AwesomeQrRenderer
import com.github.sumimakito.awesomeqr.option.RenderOption
import com.github.sumimakito.awesomeqr.option.color.Color
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.google.firebase.auth.FirebaseAuth
import com.google.firebase.storage.FirebaseStorage
import com.google.firebase.storage.StorageMetadata
import com.google.gson.Gson
import com.google.zxing.qrcode.decoder.ErrorCorrectionLevel
import com.squareup.picasso.Picasso
import com.squareup.picasso.Target
import dagger.android.AndroidInjection
import java.io.ByteArrayOutputStream
import timber.log.Timber

class MainActivity : BaseActivity() {
    private lateinit var binding: ActivityMain2Binding

    /**
     * Every fragment transaction in this class goes through this one manager, so the tag lookups
     * in `onCreate` and the back stack listener see the same fragments.
     */
    private val fm = supportFragmentManager
    private lateinit var homeScreen: HomeScreen
    private lateinit var profileScreen: ProfileScreen
    private lateinit var notificationScreen: NotificationScreen
    private lateinit var searchScreen: SearchScreen
    /**
     * Unlike the other screens, this one is not added in `onCreate`; the leaderboard branch of the
     * tab listener adds it the first time that tab is chosen.
     */
    private lateinit var leaderboardScreen: HomeLeaderboardScreen
    /**
     * Each tab switch hides this fragment before showing the new one and then reassigns it, so it
     * must always name the fragment that is currently visible.
     */
    private lateinit var activeFragment: Fragment
    /**
     * Set when the notifications tab is chosen and consumed straight away by `readNotification`,
     * which resets it to false.
     */
    private var notificationsViewed: Boolean = false
    private lateinit var newsFeedRepository: NewsFeedRepository
    internal val notificationRepository by lazy {
        NotificationRepository(firebaseService, this)
    }
    /**
     * Lazy, so the provider is asked only on first use; the factory lambda builds a new
     * `WalletViewModel` only when the provider has no instance for this activity yet.
     */
    private val walletViewModel by lazy {
        ViewModelProviders.of(this, BaseViewModelFactory {
            WalletViewModel(WalletRepositoryImpl(this, firebaseService))
        }).get(WalletViewModel::class.java)
    }
    private val notificationViewModel by lazy {
        ViewModelProviders.of(this, BaseViewModelFactory {
            NotificationViewModel(notificationRepository)
        }).get(NotificationViewModel::class.java)
    }


    override fun onCreate(savedInstanceState: Bundle?) {
        // Injection runs before `super.onCreate`, as dagger-android requires, so injected members
        // exist before any restored fragments attach.
        AndroidInjection.inject(this)
        super.onCreate(savedInstanceState)
        binding = DataBindingUtil.setContentView(this, R.layout.activity_main_2)

        // Both game flags are reset each time this activity is created.
        Prefs.with(this).isUserInAGame = false
        Prefs.with(this).isUserInLiveGame = false

        /**
         * Initialize all screen
         */
        homeScreen = fm.findFragmentByTag(HomeScreen.TAG) as? HomeScreen ?: HomeScreen()
        // As with `homeScreen` above, each screen is looked up by tag first, so after recreation
        // the restored instance is reused instead of a second copy being made.
        notificationScreen = fm.findFragmentByTag(NotificationScreen.TAG) as? NotificationScreen ?: NotificationScreen()
        profileScreen = fm.findFragmentByTag(ProfileScreen.TAG) as? ProfileScreen ?: ProfileScreen()
        searchScreen = fm.findFragmentByTag(SearchScreen.getTAG()) as? SearchScreen ?: SearchScreen()
        leaderboardScreen = fm.findFragmentByTag(HomeLeaderboardScreen.TAG) as? HomeLeaderboardScreen ?: HomeLeaderboardScreen()
        // Restores the tab that was showing from the saved tag, falling back to `homeScreen` when
        // the lookup finds nothing.
        activeFragment = fm.findFragmentByTag(savedInstanceState?.getString(ACTIVE_TAB_TAG)) ?: homeScreen


        /**
         * Add Current screen
         */
        if (savedInstanceState == null) {
        fm.beginTransaction().add(R.id.main_host_fragment, homeScreen, HomeScreen.TAG).commit()
        fm.beginTransaction().add(R.id.main_host_fragment, profileScreen, ProfileScreen.TAG).hide(profileScreen).commit()
        fm.beginTransaction().add(R.id.main_host_fragment, notificationScreen, NotificationScreen.TAG).hide(notificationScreen).commit()
        fm.beginTransaction().add(R.id.main_host_fragment, searchScreen, SearchScreen.getTAG()).hide(searchScreen).commit()
        }
        // Set before the selection listener is installed, so this line triggers no tab switch or
        // analytics event.
        binding.bottomNav.selectedItemId = R.id.homeMenu
        // A null tint list lets each menu icon show its own drawable colours, such as the unread
        // notification icon.
        binding.bottomNav.itemIconTintList = null
        binding.bottomNav.setOnNavigationItemSelectedListener(object : BottomNavigationView.OnNavigationItemSelectedListener {

            override fun onNavigationItemSelected(item: MenuItem): Boolean {
                return when (item.itemId) {
                    R.id.homeMenu -> {
                        // Hide and show happen in one transaction, and `activeFragment` is updated
                        // right after so that the next switch hides this screen.
                        fm.beginTransaction().hide(activeFragment).show(homeScreen).commit()
                        activeFragment = homeScreen
                        trackView(TQAnalytics.HOME_CLICKED)
                        true
                    }
                    R.id.notificationMenu -> {
                        // The flag is set just before `readNotification`, which therefore clears
                        // the read notifications every time this tab is chosen.
                        notificationsViewed = true
                        fm.beginTransaction().hide(activeFragment).show(notificationScreen).commit()
                        activeFragment = notificationScreen
                        trackView(TQAnalytics.NOTIFICATIONS_CLICKED)
                        readNotification()
                        true
                    }
                    R.id.profileMenu -> {
                        fm.beginTransaction().hide(activeFragment).show(profileScreen).commit()
                        activeFragment = profileScreen
                        trackView(TQAnalytics.PROFILE_CLICKED)
                        true
                    }
                    R.id.leaderboardMenu -> {
                        // On later visits the fragment is simply shown and asked to refresh. On
                        // the first visit it is added, which makes it visible, and a second
                        // transaction then hides the previous tab.
                        if (leaderboardScreen.isAdded) {
                            fm.beginTransaction().hide(activeFragment).show(leaderboardScreen).commit()
                            sharedViewModel.setRefreshLeaderboard()
                        } else {
                            fm.beginTransaction().add(R.id.main_host_fragment, leaderboardScreen, HomeLeaderboardScreen.TAG).commit()
                            fm.beginTransaction().hide(activeFragment).show(leaderboardScreen).commit()
                        }
                        activeFragment = leaderboardScreen
                        trackView(TQAnalytics.LEADERBOARD_CLICKED)
                        true
                    }
                    R.id.searchMenu -> {
                        fm.beginTransaction().hide(activeFragment).show(searchScreen).commit()
                        activeFragment = searchScreen
                        trackView(TQAnalytics.SEARCH_CLICKED)
                        true
                    }
                    else -> false
                }
            }
        })

        // Tapping the already selected home tab reloads the news feed; reselecting any other tab
        // does nothing.
        binding.bottomNav.setOnNavigationItemReselectedListener(BottomNavigationView.OnNavigationItemReselectedListener { item ->
            if (item.itemId == R.id.homeMenu) {
                sharedViewModel.setReloadNewsFeed()
            }
        })

        // When a screen is pushed (as `notificationManager` does for single news items), the tabs
        // and the active fragment are hidden; once the stack is empty they come back.
        // `commitAllowingStateLoss` keeps this from throwing if it runs after state has been
        // saved.
        fm.addOnBackStackChangedListener(object : FragmentManager.OnBackStackChangedListener {
            override fun onBackStackChanged() {
                if (fm.backStackEntryCount > 0) {
                    binding.bottomNav.visibility = View.GONE
                    fm.beginTransaction().hide(activeFragment).commitAllowingStateLoss()
                } else {
                    fm.beginTransaction().show(activeFragment).commitAllowingStateLoss()
                    binding.bottomNav.visibility = View.VISIBLE
                }
            }
        })

        // Must be assigned before the delayed block below runs, because `checkNewsFeedReactions`
        // uses it.
        newsFeedRepository = NewsFeedRepository(this, FirebaseService())

        // Menu item 3 is treated as the notifications item. A non-empty unread list swaps in the
        // unread icon, while an empty list or null restores the normal selector.
        notificationViewModel.getUnreadNotification().observe(this, androidx.lifecycle.Observer {
            if (it != null) {
                if (it.isEmpty()) {
                    binding.bottomNav.menu.getItem(3).setIcon(R.drawable.notification_selector)
                } else {
                    binding.bottomNav.menu.getItem(3).setIcon(R.drawable.ic_notif_unselected_unread)
                }
            } else {
                binding.bottomNav.menu.getItem(3).setIcon(R.drawable.notification_selector)
            }
        })


        // Everything below runs once, 2000 ms after `onCreate`, on the main looper. The observers
        // it registers are bound to this activity's lifecycle.
        Handler().postDelayed(Runnable {
            checkNewsFeedReactions()
            subscribeToTopic()
            listenForScheduleInfo()
            queryLiveGame()
            setUpRatingListener()
            processShareAction()
            initiateGameProperties()
            initExtraLivesPricing()
            showOnlineStatus()
            listenForChallengeRequest()
            notificationManager()
        }, 2000)
    }

    private fun listenForChallengeRequest() {
        globalListenerForChallenge()
    }

    /**
     * An offline signal shows a red "No connection" banner. An online signal acts only while that
     * text is shown, so the first online value at startup shows nothing. The green message fades
     * after 3000 ms, and `removeCallbacks` drops any earlier pending fade so it cannot cut the new
     * message short.
     */
    private fun showOnlineStatus() {
        val onlineStatusRunnable = Runnable {
            Common.fadeOutView(binding.onlineStatusText)
        }
        val onlineStatusHandler = Handler()
        sharedViewModel.onlineStatus.observe(this, Observer { isOnline ->
            if (isOnline) {
                if (binding.onlineStatusText.text == "No connection") {
                    binding.onlineStatusText.text = "You're back online"
                    binding.onlineStatusText.setBackgroundColor(ContextCompat.getColor(this, R.color.com_accountkit_whatsapp_green))
                    onlineStatusHandler.removeCallbacks(onlineStatusRunnable)
                    onlineStatusHandler.postDelayed(onlineStatusRunnable, 3000)
                    Common.fadeInView(binding.onlineStatusText)
                }
            } else {
                binding.onlineStatusText.text = "No connection"
                binding.onlineStatusText.setBackgroundColor(ContextCompat.getColor(this, R.color.redButton))
                Common.fadeInView(binding.onlineStatusText)
            }
        })
    }

    /**
     * Only the last element of the pricing list is kept, serialised to JSON in Prefs; a null or
     * empty list leaves the stored value unchanged.
     */
    private fun initExtraLivesPricing() {
        walletViewModel.fetchExtraLivesPricing(Prefs.with(this).userId).observe(this, Observer {
            if (it != null && it.isNotEmpty()) {
                Prefs.with(this).extraLivesPricing = Gson().toJson(it.last())
            }
        })
    }

    /**
     * The two extras are handled independently, so a launch can carry both. A deep link of type
     * NEWS opens the post comments, USER_PROFILE opens a profile, and any other type is ignored.
     */
    private fun processShareAction() {
        if (intent != null) {
            if (intent.hasExtra(VERIFY_TQODE)) {
                val dataUri = intent.getParcelableExtra<Parcelable>(VERIFY_TQODE) as? Uri
                if (dataUri != null) {
                    processTQCode(dataUri)
                }
            }
            if (intent.hasExtra(DEEP_LINK_DATA)) {
                val dataString = intent.getStringExtra(DEEP_LINK_DATA)
                if (dataString != null) {
                    val deepLinkData = Gson().fromJson(dataString, DeepLinkData::class.java)
                    if (deepLinkData != null && deepLinkData.type != null) {
                        when (deepLinkData.type) {
                            DeepLinkData.TYPE.NEWS -> {
                                moveToPostComment(deepLinkData.newsId)
                            }
                            DeepLinkData.TYPE.USER_PROFILE -> {
                                showProfile(deepLinkData.username)
                            }
                            else -> {}
                        }
                    }
                }
            }
        }
    }

    /**
     * A null or blank username returns without starting anything.
     */
    fun showProfile(username: String?) {
        if (username.isNullOrBlank())
            return
        val intent = Intent(this, ProfileActivity::class.java)
        intent.putExtra(User.USER_NAME, username)
        startActivity(intent)
        overridePendingTransition(R.anim.slide_from_right_into_view, R.anim.slide_to_left_out_of_view)
    }


    /**
     * The `...QR` prefs hold the photo and username the last QR was made for. On a mismatch, photo
     * and username are written first, because `uploadUserQR` and `init` read them from Prefs. For
     * example, if the username changes from "a" to "b", `usernameQR` "a" differs, username becomes
     * "b", the QR is rendered for "b", and then `usernameQR` is set to "b" so later emissions skip
     * regeneration.
     */
    private fun listenForScheduleInfo() {
        val userLiveData = gameViewModel.getUser(Prefs.with(this).userId)
        userLiveData.observe(this, androidx.lifecycle.Observer {
            if (it != null) {
                val prefs = Prefs.with(this@MainActivity)
                if (prefs.currentUserPhotoQR != it.photo || prefs.usernameQR != it.username) {
                    prefs.currentUserPhoto = it.photo ?: ""
                    prefs.username = it.username ?: ""
                    uploadUserQR()
                }
                prefs.currentUserPhoto = it.photo ?: ""
                prefs.currentUserPhotoQR = it.photo ?: ""
                prefs.currentUserName = it.name ?: ""
                prefs.inviterUserId = it.inviterUserId ?: ""
                prefs.inviteCode = it.inviteCode ?: ""
                prefs.qCode = it.qCode ?: ""
                prefs.username = it.username ?: ""
                prefs.usernameQR = it.username ?: ""
                gameViewShareModel.setGameUser(it)
            }
        })

        // A non-blank access token is stored before `updateUserInfo` runs.
        gameViewModel.getUserToken().observe(this, Observer {
            if (!it.isNullOrBlank()) {
                Timber.e("Token here")
                Prefs.with(this).accessToken = it
                profileViewModel.updateUserInfo(this)
            }
        })

        // A non-blank FCM token is sent along with the stored user id.
        gameViewModel.getUserFCMToken().observe(this, Observer {
            if (!it.isNullOrBlank()) {
                Timber.e("Token here")
                profileViewModel.updateUserMetaData(this, Prefs.with(this).userId, it)
            }
        })

    }


    /**
     * Clears read notifications only when the tab was just opened, then resets the flag in every
     * case.
     */
    private fun readNotification() {
        if (notificationsViewed) {
            notificationViewModel.clearReadNotifications()
        }
        notificationsViewed = false
    }

    private fun trackView(view: String) {
        TQAnalytics.with(this@MainActivity).logEvent(view)
    }

    /**
     * Pushed screens are popped before the activity itself handles back. The pop makes the back
     * stack listener show the tabs again once the stack is empty.
     */
    override fun onBackPressed() {
        if (fm.backStackEntryCount > 0) {
            fm.popBackStack()
        } else {
            super.onBackPressed()
        }
    }

    /**
     * Reactions are fetched when the local set is empty or Prefs says a refresh is due, and then
     * the refresh is marked done. A null value does nothing.
     */
    private fun checkNewsFeedReactions() {
        newsFeedRepository.isFeedReactionsAvailable().observe(this, androidx.lifecycle.Observer {
            if (it != null && (it.isEmpty() || Prefs.with(this).refreshNewsFeedReactions())) {
                newsFeedRepository.fetchFeedReactions(Prefs.with(this).userId)
                Prefs.with(this).newsFeedReactionRefreshed()
            }
        })
    }

    /**
     * The "data" extra is a JSON `Notification` and is dispatched on its `type`. After dispatch,
     * an "OPEN_FROM_OS" analytics record is submitted and an event logged. The two single-news
     * branches return early when `referenceId` is null, which skips that reporting.
     */
    private fun notificationManager() {
        if (intent.hasExtra("data")) {
            val isFromLiveGame = intent.getBooleanExtra("game_is_lve", false)
            val notification = Gson().fromJson(intent.getStringExtra("data"), Notification::class.java)
            Timber.e("Notification %s ", Gson().toJson(notification))
            when (notification.type) {
                Notification.UPGRADE_TYPE -> {
                    takeToPlayStore(notification)
                }
                Notification.POST_COMMENT_ACTION -> {
                    // The part before the first "#" is used as the post id, so "abc#12" opens
                    // "abc". `split` always returns at least one element, so the emptiness check
                    // passes whenever `referenceId` is non-null.
                    val references = notification.metaData?.referenceId?.split("#")
                    if (references != null && references.isNotEmpty()) {
                        moveToPostComment(references[0])
                    }
                }
                "DIRECT_MESSAGE" -> {
                    moveToDMScreen(notification.metaData?.referenceId ?: "")
                }
                "USER_PROFILE" -> {
                    moveToUserProfile(notification.metaData?.referenceId)
                }
                "NEWS_CURATION" -> {
                    moveToCuratedNews(notification)
                }
                // Added with `addToBackStack`, so the back stack listener hides the tabs and the
                // active fragment while this screen is open.
                Notification.SINGLE_NEWS_DEEP_VIEW -> {
                    notification.metaData?.referenceId ?: return
                    val webviewScreen = NewsFeedWebviewScreen()
                    webviewScreen.arguments = bundleOf(HomeScreen.NEWS_ID to notification.metaData?.referenceId)
                    supportFragmentManager.beginTransaction().add(R.id.main_host_fragment, webviewScreen, NewsFeedWebviewScreen.TAG).addToBackStack(NewsFeedWebviewScreen.TAG).commit()
                }
                Notification.SINGLE_NEWS -> {
                    notification.metaData?.referenceId ?: return
                    val comment = NewsFeedCommentScreen()
                    comment.arguments = bundleOf(HomeScreen.NEWS_ID to notification.metaData?.referenceId)
                    supportFragmentManager.beginTransaction().add(R.id.main_host_fragment, comment, NewsFeedCommentScreen.TAG).addToBackStack(NewsFeedCommentScreen.TAG).commit()
                }
                else -> {
                    // Unrecognised types open the notifications tab, except when the launch came
                    // from a live game. By now the selection listener is installed, so the tab
                    // switch, tracking and read clearing all happen.
                    if (!isFromLiveGame) {
                        binding.bottomNav.selectedItemId = R.id.notificationMenu
                    }
                }
            }
            val notificationAnalytics = NotificationAnalytics()
            notificationAnalytics.notificationId = notification.id ?: ""
            notificationAnalytics.type = "OPEN_FROM_OS"
            notificationAnalytics.userId = Prefs.with(this).userId
            notificationRepository.submitNotificationAnalytics(notificationAnalytics)
            trackNotification(notification)
        }
    }

    companion object {
        val SHARED_POST_ID = "SharedPostId"
        val VERIFY_TQODE = "VerifyTQode"
        val DEEP_LINK_DATA = "DeepLinkData"
        val SPECIAL_GAME_CODE = "SpecialGameCode"
        private const val ACTIVE_TAB_TAG = "ActiveTabTag"
    }

    /**
     * This tag is what `onCreate` uses to pick `activeFragment` again after recreation.
     */
    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        outState.putString(ACTIVE_TAB_TAG, activeFragment.tag)
    }

    /**
     * `toString` on a missing id, title or body puts the text "null" into the event map.
     */
    private fun trackNotification(notification: Notification) {
        val map = mapOf<String, String>("Notification ID" to notification.id.toString(),
                "Title" to notification.title.toString(),
                "Body" to notification.body.toString(),
                "Platform" to "Android",
                "Type" to notification.type,
                "Status" to "OPENED"
        )
        TQAnalytics.with(applicationContext).logEvent(TQAnalytics.PUSH_NOTIFICATION, map)

    }


    /**
     * The receiver is registered on every resume and unregistered in `onPause`, keeping the two in
     * pairs.
     */
    override fun onResume() {
        super.onResume()
        registerInAppReceiver()
    }

    /**
     * Any exception from unregistering, such as for a receiver that was not registered, is ignored
     * so that pausing continues.
     */
    override fun onPause() {
        super.onPause()
        try {
            unregisterReceiver(broadcastReceiver)
        } catch (e: Exception) {

        }
    }

    /**
     * The bitmap is written as PNG, which is lossless, so the quality value 100 has no effect. It
     * is stored at `<uid>_qrcode.png` in the storage root. After a successful upload the download
     * URL is fetched and saved through `profileViewModel`; upload failures are not handled here.
     */
    private fun uploadQRCode(bitmap: Bitmap) {

        val baos = ByteArrayOutputStream()
        bitmap.compress(Bitmap.CompressFormat.PNG, 100, baos)
        val data: ByteArray = baos.toByteArray()
        val storageRef = FirebaseStorage.getInstance().reference
        val metaData = StorageMetadata.Builder().apply {
            setContentType("image/png")
        }.build()
        val currentUserId = FirebaseAuth.getInstance().uid
        val uploadQR = storageRef.child("${currentUserId}_qrcode.png")
        val uploadTask = uploadQR.putBytes(data, metaData)
        uploadTask.addOnSuccessListener {
            val uri = uploadTask.continueWithTask { task ->
                uploadQR.downloadUrl
            }.addOnCompleteListener { task ->
                if (task.isSuccessful) {
                    val downloadUri = task.result
                    Timber.e("Download is $downloadUri")
                    profileViewModel.updateUserQRCode(Prefs.with(this).userId, downloadUri.toString())
                }
            }
        }
    }

    /**
     * Kept in a field because Picasso holds targets only weakly, and a target held by nothing else
     * could be collected before its callback runs.
     */
    private lateinit var target: Target

    /**
     * Copies the view's drawing cache into a new bitmap, so the cache can be disabled afterwards
     * without affecting the returned image.
     */
    private fun grabTQode(cardView: View): Bitmap {
        cardView.isDrawingCacheEnabled = true
        val bitmap = Bitmap.createBitmap(cardView.drawingCache)
        cardView.isDrawingCacheEnabled = false
        return bitmap
    }

    /**
     * The photo is loaded into `userImage` before `init` renders and snapshots the card; if
     * loading fails, `init` still runs with the placeholder. When the stored photo URL is blank
     * nothing is loaded, so no QR is made.
     */
    private fun uploadUserQR() {
        Timber.e("User photo ${Prefs.with(this).currentUserPhoto}")
        Timber.e("User name ${Prefs.with(this).username}")

        target = object : com.squareup.picasso.Target {
            override fun onPrepareLoad(placeHolderDrawable: Drawable?) {
            }
            override fun onBitmapFailed(e: Exception?, errorDrawable: Drawable?) {
                init()
            }
            override fun onBitmapLoaded(bitmap: Bitmap?, from: Picasso.LoadedFrom?) {
                binding.userImage.setImageBitmap(bitmap)
                init()
            }

        }
        if (Prefs.with(this).currentUserPhoto.isNotBlank()) {
            Picasso.get()
                    .load(Prefs.with(this).currentUserPhoto)
                    .placeholder(R.drawable.ic_default_profile)
                    .error(R.drawable.ic_default_profile)
                    .into(target)
        }
    }

    /**
     * Dark modules are drawn black on a white background.
     */
    private fun getQRColor(): Color {
        val color = Color()
        color.dark = android.graphics.Color.BLACK
        color.background = android.graphics.Color.WHITE
        return color
    }

    /**
     * Sets the username label and encodes `appUrl` + "user/" + the trimmed, lowercased username,
     * so " Ada " becomes ".../user/ada". The code is rendered at 1000 px with a 20 px border and
     * error correction level Q, shown in `actualQr`, and then the whole card is snapshotted and
     * uploaded. Render or snapshot errors are only logged.
     */
    fun init() {
        if (Prefs.with(this).username.isNotBlank())
            binding.username.text = "@${Prefs.with(this).username.trim().toLowerCase()}"
        else
            binding.username.text = ""
        val renderOption = RenderOption()
        renderOption.apply {
            content = "${Common.appUrl}user/${Prefs.with(this@MainActivity).username.trim().toLowerCase()}"
            size = 1000
            borderWidth = 20
            ecl = ErrorCorrectionLevel.Q
            patternScale = 0.99f
            roundedPatterns = false
            color = getQRColor()
        }
        try {
            val result = AwesomeQrRenderer.render(renderOption)

            if (result.bitmap != null) {
                binding.actualQr.setImageBitmap(result.bitmap!!)
                try {
                    uploadQRCode(grabTQode(binding.cardView))
                } catch (e: Exception) {
                    Timber.e(e)
                }
            } else {
                Timber.e("Something went wrong man")
            }

        } catch (e: Exception) {
            e.printStackTrace()
            Timber.e(e)
        }
    }

    /**
     * Subscribes this device to the "PublicAndroid" topic.
     */
    private fun subscribeToTopic() {
        notificationViewModel.subscribeToTopic("PublicAndroid")
    }

    /**
     * Passes each window focus change on to `newsFeedViewModel`.
     */
    override fun onWindowFocusChanged(hasFocus: Boolean) {
        super.onWindowFocusChanged(hasFocus)
        newsFeedViewModel.setWindowFocusChanged(hasFocus)
    }

}
