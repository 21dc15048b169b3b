/*
 * Abstract fragment base that gives screens shared helpers: lazily created view models, analytics
 * events, share flows, a reaction popup for news feed posts, and short view animations. The share
 * flows build a broadcast PendingIntent aimed at ShareActionReceiver. On newer platforms that
 * intent is passed to the chooser as its callback. On older ones the follow-up work (reward
 * request, share record, callback) runs as soon as the chooser starts. Many helpers use context!!
 * or activity!!, so they must only be called while the fragment is attached. Each lazy property is
 * created on its first read and then kept for the fragment's lifetime.
 */
package com.galnolio.playtq.views.fragments

import android.Manifest
import android.animation.Animator
import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.animation.PropertyValuesHolder
import android.animation.ValueAnimator
import android.app.AlertDialog
import android.app.PendingIntent
import android.app.ProgressDialog
import android.content.ActivityNotFoundException
import android.content.Context
import android.content.DialogInterface
import android.content.Intent
import android.content.pm.PackageManager
import android.graphics.Bitmap
import android.os.Build
import android.os.Handler
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.OvershootInterpolator
import android.view.inputmethod.InputMethodManager
import android.widget.EditText
import android.widget.LinearLayout
import android.widget.PopupWindow
import android.widget.TextView
import android.widget.Toast

import androidx.constraintlayout.widget.Group
import androidx.core.content.ContextCompat
import androidx.core.content.FileProvider
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelProviders

import com.galnolio.playtq.MyApplication
import com.galnolio.playtq.R
import com.galnolio.playtq.data.service.FirebaseService
import com.galnolio.playtq.feed.adapter.PlayBreak
import com.galnolio.playtq.feed.view.HomeScreen
import com.galnolio.playtq.feed.viewmodel.NewsFeedViewModel
import com.galnolio.playtq.feed.viewmodel.SearchViewModel
import com.galnolio.playtq.livegame.viewmodel.LiveGameViewModel
import com.galnolio.playtq.models.GameProperties
import com.galnolio.playtq.models.NewsFeed
import com.galnolio.playtq.models.NewsFeedReactionType
import com.galnolio.playtq.models.Notification
import com.galnolio.playtq.models.Rating
import com.galnolio.playtq.models.SocialConnections
import com.galnolio.playtq.models.Suggestion
import com.galnolio.playtq.models.User
import com.galnolio.playtq.playanytime.viewmodel.PlayAnytimeViewModel
import com.galnolio.playtq.playanytime.views.PlayAnytime
import com.galnolio.playtq.playanytime.views.PlayAnytimeActivity
import com.galnolio.playtq.profile.view.ProfileActivity
import com.galnolio.playtq.profile.viewmodel.ProfileViewModel
import com.galnolio.playtq.receivers.ShareActionReceiver
import com.galnolio.playtq.repository.NotificationRepository
import com.galnolio.playtq.utils.BaseViewModelFactory
import com.galnolio.playtq.utils.Common
import com.galnolio.playtq.utils.Prefs
import com.galnolio.playtq.utils.SocialEventUtil
import com.galnolio.playtq.utils.SoundUtil
import com.galnolio.playtq.utils.TQAnalytics
import com.galnolio.playtq.utils.constants.FirebaseConstants
import com.galnolio.playtq.viewmodels.DirectMessageViewModel
import com.galnolio.playtq.viewmodels.GameViewSharedModel
import com.galnolio.playtq.viewmodels.NotificationViewModel
import com.galnolio.playtq.viewmodels.RatingViewModel
import com.galnolio.playtq.viewmodels.SharedViewModel
import com.galnolio.playtq.views.dialogs.InAppDialog
import com.galnolio.playtq.views.dialogs.RatingDialog
import com.galnolio.playtq.wallet.WalletViewModel
import com.galnolio.playtq.wallet.views.EnergyDialog
import com.facebook.share.model.SharePhoto
import com.facebook.share.model.SharePhotoContent
import com.facebook.share.widget.ShareDialog
import com.github.sumimakito.awesomeqr.option.color.Color
import com.google.gson.Gson
import com.nabinbhandari.android.permissions.PermissionHandler
import com.nabinbhandari.android.permissions.Permissions

import java.io.ByteArrayOutputStream
import java.io.File
import java.io.FileOutputStream

import javax.inject.Inject

import timber.log.Timber

/**
 * viewModelFactory must be injected before the first read of searchViewModel.
 */
