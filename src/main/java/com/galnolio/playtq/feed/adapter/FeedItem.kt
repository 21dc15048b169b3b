/*
 * Renders one news-feed post as a Groupie row and turns taps on it into calls to the three
 * listener lambdas the owner passes in. The full bind fills every view from newsFeed. It also
 * wires click, double-tap and zoom handlers and starts observing the repository's reaction
 * LiveData, so the like icon follows whether the user has reacted. The payload bind only swaps in
 * a new NewsFeed and refreshes the like state and counters. attemptToLike toggles a like at once
 * on screen, changing likedPost, currentLikeCount and newsFeed.stat before it notifies the
 * listener, and bind must run before any handler that reads clickListener or likeReaction.
 */
package com.galnolio.playtq.feed.adapter

import android.annotation.SuppressLint
import android.animation.Animator
import android.app.Activity
import android.content.Context
import android.graphics.Typeface
import android.os.Build
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.TextPaint
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.text.style.StyleSpan
import android.view.LayoutInflater
import android.view.View
import android.widget.Button
import android.widget.EditText
import android.widget.ImageButton
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.PopupWindow
import android.widget.TextView
import android.widget.Toast

import androidx.annotation.RequiresApi
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.Group
import androidx.core.content.ContextCompat
import androidx.core.view.GestureDetectorCompat
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.Observer

import com.ablanco.zoomy.DoubleTapListener
import com.ablanco.zoomy.TapListener
import com.ablanco.zoomy.Zoomy
import com.airbnb.lottie.LottieAnimationView
import com.galnolio.playtq.MyApplication
import com.galnolio.playtq.R
import com.galnolio.playtq.data.service.FirebaseService
import com.galnolio.playtq.feed.repository.NewsFeedRepository
import com.galnolio.playtq.interfaces.SwipeTypeListener
import com.galnolio.playtq.models.Comment
import com.galnolio.playtq.models.NewsFeed
import com.galnolio.playtq.models.NewsFeedReactionType
import com.galnolio.playtq.utils.Common
import com.galnolio.playtq.utils.DetectSwipeGestureListener
import com.galnolio.playtq.utils.MiscUtils
import com.galnolio.playtq.utils.Prefs
import com.galnolio.playtq.utils.TQAnalytics
import com.galnolio.playtq.utils.Utils
import com.galnolio.playtq.views.customviews.TQChatEditText
import com.google.gson.Gson
import com.squareup.picasso.Picasso
import com.xwray.groupie.kotlinandroidextensions.Item
import com.xwray.groupie.kotlinandroidextensions.ViewHolder

import de.hdodenhof.circleimageview.CircleImageView

import java.net.URISyntaxException
import java.util.Date

import timber.log.Timber

/**
 * The view references and counters below are replaced on each full bind, so they describe the
 * holder this item was last bound to.
 */