abstract class BaseScreen : Fragment() {
    @Inject
    lateinit var viewModelFactory: ViewModelProvider.Factory
    /**
     * viewModels() ties this model to the fragment itself, so each screen gets its own
     * SearchViewModel. The activity-scoped models below are shared instead.
     */
    val searchViewModel: SearchViewModel by viewModels { viewModelFactory }
    /**
     * Each screen creates its own FirebaseService. The same instance is handed to the
     * NotificationRepository below.
     */
    val firebaseService = FirebaseService()

    /**
     * Resolved against the host activity, so every fragment of that activity gets the same
     * SharedViewModel. When SharedViewModelCreator is null the default provider builds it;
     * otherwise BaseViewModelFactory wraps that function. Reading this with no activity throws.
     * After the first read the instance stays cached.
     */
    internal val sharedModel by lazy {
        activity?.let {
            val sharedModelFunction: (() -> SharedViewModel)? = SharedViewModelCreator
            if (sharedModelFunction == null) {
                ViewModelProviders.of(it).get(SharedViewModel::class.java)
            } else {
                ViewModelProviders.of(it, BaseViewModelFactory(sharedModelFunction!!)).get(SharedViewModel::class.java)
            }
        } ?: throw Exception("Invalid Activity")
    }

    /**
     * Same pattern as sharedModel, but for GameViewSharedModel with GameViewSharedModelCreator.
     */
    internal val gameViewShareModel by lazy {
        activity?.let {
            val sharedModelFunction: (() -> GameViewSharedModel)? = GameViewSharedModelCreator
            if (sharedModelFunction == null) {
                ViewModelProviders.of(it).get(GameViewSharedModel::class.java)
            } else {
                ViewModelProviders.of(it, BaseViewModelFactory(sharedModelFunction!!)).get(GameViewSharedModel::class.java)
            }

        } ?: throw Exception("Invalid Activity")
    }

    /**
     * Scoped to the host activity like sharedModel: each screen gets the view model its activity
     * holds, and the activity's own screens share it. Reading any of these while the fragment is
     * detached throws.
     */
    internal val newsFeedViewModel: NewsFeedViewModel by lazy(NewsFeedViewModelProvider(this))
    internal val profileViewModel: ProfileViewModel by lazy(ProfileViewModelProvider(this))
    internal val directMessageViewModel: DirectMessageViewModel by lazy(DirectMessageViewModelProvider(this))
    /**
     * Built on first read from this screen's firebaseService and context. The first read must
     * happen while the fragment is attached, or context!! throws.
     */
    internal val notificationRepository by lazy { NotificationRepository(firebaseService, context!!) }
    internal val notificationViewModel: NotificationViewModel by lazy(NotificationViewModelProvider(this))
    internal val gameViewModel: LiveGameViewModel by lazy(LiveGameViewModelProvider(this))
    internal val walletViewModel: WalletViewModel by lazy(WalletViewModelLazy(this))
    internal val playAnytimeInitiateViewModel: PlayAnytimeViewModel by lazy(PlayAnytimeViewModelProvider(this))
    internal val ratingViewModel: RatingViewModel by lazy(RatingViewModelLazy(this))
    /**
     * A no-argument Handler binds to the looper of the thread that first reads it. It is only used
     * by showToast to post the delayed hide.
     */
    private val handler by lazy { Handler() }
    /**
     * Created by the first showLoading call and reused after that. hideLoading assumes showLoading
     * has already run.
     */
    private var mProgressDialog: ProgressDialog? = null
    internal var prizeCliamed = false
    /**
     * Holds the dialog created by the most recent showRatingDialog call. Each call replaces it.
     */
    private var ratingDialog : RatingDialog? = null

    companion object {
        const val DEFAULT_PAGE_SIZE = 25
        /**
         * These are extra keys on the ShareActionReceiver intent built in performShare.
         * END_OF_GAME_SHARE carries the boolean true and OBJECT_ID carries the shared object's id.
         */
        const val END_OF_GAME_SHARE = "EOF"
        const val OBJECT_ID = "object_id"

        /**
         * The username is read from Prefs on every call, so the caption always reflects the
         * currently stored name.
         */
        fun getSocialShareCaption(context: Context): String {
            return "Let’s play. Challenge Me on TQ! #ChallengeMe https://app.example/${Prefs.with(context).username}\n #StayHome"
        }
    }

    /**
     * Logs FOLLOW keyed by the recipient's uid. Nothing is logged when either uid or name is
     * blank.
     */
    fun trackFollowUser(user: User) {
        user?.let { user ->
            if (!user.uid.isNullOrBlank() && !user.name.isNullOrBlank()) {
                val params = mapOf(
                        "Recipient ID" to user.uid!!
                )
                TQAnalytics.with(context!!).logEvent(TQAnalytics.FOLLOW, params)
            }
        }
    }

    /**
     * Same guard as trackFollowUser, but logs SHOW_FOLLOWERS_.
     */
    fun trackShowFollowers(user: User) {
        user?.let { user ->
            if (!user.uid.isNullOrBlank() && !user.name.isNullOrBlank()) {
                val params = mapOf(
                        "Recipient ID" to user.uid!!
                )
                TQAnalytics.with(context!!).logEvent(TQAnalytics.SHOW_FOLLOWERS_, params)
            }
        }
    }

    /**
     * Same guard as trackFollowUser, but logs SHOW_FOLLOWING_.
     */
    fun trackShowFollowing(user: User) {
        user?.let { user ->
            if (!user.uid.isNullOrBlank() && !user.name.isNullOrBlank()) {
                val params = mapOf(
                        "Recipient ID" to user.uid!!
                )
                TQAnalytics.with(context!!).logEvent(TQAnalytics.SHOW_FOLLOWING_, params)
            }
        }
    }

    /**
     * Same guard as the other trackers, but this event stores the uid under the key "userId"
     * rather than "Recipient ID".
     */
    fun trackUnfollowUser(user: User) {
        user?.let { user ->
            if (!user.uid.isNullOrBlank() && !user.name.isNullOrBlank()) {
                val params = mapOf(
                        "userId" to user.uid!!
                )
                TQAnalytics.with(context!!).logEvent(TQAnalytics.UNFOLLOW, params)
            }
        }
    }

    /**
     * Both userId and name must be non-blank, or nothing happens. ProfileActivity receives a
     * minimal User carrying only name and uid, serialized to JSON under User.PROFILE.
     */
    fun showProfile(userId: String?, name: String?) {
        if (!userId.isNullOrBlank() && !name.isNullOrBlank()) {
            val intent = Intent(context, ProfileActivity::class.java)
            val user = User()
            user.name = name
            user.uid = userId
            intent.putExtra(User.PROFILE, Gson().toJson(user))
            startActivity(intent)
            // The transition override is applied to the activity start just made, so it has to
            // follow startActivity.
            activity?.overridePendingTransition(
                    R.anim.slide_from_right_into_view, R.anim.slide_to_left_out_of_view)
            val params = mapOf(
                    "userId" to userId,
                    "name" to name
            )
            TQAnalytics.with(context!!).logEvent(TQAnalytics.OTHER_USER_PROFILE_VIEWED, params)
        }
    }


    /**
     * Focus is cleared first, then the keyboard is hidden using this field's window token. The
     * given context supplies the system service.
     */
    fun hideSoftKeyboard(mEtSearch: EditText, context: Context) {
        mEtSearch.clearFocus()
        val imm = context
                .getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        imm.hideSoftInputFromWindow(mEtSearch.windowToken, 0)
    }

    /**
     * Nothing runs until the storage permissions are granted; only onGranted is overridden here.
     * On grant, baseView is snapshotted and written to a file under the storage path, then sent as
     * an ACTION_SEND share. An application value of "Whatsapp" or "Twitter" pins the target
     * package; any other value leaves the share open to all apps. objectId is passed on to
     * performShare, and shareMessage replaces the default caption when it is non-null.
     */
    fun shareTQode(application: String, baseView: View, objectId: String? = null, shareMessage: String? = null) {
        Permissions.check(context, arrayOf(Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE),
                "You need to add access to your media storage in order to share your TQode", null, object : PermissionHandler() {
            override fun onGranted() {
                grabTQode(baseView).let { bitmap ->
                    val share = Intent(Intent.ACTION_SEND)
                    val path = Prefs.with(context!!).getStoragePath() + File.separator + "TQode_temporary_file.png"
                    //save the bitmap file
                    ByteArrayOutputStream().apply {
                        // The snapshot is compressed as JPEG at quality 100 into this in-memory
                        // stream. Its bytes are then written to the file.
                        bitmap.compress(Bitmap.CompressFormat.JPEG, 100, this)
                        // A failed write is printed, and the share does not go ahead with that
                        // path.
                        try {
                            val imageFile = File(path)
                            // The file is registered for deletion when the process exits.
                            // createNewFile leaves an existing file in place, but FileOutputStream
                            // truncates it, so a file left by an earlier share is overwritten.
                            imageFile.deleteOnExit()
                            imageFile.createNewFile()
                            val fos = FileOutputStream(imageFile)
                            fos.use {
                                fos.write(toByteArray())
                                fos.flush()
                            }
                        } catch (e: Exception) {
                            e.printStackTrace()
                            // Because let and apply are inline, this return leaves onGranted
                            // itself, so no intent is sent.
                            return
                        }

                    }
                    share.putExtra(Intent.EXTRA_TEXT, shareMessage ?: getSocialShareCaption(context!!))
                    share.type = "text/plain"
                    // FileProvider.getUriForFile needs a provider declared with the authority
                    // packageName + ".fileprovider" whose paths cover the storage path; otherwise
                    // it throws.
                    share.putExtra(Intent.EXTRA_STREAM, FileProvider.getUriForFile(context!!, "${context!!.packageName}.fileprovider", File(path)))
                    // This second type assignment replaces "text/plain", so the intent goes out as
                    // image/png while the caption stays in EXTRA_TEXT.
                    share.type = "image/png"
                    share.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
                    when(application) {
                        "Whatsapp" -> share.setPackage("com.whatsapp")
                        "Twitter" -> share.setPackage("com.twitter.android")
                    }
                    // If starting the pinned share throws ActivityNotFoundException, the pin is
                    // removed and the share is retried so any app can take it. The tap sound plays
                    // only on the first attempt.
                    try {
                        SoundUtil.playTapSound()
                        performShare(objectId, share)
                    } catch (e: ActivityNotFoundException) {
                        share.setPackage(null)
                        performShare(objectId, share)
                    }
                }
            }
        })

    }