@SuppressLint("SetTextI18n")
class FeedItem(val context: Context, private var newsFeed: NewsFeed,
               private val newsFeedClickListener: ((NewsFeed, String) -> Unit),
               private val newsFeedReactionClickListener: ((NewsFeedReactionType, NewsFeed, Boolean) -> Unit),
               val entityListener: ((Comment.MentionEntity, Comment.MentionEntity.Type) -> Unit)) : Item(), SwipeTypeListener {

    /**
     * Set to newsFeedClickListener in the full bind; because it is lateinit, a handler that reads
     * it before the first bind throws.
     */
    lateinit var clickListener: ((NewsFeed, String) -> Unit)
    /**
     * Each row builds its own repository. Its checkFeedReaction LiveData and its
     * isFeedReactionAvailable lookup decide whether the post counts as liked.
     */
    private var newsFeedRepository: NewsFeedRepository = NewsFeedRepository(context, FirebaseService())
    /**
     * Receives this item in bind as its SwipeTypeListener, the interface that declares onDoubleTap
     * and onSingleTap.
     */
    val gestureListener: DetectSwipeGestureListener = DetectSwipeGestureListener()
    var gestureDetectorCompat: GestureDetectorCompat? = null
    /**
     * What a single tap on the image reports: NewsFeed.VIDEO_TYPE or "to_article_screen" as chosen
     * in bind, or the initial empty string when bind sets neither.
     */
    var clickType = ""
    /**
     * Lottie view played by doubleTap(); it is null until the first full bind.
     */
    var doubleTap: LottieAnimationView? = null
    /**
     * Like counter shown in likeReaction; attemptToLike steps it by one and reformats the label
     * from it.
     */
    var currentLikeCount: Long = 0
    /**
     * True while the repository reports a reaction for this post; the More menu reads it to choose
     * between the Like and Unlike labels.
     */
    var likedPost = false
    /**
     * Row's like view, saved by the full bind; attemptToLike does nothing while it is null.
     */
    var likeReaction: TextView? = null
    /**
     * Closure that detaches the current reaction observer. It runs before a new observer is
     * attached and again in unbind, which keeps at most one observer live per item.
     */
    private var stopObservingReaction: (() -> Unit)? = null

    // Forwards touches to the swipe gesture detector
    private val onTouchListener = View.OnTouchListener { _, event ->
        gestureDetectorCompat!!.onTouchEvent(event)
        true
    }


    /**
     * Partial rebind: each payload is taken as a replacement NewsFeed, and only the like state and
     * the three counters are refreshed. Images, caption and listeners stay as the last full bind
     * left them.
     */
    override fun bind(viewHolder: ViewHolder, position: Int, payloads: MutableList<Any>) {
        val likeReaction = viewHolder.containerView.findViewById<TextView>(R.id.like_reaction)
        val chatReaction = viewHolder.containerView.findViewById<TextView>(R.id.chat_reaction)
        val shareReaction = viewHolder.containerView.findViewById<TextView>(R.id.share_reaction)
        if (payloads.isEmpty()){
            // With no payload, the base Groupie implementation runs the full bind(viewHolder,
            // position) below.
            super.bind(viewHolder, position, payloads)
        }else {
            // With several payloads the last one wins, because each one overwrites newsFeed and
            // the same views.
            payloads.forEach { item ->
                newsFeed = item as NewsFeed
                // Clears the marker on the payload object, which is now also this item's newsFeed.
                item.updateTag = null

                if (!item.id.isNullOrBlank()) {
                    // Detaches the observer of the previous post before watching the new id, so an
                    // old post's reaction cannot repaint this row.
                    stopObservingReaction?.invoke()
                    val feedReactionAvailable = newsFeedRepository.checkFeedReaction(item.id!!)
                    // The context must be a FragmentActivity for this cast. The observer is
                    // removed when the row is bound again or unbound.
                    val reactionObserver = Observer<Any?> { reaction ->
                        if (reaction != null){
                            likedPost = true
                            likeReaction.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ic_like_medium,0,0,0)
                        }else{
                            likedPost = false
                            likeReaction.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ic_unlike_medium,0,0,0)
                        }
                    }
                    feedReactionAvailable.observe(context as FragmentActivity, reactionObserver)
                    stopObservingReaction = { feedReactionAvailable.removeObserver(reactionObserver) }
                }

                // A zero or negative count shows an empty label instead of "0". currentLikeCount
                // is reset as well, so later toggles start from the new value.
                if (item.stat.likes > 0) {
                    likeReaction.text = MiscUtils.format(item.stat.likes)
                    currentLikeCount = item.stat.likes
                } else {
                    currentLikeCount = 0
                    likeReaction.text = ""
                }
                if (item.stat.comments > 0) {
                    chatReaction.text = MiscUtils.format(item.stat.comments)
                } else {
                    chatReaction.text = ""
                }
                if (item.stat.shares > 0) {
                    shareReaction.text = MiscUtils.format(item.stat.shares)
                } else {
                    shareReaction.text = ""
                }

            }
        }
    }

    override fun getLayout() = R.layout.news_feed_item

    /**
     * Stops the reaction observer when the row is recycled. The observer is tied to the activity's
     * lifecycle, so it would otherwise keep updating a view that now shows another post.
     */
    override fun unbind(viewHolder: ViewHolder) {
        stopObservingReaction?.invoke()
        stopObservingReaction = null
        super.unbind(viewHolder)
    }

    /**
     * Full bind: fills every view of the row from newsFeed and installs all touch and click
     * handlers.
     */
    @RequiresApi(Build.VERSION_CODES.M)
    override fun bind(viewHolder: ViewHolder, position: Int) {
        val itemView = viewHolder.itemView
        val sourceText = viewHolder.containerView.findViewById<TextView>(R.id.source)
        val circleImageView = viewHolder.containerView.findViewById<CircleImageView>(R.id.source_image)
        val timestamp = viewHolder.containerView.findViewById<TextView>(R.id.timestamp)
        val caption = viewHolder.containerView.findViewById<TextView>(R.id.caption)
        val newsFeedTag = viewHolder.containerView.findViewById<Button>(R.id.news_feed_tag)
        val contentImage = viewHolder.containerView.findViewById<ImageView>(R.id.status)
        val likeReaction = viewHolder.containerView.findViewById<TextView>(R.id.like_reaction)
        val chatReaction = viewHolder.containerView.findViewById<TextView>(R.id.chat_reaction)
        val shareReaction = viewHolder.containerView.findViewById<TextView>(R.id.share_reaction)
        val shareMore = viewHolder.containerView.findViewById<ImageButton>(R.id.share_more_button)
        val commentBox: EditText = viewHolder.containerView.findViewById<TQChatEditText>(R.id.chat_message_input)
        val videoOverlay = viewHolder.containerView.findViewById<ImageButton>(R.id.video_overlay)
        val targetView = viewHolder.containerView.findViewById<ImageView>(R.id.status)
        val userImage = viewHolder.containerView.findViewById<CircleImageView>(R.id.user_chat_image)
        val lastChatImage = viewHolder.containerView.findViewById<CircleImageView>(R.id.last_chat_image)
        val lastChatMessage = viewHolder.containerView.findViewById<TextView>(R.id.last_chat_message)
        val chatSide = viewHolder.containerView.findViewById<Group>(R.id.chat_side)
        val demarcator = viewHolder.containerView.findViewById<ImageButton>(R.id.last_demacator)
        val externalUrl = viewHolder.containerView.findViewById<TextView>(R.id.source_external_link)
        val externalUrlGroup = viewHolder.containerView.findViewById<ConstraintLayout>(R.id.external_url_section)

        // Stores the adapter position on the model, so listeners that receive newsFeed also get
        // the row position.
        newsFeed.position = position
        doubleTap = itemView.findViewById(R.id.double_like)
        this@FeedItem.likeReaction = likeReaction
        // A new detector per bind wraps the shared gestureListener, which now reports to this
        // item.
        gestureListener.swipeType(this@FeedItem)
        gestureDetectorCompat = GestureDetectorCompat(context,gestureListener)

        clickListener = newsFeedClickListener

        if (newsFeed.source != null && !newsFeed.source?.displayImage.isNullOrBlank()){
            Picasso.get().load(newsFeed.source?.displayImage).placeholder(R.drawable.ic_feed_default_source_image).error(R.drawable.ic_feed_default_source_image).into(circleImageView)
        } else {
            // cancelRequest stops any load still pending for this recycled view, which would
            // otherwise replace the default drawable when it finished.
            Picasso.get().cancelRequest(circleImageView)
            circleImageView.setImageResource(R.drawable.ic_feed_default_source_image)
        }

        // Loads the current user's photo only when Prefs holds a non-empty value; otherwise
        // userImage keeps what it showed before.
        if (Prefs.with(context).currentUserPhoto != "")
            Picasso.get().load(Prefs.with(context).currentUserPhoto).placeholder(R.drawable.ic_default_profile).error(R.drawable.ic_default_profile).into(userImage)
        sourceText.text = newsFeed.source?.name ?: ""
        // A post without a timestamp is labelled as if it were created now.
        timestamp.text = Utils.covertTimeToText(newsFeed.timestamp ?: Date())

        caption.text = newsFeed.caption

        try{
            externalUrl.text = extractDomain(newsFeed.link?:"")
        }catch (ex : URISyntaxException){
            externalUrl.text = newsFeed.source?.name?:""
        }

        if (!newsFeed.displayImageUrl.isNullOrBlank()) {
            Picasso.get()
                    .load(newsFeed.displayImageUrl)
                    .placeholder(R.drawable.ic_feed_default_image)
                    .error(R.drawable.ic_feed_default_image).into(contentImage)

        } else {
            Picasso.get().cancelRequest(contentImage)
            contentImage.setImageResource(R.drawable.ic_feed_default_image)
        }

        if (!newsFeed.tag.isNullOrBlank()){
            newsFeedTag.visibility = View.VISIBLE
            newsFeedTag.text = newsFeed.tag
            // Tapping the tag reports the post with an empty click type, the same as tapping the
            // row.
            newsFeedTag.setOnClickListener(object : View.OnClickListener{
                override fun onClick(v: View?) {
                    clickListener.invoke(newsFeed,"")
                }
            })
        }else{
            newsFeedTag.visibility = View.GONE
        }


        externalUrlGroup.visibility = View.VISIBLE

        // Hidden first, so that only a VIDEO post with a linked video media item shows the
        // overlay.
        videoOverlay.visibility = View.GONE
        // A VIDEO post with a non-blank video link opens the video on tap. A VIDEO post without
        // such a link, or a MIXED post, goes to the article screen. A VIDEO post with no media
        // items, and any other type, keep the previous clickType.
        if (newsFeed.contentType == NewsFeed.Type.VIDEO) {
            if (!newsFeed.mediaItems.isEmpty()) {
                val media = newsFeed.mediaItems.firstOrNull { it.type == NewsFeed.Media.Type.VIDEO }
                if (media?.link != null && media.link?.isNotBlank() == true) {
                    clickType = NewsFeed.VIDEO_TYPE
                    videoOverlay.visibility = View.VISIBLE
                } else {
                    clickType = "to_article_screen"
                    videoOverlay.visibility = View.GONE
                }
            }
        } else if (newsFeed.contentType == NewsFeed.Type.MIXED){
            clickType = "to_article_screen"
            videoOverlay.visibility = View.GONE
        }

        // The overlay always reports VIDEO_TYPE, whatever clickType holds; it can only be tapped
        // while it is visible.
        videoOverlay.setOnClickListener(object : View.OnClickListener{
            override fun onClick(v: View?) {
                clickListener.invoke(newsFeed, NewsFeed.VIDEO_TYPE)
            }
        })

        if (newsFeed.stat.likes > 0) {
            likeReaction.text = MiscUtils.format(newsFeed.stat.likes)
            currentLikeCount = newsFeed.stat.likes
        } else {
            currentLikeCount = 0
            likeReaction.text = ""
        }
        if (newsFeed.stat.comments > 0) {
            chatReaction.text = MiscUtils.format(newsFeed.stat.comments)
        } else {
            chatReaction.text = ""
        }
        if (newsFeed.stat.shares > 0) {
            shareReaction.text = MiscUtils.format(newsFeed.stat.shares)
        } else {
            shareReaction.text = ""
        }


        // Same observer setup as the payload bind. The icon switches between liked and unliked as
        // the LiveData emits a reaction or null.
        if (!newsFeed.id.isNullOrBlank()) {

            stopObservingReaction?.invoke()
            val feedReactionAvailable = newsFeedRepository.checkFeedReaction(newsFeed.id!!)
            val reactionObserver = Observer<Any?> { reaction ->
                if (reaction != null){
                    likedPost = true
                    likeReaction.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ic_like_medium,0,0,0)
                }else{
                    likedPost = false
                    likeReaction.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ic_unlike_medium,0,0,0)
                }
            }
            // context must be a FragmentActivity; the observer stays attached until
            // stopObservingReaction runs.
            feedReactionAvailable.observe(context as FragmentActivity, reactionObserver)
            stopObservingReaction = { feedReactionAvailable.removeObserver(reactionObserver) }
        }

        likeReaction.setOnClickListener(object : View.OnClickListener{
            override fun onClick(v: View?) {
                // An offline tap shows a toast and leaves the like state untouched.
                if(!MyApplication.instance.isNetworkAvailable()){
                    Toast.makeText(context,"Please check your internet connection",Toast.LENGTH_SHORT).show()
                    return
                }
                attemptToLike()
            }
        })

        shareReaction.setOnClickListener(object : View.OnClickListener{
            override fun onClick(v: View?) {
                // This button only forwards SHARE_POST. The menu's Share entry also bumps the
                // share count.
                newsFeedReactionClickListener.invoke(NewsFeedReactionType.SHARE_POST,newsFeed,false)
            }
        })

        chatReaction.setOnClickListener(object : View.OnClickListener{
            override fun onClick(v: View?) {
                newsFeedReactionClickListener.invoke(NewsFeedReactionType.COMMENT_ON_POST,newsFeed,false)
            }
        })

        shareMore.setOnClickListener{
            // Opens the menu with likedPost as it is at this moment. The analytics call needs a
            // non-null post id.
            showPopup(context, it,likedPost, newsFeed, newsFeedReactionClickListener,shareReaction)
            TQAnalytics.with(context).logEvent("MoreOptionTapped",mapOf(
                    "screen" to "Home Screen",
                    "newsFeedId" to newsFeed.id!!
            ))
        }

        commentBox.setOnClickListener {
            // The comment box reports the "open_keyboard" type; a tap on the row itself reports an
            // empty type.
            clickListener.invoke(newsFeed, "open_keyboard")
        }

        itemView.setOnClickListener {
            clickListener.invoke(newsFeed, "")
        }

        // A featured comment shows the chat group with the author's avatar and a one-line preview.
        // Without one, the group is removed and the divider is made INVISIBLE, so the divider
        // still takes its space.
        if (newsFeed.featuredComment != null){
            demarcator.visibility = View.VISIBLE
            chatSide.visibility = View.VISIBLE
            val comment = newsFeed.featuredComment!!

            if (!comment.userId.isNullOrBlank()){
                Picasso.get().load(Utils.getImageUrlOf(comment.userId!!)).placeholder(R.drawable.ic_default_profile).error(R.drawable.ic_default_profile).into(lastChatImage)
            } else {
                Picasso.get().cancelRequest(lastChatImage)
                lastChatImage.setImageResource(R.drawable.ic_default_profile)
            }

            // If the name or the text is missing, the message view keeps its previous text.
            if (comment.name != null && comment.text != null){
                Timber.e("Comment is %s " , Gson().toJson(newsFeed.featuredComment))
                // LinkMovementMethod is what lets the ClickableSpans from addClickableParts
                // receive taps.
                lastChatMessage.movementMethod = LinkMovementMethod.getInstance()
                lastChatMessage.text = addClickableParts(context,entityListener, comment,
                        Common.getNameFormat(comment.name ?: ""),
                        comment.text!!)
            }
        }else{
            demarcator.visibility = View.INVISIBLE
            chatSide.visibility = View.GONE
        }

        // Zoomy takes over touches on the content image, and context must be an Activity. A single
        // tap reports clickType. A double tap plays the like animation and likes only when no
        // reaction exists, so it never unlikes.
        Zoomy.Builder(context as Activity)
                .enableImmersiveMode(false)
                .target(targetView)
                .tapListener(object : TapListener{
                    override fun onTap(view: View?) {
                         clickListener(newsFeed, clickType)
                    }
                })
                .doubleTapListener(object : DoubleTapListener {
                    override fun onDoubleTap(view: View?) {
                        doubleTap()
                        if (newsFeedRepository.isFeedReactionAvailable(newsFeed.id!!) == null){
                            TQAnalytics.with(context).logEvent(TQAnalytics.VIDEO_DOUBLE_TAP_TO_LIKE)
                            attemptToLike()
                        }
                    }
                })
                .register()
    }

    @Throws(URISyntaxException::class)
    private fun extractDomain(url: String): String {
        var domain = java.net.URI(url).host
        if (domain != null) {
            if (domain.startsWith("www.")) {
                domain = domain.substring(4)
            }
            return domain
        } else
            return ""
    }

    /**
     * Toggles the like: with no stored reaction it likes, otherwise it unlikes. For example, 5
     * likes with no reaction shows 6 and sends LIKE_POST. 1 like with a reaction drops to 0, shows
     * an empty label and sends UNLIKE_POST.
     */
    private fun attemptToLike() {
        val similarfeeds = newsFeedRepository.isFeedReactionAvailable(newsFeed.id!!)
        // Nothing happens before the first full bind stores likeReaction.
        if (likeReaction != null){
            if (similarfeeds == null){
                likedPost = true
                likeReaction!!.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ic_like_medium,0,0,0)
                ++currentLikeCount
                // The model's count moves with currentLikeCount, so a later bind shows the same
                // number.
                newsFeed.stat.likes = newsFeed.stat.likes + 1
                if (currentLikeCount>0)
                    likeReaction!!.text = MiscUtils.format(currentLikeCount).toString()
                else
                    likeReaction!!.text = ""
                newsFeedReactionClickListener.invoke(NewsFeedReactionType.LIKE_POST,newsFeed,false)
            }else{
                likedPost = false
                likeReaction!!.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ic_unlike_medium,0,0,0)
                --currentLikeCount
                newsFeed.stat.likes = newsFeed.stat.likes - 1
                if (currentLikeCount>0)
                    likeReaction!!.text = MiscUtils.format(currentLikeCount).toString()
                else
                    likeReaction!!.text = ""
                newsFeedReactionClickListener.invoke(NewsFeedReactionType.UNLIKE_POST,newsFeed,false)
            }

        }
    }

    /**
     * Plays the Lottie animation over the image and hides the view again when the animation ends.
     */
    private fun doubleTap() {
        doubleTap?.let {
            it.visibility = View.VISIBLE
            it.playAnimation()
            // Old listeners are removed first, so repeated double taps leave a single end
            // listener.
            it.removeAllAnimatorListeners()
            it.addAnimatorListener(object : Animator.AnimatorListener {
                override fun onAnimationRepeat(animation: Animator?) {

                }

                override fun onAnimationEnd(animation: Animator?) {
                    doubleTap!!.visibility = View.GONE
                }

                override fun onAnimationCancel(animation: Animator?) {
                }

                override fun onAnimationStart(animation: Animator?) {
                }

            })
        }
    }

    /**
     * Double tap from the swipe detector. It works like the Zoomy double tap but logs no
     * analytics, and it only ever likes.
     */
    override fun onDoubleTap() {
        doubleTap()
        if (newsFeedRepository.isFeedReactionAvailable(newsFeed.id!!) == null) {
            attemptToLike()
        }
    }

    override fun onSingleTap() {
        // Reports the row with the clickType chosen during bind.
        clickListener(newsFeed, clickType)
    }

    /**
     * Builds the More menu and shows it next to clickedView. likedStatus is fixed when the menu
     * opens, so the Like entry's label and reported type follow that value even if the state
     * changes while the menu is open.
     */
    private fun showPopup(context: Context,
                          clickedView: View,
                          likedStatus:Boolean,
                          newsFeed: NewsFeed,
                          newsFeedReactionClickListener: ((NewsFeedReactionType, NewsFeed,Boolean) -> Unit),
                          shareReaction: TextView){

        val inflater = context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
        val newsReactionView = inflater.inflate(R.layout.news_feed_reaction_pop, null)

        val window = PopupWindow(context)
        window.contentView = newsReactionView
        window.width = LinearLayout.LayoutParams.WRAP_CONTENT
        window.height = LinearLayout.LayoutParams.WRAP_CONTENT
        window.isFocusable = true // This makes the popup dismisses when i click anywhere outside of it

        // The content is measured before it is shown because its width is needed to place it;
        // WRAP_CONTENT becomes an UNSPECIFIED spec.
        window.contentView.measure(makeDropDownMeasureSpec(window.width),makeDropDownMeasureSpec(window.height))
        val x = window.contentView.measuredWidth
        // The negative x puts the menu's right edge at the anchor's left edge. y moves the menu's
        // top from the anchor's bottom up to 60 px below the anchor's top.
        val y = -clickedView.height+60

        window.setBackgroundDrawable(ContextCompat.getDrawable(context,R.drawable.white_drawable))
        window.elevation = 10F
        window.showAsDropDown(clickedView, -x, y)

        if (likedStatus){
            newsReactionView.findViewById<TextView>(R.id.like).setCompoundDrawablesWithIntrinsicBounds(R.drawable.ic_like_big,0,0,0)
            newsReactionView.findViewById<TextView>(R.id.like).text = "Unlike this post"
        }else{
            newsReactionView.findViewById<TextView>(R.id.like).setCompoundDrawablesWithIntrinsicBounds(R.drawable.ic_dark_love,0,0,0)
            newsReactionView.findViewById<TextView>(R.id.like).text = "Like this post"
        }

        newsReactionView.findViewById<TextView>(R.id.like).setOnClickListener(object : View.OnClickListener{
            override fun onClick(v: View?) {
                if(!MyApplication.instance.isNetworkAvailable()){
                    Toast.makeText(context,"Please check your internet connection",Toast.LENGTH_SHORT).show()
                    return
                }
                attemptToLike()
                if (likedStatus)
                    newsFeedReactionClickListener.invoke(NewsFeedReactionType.UNLIKE_POST,newsFeed,true)
                else
                    newsFeedReactionClickListener.invoke(NewsFeedReactionType.LIKE_POST,newsFeed,true)
                window.dismiss()
            }
        })

        newsReactionView.findViewById<TextView>(R.id.comment).setOnClickListener(object : View.OnClickListener{
            override fun onClick(v: View?) {
                newsFeedReactionClickListener.invoke(NewsFeedReactionType.COMMENT_ON_POST,newsFeed,false)
                window.dismiss()
            }
        })

        newsReactionView.findViewById<TextView>(R.id.share).setOnClickListener(object : View.OnClickListener{
            override fun onClick(v: View?) {
                // The share count goes up locally before the owner is notified, so the label shows
                // the new value even if it was empty before.
                newsFeed.stat.shares = newsFeed.stat.shares+1
                shareReaction.text = MiscUtils.format(newsFeed.stat.shares)
                newsFeedReactionClickListener.invoke(NewsFeedReactionType.SHARE_POST,newsFeed,false)
                window.dismiss()
            }
        })

        newsReactionView.findViewById<TextView>(R.id.link_to_post).setOnClickListener(object : View.OnClickListener{
            override fun onClick(v: View?) {
                newsFeedReactionClickListener.invoke(NewsFeedReactionType.SHOW_POST,newsFeed,false)
                window.dismiss()
            }
        })
    }

    /**
     * Turns a LayoutParams size into a measure spec. MATCH_PARENT (-1) gives EXACTLY, WRAP_CONTENT
     * (-2) gives UNSPECIFIED, and any other value gives EXACTLY with that size.
     */
    private fun makeDropDownMeasureSpec(measureSpec: Int): Int {
        val mode = when(measureSpec){
            -1 -> View.MeasureSpec.EXACTLY
            -2 -> View.MeasureSpec.UNSPECIFIED
            else -> View.MeasureSpec.EXACTLY
        }
        return View.MeasureSpec.makeMeasureSpec(View.MeasureSpec.getSize(measureSpec), mode)
    }

    /**
     * Builds "name content". The name is bold, and a tap on it reports the author as a USER
     * mention entity. Each mention's offsets, counted within content, are shifted past the name
     * and the space: with name "Ann", a mention at 0..4 gets a span at 4..8.
     */
    @RequiresApi(Build.VERSION_CODES.M)
    private fun addClickableParts(context: Context,entityListener: ((Comment.MentionEntity, Comment.MentionEntity.Type) -> Unit),
                                  comment: Comment,name: String,content: String): SpannableStringBuilder {
        val spannable = SpannableStringBuilder("${name} ${content}")

        spannable.setSpan(StyleSpan(Typeface.BOLD), 0, name.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
        spannable.setSpan(object : ClickableSpan() {
            override fun updateDrawState(ds: TextPaint) {
                ds.isUnderlineText = false
                ds.color = context.resources.getColor(R.color.dm_message_color)
            }

            override fun onClick(widget: View) {
                val mentionEntity = Comment.MentionEntity()
                mentionEntity.name = name
                mentionEntity.id = comment.userId
                entityListener.invoke(mentionEntity, Comment.MentionEntity.Type.USER)
            }
        }, 0, name.length, 0)

        for (item in comment.mentionedEntities){
            try {
                val commentSpan = object : ClickableSpan (){
                    override fun onClick(widget: View) {
                        // A mention without a type is still drawn as a link but does nothing when
                        // tapped.
                        if (item.type != null)
                            entityListener.invoke(item, item.type!!)
                    }

                    override fun updateDrawState(ds: TextPaint) {
                        ds.isUnderlineText = false
                        ds.color = context.resources.getColor(R.color.default_blue)
                    }
                }

                // The shift is name.length + 1, covering the name and the separating space.
                val startIndex = name.length+item.startIndex!!+1
                val endIndex = name.length+item.endIndex!!+1

                spannable.setSpan(commentSpan, startIndex, endIndex, 0)
            }catch (ex: Exception){
            }

        }

        return spannable
    }

}