    /**
     * Both this method and shareNewsFeed use request code 0 for the same receiver class. With
     * FLAG_UPDATE_CURRENT they therefore share one PendingIntent, whose extras are those of the
     * latest call.
     */
    private fun performShare(objectId: String?, share: Intent) {
        val receiver = Intent(context, ShareActionReceiver::class.java)
        receiver.putExtra(END_OF_GAME_SHARE, true)
        receiver.putExtra(OBJECT_ID, objectId)
        val pendingIntent = PendingIntent.getBroadcast(context, 0, receiver, PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_MUTABLE)

        // From API 22 onward, the chooser sends the receiver broadcast through this IntentSender
        // once the user picks a target.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP_MR1) {
            startActivity(Intent.createChooser(share, "Invite a friend to TQ", pendingIntent.intentSender))
        } else {
            // No chooser callback on older versions, so the reward is requested right away
            val chooserInt = Intent.createChooser(share, "Invite a friend to TQ")
            chooserInt.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP)
            startActivity(chooserInt)
            // A reward is only requested when objectId is non-blank, and it uses the user id
            // stored in Prefs.
            if (!objectId.isNullOrBlank()) {
                rewardUser(Prefs.with(context!!).userId, objectId!!)
            }
        }
    }

    /**
     * Reading profileViewModel here creates it if no earlier code has read it.
     */
    private fun rewardUser(userId: String, objectId: String) {
        profileViewModel.requestEndOfGameReward(userId, objectId)
    }

    fun shareNewsFeed(newsFeed: NewsFeed, screen: String, shareCallback: (() -> Unit)? = null) {
        // Captions over 30 characters are cut to their first 29 characters, trimmed, and followed
        // by "...". For example, a 40-character caption becomes at most 29 characters plus "...".
        // A blank caption yields an empty string.
        val limitedString = if (newsFeed.caption.isNullOrBlank()) "" else {
            if (newsFeed.caption!!.length > 30) "${newsFeed.caption!!.substring(0, 29).trim()}..." else newsFeed.caption!!
        }
        // The slug is preferred and the id is the fallback: slug "abc" gives "feed/abc", while a
        // blank slug with id "42" gives "feed/42".
        val link = "feed/${if (newsFeed.slug.isNullOrBlank()) newsFeed.id else newsFeed.slug}"
        val shareLink = "${Common.appUrl}$link"
        val caption = "Checkout this story on TQ, ”$limitedString” $shareLink"
        var receiver = Intent(context, ShareActionReceiver::class.java)
        // The callback is handed to ShareActionReceiver before the chooser opens, so the
        // newer-platform path can run it from the receiver side.
        ShareActionReceiver.setShareCallback(shareCallback)
        receiver.putExtra(NewsFeed.EXTRA_ID, newsFeed.id)
        receiver.putExtra(ShareActionReceiver.SCREEN, screen)
        var pendingIntent = PendingIntent.getBroadcast(context, 0, receiver, PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_MUTABLE)
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP_MR1) {
            val intent = SocialEventUtil.getGenericShareIntent("$caption")
            startActivity(Intent.createChooser(intent, "Share story", pendingIntent.intentSender))
        } else {
            // On older platforms there is no chooser callback. The share is recorded, the callback
            // is invoked, and the event is logged right after the share UI is launched.
            SocialEventUtil.genericShareToOthers(context!!, "Share story", caption)
            newsFeedViewModel.shareANewsFeedPost(
                    newsFeedId = newsFeed.id!!, userId = Prefs.with(context!!).userId
            )
            shareCallback?.invoke()
            // Any exception while building the analytics params is swallowed, for example a null
            // source hitting !!, so logging is skipped without affecting the share.
            try {
                val params = mapOf(
                        "screen" to screen,
                        "newsFeedId" to newsFeed.id!!,
                        "caption" to newsFeed.caption.toString(),
                        "source" to newsFeed?.source!!.name.toString(),
                        "tag" to newsFeed.tag.toString(),
                        "position" to HomeScreen.getPostPosition(newsFeed)
                )
                context?.let { it ->
                    TQAnalytics.with(it).logEvent(TQAnalytics.SHARE_POST, params)
                }
            } catch (exception: Exception) {
            }
        }
    }

    /**
     * The popup is inflated and measured before it is shown so its width is known. A negative x
     * offset of that width shifts it left by its own width. Only the like item checks
     * connectivity; comment, share and link invoke the listener directly.
     */
    fun showPopup(view: View, likedStatus: Boolean, showOpenLink: Boolean, newsFeedReactionClickListener: (newsFeedReactionType: NewsFeedReactionType) -> Unit) {

        val layoutInflater = context!!.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
        val layout = layoutInflater.inflate(R.layout.news_feed_reaction_pop, null)
        val moreReaction = PopupWindow(context)
        moreReaction.contentView = layout
        moreReaction.width = ViewGroup.LayoutParams.WRAP_CONTENT
        moreReaction.height = ViewGroup.LayoutParams.WRAP_CONTENT
        // Being focusable lets the popup take input focus away from the window beneath it.
        moreReaction.isFocusable = true
        moreReaction.contentView.measure(makeDropDownMeasureSpec(moreReaction.width),
                makeDropDownMeasureSpec(moreReaction.height))
        // xOffset is passed as the vertical offset. For an anchor 100 px tall it is -40, so the
        // popup's top sits 40 px above the anchor's bottom, which is 60 px below its top.
        val offsetX: Int = -moreReaction.contentView!!.measuredWidth
        val xOffset: Int = -view.height + 60
        moreReaction!!.setBackgroundDrawable(ContextCompat.getDrawable(context!!, R.drawable.white_drawable))
        moreReaction!!.elevation = 10f
        moreReaction.showAsDropDown(view, offsetX, xOffset)

        // likedStatus is captured when the popup is built. Both the label and the reaction sent on
        // click follow that value.
        if (likedStatus) {
            layout.findViewById<TextView>(R.id.like).setCompoundDrawablesWithIntrinsicBounds(R.drawable.ic_like_big, 0, 0, 0)
            layout.findViewById<TextView>(R.id.like).text = "Unlike this post"
        } else {
            layout.findViewById<TextView>(R.id.like).setCompoundDrawablesWithIntrinsicBounds(R.drawable.ic_dark_love, 0, 0, 0)
            layout.findViewById<TextView>(R.id.like).text = "Like this post"
        }
        if (showOpenLink) {
            layout.findViewById<TextView>(R.id.link_to_post).visibility = View.VISIBLE
        } else {
            layout.findViewById<TextView>(R.id.link_to_post).visibility = View.GONE
        }


        val likeTextView = layout.findViewById<TextView>(R.id.like)
        // When offline, a toast is shown and the popup closes without invoking the listener.
        likeTextView.setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View?) {
                if (!MyApplication.instance.isNetworkAvailable()) {
                    Toast.makeText(context, "Please check your internet connection", Toast.LENGTH_SHORT).show()
                    moreReaction?.dismiss()
                    return
                }
                if (likedStatus) {
                    newsFeedReactionClickListener?.invoke(NewsFeedReactionType.UNLIKE_POST)
                } else {
                    newsFeedReactionClickListener?.invoke(NewsFeedReactionType.LIKE_POST)
                }
                moreReaction?.dismiss()
            }
        })
        val commentTextView = layout.findViewById<TextView>(R.id.comment)
        commentTextView.setOnClickListener {
            newsFeedReactionClickListener.invoke(NewsFeedReactionType.COMMENT_ON_POST)
            moreReaction.dismiss()
        }
        val shareTextView = layout.findViewById<TextView>(R.id.share)
        shareTextView.setOnClickListener {
            newsFeedReactionClickListener.invoke(NewsFeedReactionType.SHARE_POST)
            moreReaction.dismiss()
        }
        val linkTextView = layout.findViewById<TextView>(R.id.link_to_post)

        linkTextView.setOnClickListener {
            newsFeedReactionClickListener.invoke(NewsFeedReactionType.SHOW_POST)
            moreReaction.dismiss()
        }

    }

    /**
     * WRAP_CONTENT maps to an UNSPECIFIED spec so the content can take its natural size. Any other
     * value becomes an EXACTLY spec of that size; for example, 300 gives EXACTLY 300.
     */
    private fun makeDropDownMeasureSpec(measureSpec: Int): Int {
        val mode: Int = if (measureSpec == ViewGroup.LayoutParams.WRAP_CONTENT) {
            View.MeasureSpec.UNSPECIFIED
        } else {
            View.MeasureSpec.EXACTLY
        }
        return (View.MeasureSpec.makeMeasureSpec(View.MeasureSpec.getSize(measureSpec), mode))
    }

    /**
     * The same listener is set on every view referenced by the group, each looked up from
     * rootView. Every referenced id must resolve under rootView. The listener receives the clicked
     * view.
     */
    fun Group.setAllOnClickListener(listener: (View) -> Unit) {
        for (id in referencedIds) {
            rootView.findViewById<View>(id).setOnClickListener { listener.invoke(it) }
        }
    }

    /**
     * Produces one suggestion per connection, in order, taken from fromUser. A missing user gives
     * an empty name and id.
     */
    fun extractSuggestionFromFollowers(connections: List<SocialConnections>): List<Suggestion> {
        val list: MutableList<Suggestion> = mutableListOf()
        for (item in connections) {
            val suggestion = Suggestion()
            suggestion.name = item.fromUser?.name ?: ""
            suggestion.userId = item.fromUser?.uid ?: ""
            list.add(suggestion)
        }
        return list
    }

    /**
     * Mirror of the followers version, but reads toUser.
     */
    fun extractSuggestionFromFollowing(connections: List<SocialConnections>): List<Suggestion> {
        val list: MutableList<Suggestion> = mutableListOf()
        for (item in connections) {
            val suggestion = Suggestion()
            suggestion.name = item.toUser?.name ?: ""
            suggestion.userId = item.toUser?.uid ?: ""
            list.add(suggestion)
        }
        return list
    }

    /**
     * The dialog is indeterminate and cannot be cancelled by back or an outside touch, so it stays
     * up until hideLoading dismisses it.
     */
    private fun showLoading(title: String) {
        if (mProgressDialog == null) {
            mProgressDialog = ProgressDialog(context)
        }
        mProgressDialog!!.isIndeterminate = true
        mProgressDialog!!.setMessage(title)
        mProgressDialog!!.setCancelable(false)
        mProgressDialog!!.setCanceledOnTouchOutside(false)
        mProgressDialog!!.show()
    }

    /**
     * mProgressDialog!! throws if showLoading has never run.
     */
    private fun hideLoading() {
        if (mProgressDialog!!.isShowing) {
            mProgressDialog!!.dismiss()
        }
    }

    /**
     * With more than one back-stack entry, the top screen is popped. With 0 or 1 entries the
     * activity finishes only when exit is true. For example, 1 entry with exit false does nothing,
     * and a detached fragment counts as 0 entries.
     */
    fun exitPlayAnytime(exit: Boolean) {
        val count = activity?.supportFragmentManager?.backStackEntryCount ?: 0
        if (count > 1) {
            activity?.onBackPressed()
        } else if (exit) {
            activity?.finish()
        }
    }

    /**
     * A null highScore becomes 0.
     */
    fun getUser(suggestion: Suggestion): User {
        val user = User().apply {
            name = suggestion.name
            uid = suggestion.userId
            highestScore = suggestion.highScore ?: 0L
        }
        return user
    }

    /**
     * Dark modules are black on a white background.
     */
    fun getQRColor(): Color {
        val color = Color()
        color.dark = android.graphics.Color.BLACK
        color.background = android.graphics.Color.WHITE
        return color
    }

    /**
     * The view must already be laid out. Bitmap.createBitmap copies the drawing cache, so the
     * returned bitmap stays valid after the cache is turned off again.
     */
    fun grabTQode(cardView: View): Bitmap {
        cardView.isDrawingCacheEnabled = true
        val bitmap = Bitmap.createBitmap(cardView.drawingCache)
        cardView.isDrawingCacheEnabled = false
        return bitmap
    }

    /**
     * getPackageInfo throws NameNotFoundException for an absent package, which is mapped to false.
     */
    private fun isPackageInstalled(packageName: String): Boolean {
        return try {
            context?.packageManager?.getPackageInfo(packageName, 0)
            true
        } catch (e: PackageManager.NameNotFoundException) {
            false
        }

    }

    /**
     * Checks that the package named on the next line is installed and shows a toast otherwise. The
     * photo content carries the default social caption. Any exception from building or showing the
     * share dialog becomes a toast.
     */
    fun shareToFaceBook(icon: Bitmap) {

        val pagePackageName = "com.facebook.katana"
        if (!isPackageInstalled(pagePackageName)) { // not installed
            Toast.makeText(context, "Facebook is not installed.", Toast.LENGTH_LONG).show()
            return
        } else {
            try {

                val imageContent = SharePhotoContent.Builder().addPhoto(SharePhoto.Builder().setBitmap(
                        icon
                ).setCaption(
                        getSocialShareCaption(context!!)
                ).build())
                        .build()

                ShareDialog.show(this, imageContent)
            } catch (e: Exception) {
                Toast.makeText(context,
                        "Unable to share to Facebook.", Toast.LENGTH_LONG).show()
            }
        }
    }

    /**
     * parent is shown and its text set right away. A 1 ms translation places it at 750 px down
     * when showAtBottom is true, or at 0 otherwise. It then fades in over 500 ms, and with
     * autoRemove it is hidden 1500 ms after the call.
     */
    fun showToast(message: String, parent: LinearLayout, messageView: TextView,
                  showAtBottom: Boolean = false, autoRemove: Boolean = true) {
        parent.visibility = View.VISIBLE
        messageView.text = message
        if (showAtBottom) {
            var slide = ObjectAnimator.ofFloat(parent, "translationY", *floatArrayOf(000f, 750f)
            )
            slide.duration = 1
            slide.start()
        } else {
            var slide = ObjectAnimator.ofFloat(parent, "translationY", *floatArrayOf(0f, 0f)
            )
            slide.duration = 1
            slide.start()
        }
        val anim = ObjectAnimator.ofFloat(parent, "alpha", *floatArrayOf(0f, 1f))
        anim.duration = 500

        anim.start()
        if (autoRemove) {
            handler.postDelayed(Runnable { parent.visibility = View.GONE }, 1500)
        }
    }

    /**
     * Returns true only when the stored game properties show energy above 0. With energy 0, an
     * EnergyDialog is built that forwards the user's choice to purchase, and false is returned.
     * When nothing is stored, Gson yields null and false is returned with no dialog.
     */
    fun canUserPlay(purchase: (shouldPurchase: Boolean) -> Unit): Boolean {
        val gameProperties = Gson().fromJson(Prefs.with(context!!).gameProperties, GameProperties::class.java)
        gameProperties?.let {
            if (it.energy > 0) {
                return true
            } else {
                EnergyDialog(context!!, it) { shouldPurchase -> purchase(shouldPurchase) }
            }
        }
        return false
    }

    /**
     * Does nothing while detached. A null title or message is simply left off. The single Ok
     * button dismisses the dialog, and back also cancels it.
     */
    fun showDialog(title: String?, message: String?) {
        if (context == null) {
            return
        }

        val dialog = AlertDialog.Builder(context).create()
        if (title != null)
            dialog.setTitle(title)

        if (message != null)
            dialog.setMessage(message)

        dialog.setIcon(android.R.drawable.ic_dialog_alert)
        dialog.setButton(AlertDialog.BUTTON_POSITIVE, "Ok", DialogInterface.OnClickListener { _, _ -> dialog.dismiss() })
        dialog.setCancelable(true)
        dialog.show()
    }

    /**
     * Counts integers from initialValue to finalValue over 1000 ms, appending placeHolder to each
     * value. For example, 0 to 50 with "%" ends at "50%"; a null placeHolder appends nothing.
     */
    fun animateTextView(initialValue: Int, finalValue: Int, textView: TextView, placeHolder: String?) {
        val valueAnimator = ValueAnimator.ofInt(initialValue, finalValue)
        valueAnimator.duration = 1000
        valueAnimator.addUpdateListener(ValueAnimator.AnimatorUpdateListener { animation ->
            textView.text = "${animation.animatedValue}${placeHolder ?: ""}"
        })
        valueAnimator.start()
    }

    /**
     * Every view slides from 1000 px off to the chosen side back to its resting place at the same
     * time. The set's 700 ms duration applies to each child animator.
     */
    fun moveViewsFromSide(views: Array<View>, fromLeft: Boolean = true) {
        val animatorSet = AnimatorSet()
        val animators = mutableListOf<Animator>()
        views.forEach {
            val animator = if (fromLeft) {
                ObjectAnimator.ofFloat(it, "translationX", *floatArrayOf(-1000f, 0f))
            } else {
                ObjectAnimator.ofFloat(it, "translationX", *floatArrayOf(1000f, 0f))
            }
            animators.add(animator)
        }
        animatorSet.playTogether(animators)
        animatorSet.duration = 700
        animatorSet.start()
    }


    /**
     * Scales from half size and fades in over 1500 ms. The overshoot interpolator carries the
     * scale briefly past 1 before it settles.
     */
    fun animateView(view: View) {
        val anim = ObjectAnimator.ofPropertyValuesHolder(view,
                PropertyValuesHolder.ofFloat(View.SCALE_X, *floatArrayOf(0.5f, 1f)),
                PropertyValuesHolder.ofFloat(View.SCALE_Y, 0.5f, 1f),
                PropertyValuesHolder.ofFloat(View.ALPHA, *floatArrayOf(0f, 1f))
        )
        anim.interpolator = OvershootInterpolator()
        anim.duration = 1500
        anim.start()
    }

    /**
     * Shrinks and fades the view over 1000 ms. Only drawing properties change; the view stays in
     * the hierarchy with its visibility unchanged.
     */
    fun removeView(view: View) {
        val anim = ObjectAnimator.ofPropertyValuesHolder(view,
                PropertyValuesHolder.ofFloat(View.SCALE_X, *floatArrayOf(1f, 0f)),
                PropertyValuesHolder.ofFloat(View.SCALE_Y, 1f, 0f),
                PropertyValuesHolder.ofFloat(View.ALPHA, *floatArrayOf(1f, 0f))
        )
        anim.interpolator = OvershootInterpolator()
        anim.duration = 1000
        anim.start()
    }

    /**
     * Opens PlayAnytimeActivity on its friends screen with the same slide transition used by
     * showProfile.
     */
    fun showFriendsScreen() {
        val intent = Intent(context, PlayAnytimeActivity::class.java).apply {
            putExtra(PlayAnytime.SCREEN_TO_SHOW, PlayAnytime.FRIENDS_SCREEN)
        }
        startActivity(intent)
        activity?.overridePendingTransition(
                R.anim.slide_from_right_into_view, R.anim.slide_to_left_out_of_view)
    }

    /**
     * A null title or subtitle is logged as the text "null". The friends screen opens even when
     * the fragment is detached and the event is skipped.
     */
    fun playBreakAction(playBreak: PlayBreak) {
        val params = mapOf(
                "Title" to playBreak.title.toString(),
                "Subtitle" to playBreak.subtitle.toString()
        )
        context?.let { it ->
            TQAnalytics.with(it).logEvent(TQAnalytics.PLAY_BREAK_CLICK, params)
        }
        showFriendsScreen()
    }

    /**
     * Needs a non-null rating and an attached activity. submitRating is passed as the dialog's
     * submit callback.
     */
    fun showRatingDialog(mRating: Rating?) {
        if(mRating != null && activity?.supportFragmentManager != null){
          ratingDialog =   RatingDialog.newInstance(mRating,  ::submitRating)
            ratingDialog?.showDialog(activity!!.supportFragmentManager)
        }
    }

    /**
     * Each call adds a new observer tied to this fragment's lifecycle. The thank-you dialog
     * appears only when the result is true. The return value is always 0.
     */
    private fun submitRating(rating: Rating): Int {
        Timber.e("Submitting this %s ", Gson().toJson(rating))
        ratingViewModel.submitRating(rating).observe(this, androidx.lifecycle.Observer { isDone ->
            if(isDone){
                showLocalNotification()
            }

        })
        return 0
    }

    /**
     * Any exception, including context!! failing while detached, is caught and logged, so no
     * dialog is shown.
     */
    private fun showLocalNotification(){
        try {
            val notification = Notification()
            notification.type = FirebaseConstants.NOTIFICATION.LOCAL
            notification.title = "You rock! Thanks for the feedback!"

            InAppDialog(context!!, notification,  R.drawable.ic_clap)
                    .show()
        } catch (e: Exception) {
            Log.e("Not open", "Not currently open")
        }
    }


    /**
     * Logs the coin use and also sets the new balance on the analytics profile. Nothing happens
     * while detached.
     */
    fun trackCoinsUsed(coinsUsed: Int, coinsBalance: Int, useType: String) {
        val params = mapOf(
                "New Coins Balance" to coinsBalance,
                "Coins Amount" to coinsUsed,
                "Coins Use Type" to useType
        )
        context?.let { it ->
            TQAnalytics.with(it).logEvent(TQAnalytics.COINS_USED, params)
            TQAnalytics.with(it).setNewCoinsOnProfile(coinsBalance)
        }
    }
}
