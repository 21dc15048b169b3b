/*
 * Binds one news-feed post into a Groupie list row. It fills the card's source, timestamp,
 * caption, images, featured comment, link domain, tag and reaction counts, and wires up its taps.
 * Taps on the row, tag and chat box go straight to the click callback with an action string.
 * Touches on the main image and the video overlay go through a gesture detector, whose listener is
 * handed this item so its tap callbacks land in onSingleTap. bind sets the state those callbacks
 * read later (clickListener, clickType, the detector), so it must run before any touch arrives.
 * The overflow button opens a popup that forwards comment, share and show-post actions to the
 * reaction callback.
 */
package com.galnolio.playtq.onboarding.adapter

import android.animation.Animator
import android.content.Context
import android.text.Html
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.ImageButton
import android.widget.ImageView
import android.widget.PopupWindow
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.Group
import androidx.core.content.ContextCompat
import androidx.core.view.GestureDetectorCompat
import com.airbnb.lottie.LottieAnimationView
import com.galnolio.playtq.R
import com.galnolio.playtq.interfaces.SwipeTypeListener
import com.galnolio.playtq.models.NewsFeed
import com.galnolio.playtq.models.NewsFeedReactionType
import com.galnolio.playtq.utils.Common
import com.galnolio.playtq.utils.DetectSwipeGestureListener
import com.galnolio.playtq.utils.MiscUtils
import com.galnolio.playtq.utils.Prefs
import com.galnolio.playtq.utils.Utils
import com.galnolio.playtq.views.customviews.TQChatEditText
import com.squareup.picasso.Picasso
import com.xwray.groupie.kotlinandroidextensions.Item
import com.xwray.groupie.kotlinandroidextensions.ViewHolder
import de.hdodenhof.circleimageview.CircleImageView
import java.net.URI
import java.net.URISyntaxException
import java.util.Locale

/**
 * newsFeed is the post shown. The first callback gets the post plus an action string: "",
 * "open_keyboard", or the clickType chosen in bind. The second gets a reaction type, the post and
 * a flag, and every call in this class passes false for that flag.
 */
class OnboardingFeedItem(
    val context: Context,
    private var newsFeed: NewsFeed,
    private val newsFeedClickListener: (NewsFeed, String) -> Unit,
    private val newsFeedReactionClickListener: (NewsFeedReactionType, NewsFeed, Boolean) -> Unit
) : Item(), SwipeTypeListener {

    var doubleTap: LottieAnimationView? = null
    /**
     * Null until the first bind, which creates a new detector each time; onTouchListener
     * force-unwraps it, so it must not be attached to a view before bind.
     */
    var gestureDetectorCompat: GestureDetectorCompat? = null
    /**
     * One listener instance for the item's lifetime; bind passes this item to it through
     * swipeType, and each new detector is built around it.
     */
    val gestureListener: DetectSwipeGestureListener = DetectSwipeGestureListener()
    /**
     * Set in bind to the constructor callback; onSingleTap reads it, so a tap before bind would
     * throw.
     */
    lateinit var clickListener: (NewsFeed, String) -> Unit
    var likeReaction: TextView? = null
    var likedPost = false
    /**
     * Chosen in bind from the post's source and type, and read in onSingleTap to tell the callback
     * which screen a tap on the image or overlay should open.
     */
    var clickType = ""
    /**
     * Updated in bind only when the post has at least one like.
     */
    var currentLikeCount: Long = 0

    /**
     * Returning true consumes every event, so the image and overlay never run their own click
     * handling; all their taps reach the callback only through the gesture detector.
     */
    private val onTouchListener = View.OnTouchListener { _, event ->
        gestureDetectorCompat!!.onTouchEvent(event)
        true
    }

    override fun bind(viewHolder: ViewHolder, position: Int) {
        val source: TextView
        val sourceImage: CircleImageView
        val timestamp: TextView
        val caption: TextView
        val tag: Button
        val statusImage: ImageView
        val likeReaction: TextView
        val chatReaction: TextView
        val shareReaction: TextView
        val shareMoreButton: ImageButton
        val chatMessageInput: TQChatEditText
        val videoOverlay: ImageButton
        val userChatImage: CircleImageView
        val lastChatImage: CircleImageView
        val lastChatMessage: TextView
        val group: Group
        val lastDemacator: ImageButton
        val sourceExternalLink: TextView
        val externalUrlSection: ConstraintLayout
        val itemView = viewHolder.itemView
        // containerView is force-unwrapped, so a holder without a container view throws here.
        val newsFeedContainer = viewHolder.containerView!!
        source = newsFeedContainer.findViewById(R.id.source) as TextView
        sourceImage = newsFeedContainer.findViewById(R.id.source_image) as CircleImageView
        timestamp = newsFeedContainer.findViewById(R.id.timestamp) as TextView
        caption = newsFeedContainer.findViewById(R.id.caption) as TextView
        tag = newsFeedContainer.findViewById(R.id.news_feed_tag) as Button
        statusImage = newsFeedContainer.findViewById(R.id.status) as ImageView
        likeReaction = newsFeedContainer.findViewById(R.id.like_reaction) as TextView
        chatReaction = newsFeedContainer.findViewById(R.id.chat_reaction) as TextView
        shareReaction = newsFeedContainer.findViewById(R.id.share_reaction) as TextView
        shareMoreButton = newsFeedContainer.findViewById(R.id.share_more_button) as ImageButton
        chatMessageInput = newsFeedContainer.findViewById(R.id.chat_message_input) as TQChatEditText
        videoOverlay = newsFeedContainer.findViewById(R.id.video_overlay) as ImageButton
        userChatImage = newsFeedContainer.findViewById(R.id.user_chat_image) as CircleImageView
        lastChatImage = newsFeedContainer.findViewById(R.id.last_chat_image) as CircleImageView
        lastChatMessage = newsFeedContainer.findViewById(R.id.last_chat_message) as TextView
        group = newsFeedContainer.findViewById(R.id.chat_side) as Group
        lastDemacator = newsFeedContainer.findViewById(R.id.last_demacator) as ImageButton
        sourceExternalLink = newsFeedContainer.findViewById(R.id.source_external_link) as TextView
        externalUrlSection = newsFeedContainer.findViewById(R.id.external_url_section) as ConstraintLayout
        doubleTap = itemView.findViewById(R.id.double_like)
        this.likeReaction = likeReaction
        gestureListener.swipeType(this)
        gestureDetectorCompat = GestureDetectorCompat(context, gestureListener)
        clickListener = newsFeedClickListener
        // Cancelling before setting the default matters because rows are recycled: a load still
        // pending for a previously bound post could finish later and overwrite the default logo.
        if (newsFeed.source?.logoUrl != null && !newsFeed.source!!.logoUrl.isNullOrBlank()) {
            Picasso.get().load(newsFeed.source!!.logoUrl)
                .placeholder(R.drawable.ic_feed_default_source_image).error(R.drawable.ic_feed_default_source_image)
                .into(sourceImage)
        } else {
            Picasso.get().cancelRequest(sourceImage)
            sourceImage.setImageResource(R.drawable.ic_feed_default_source_image)
        }

        if (Prefs.with(context).currentUserPhoto != "") {
            Picasso.get().load(Prefs.with(context).currentUserPhoto).placeholder(R.drawable.ic_default_profile)
                .error(R.drawable.ic_default_profile).into(userChatImage)
        }

        if (newsFeed.featuredComment != null) {
            lastDemacator.visibility = View.VISIBLE
            group.visibility = View.VISIBLE
            // The check is on the comment's photo, but the loaded URL is built from its userId,
            // and a null userId is passed as an empty string.
            if (newsFeed.featuredComment!!.photo != null && newsFeed.featuredComment!!.photo != "") {
                Picasso.get().load(
                    Utils.getImageUrlOf(
                        newsFeed.featuredComment!!.userId
                            ?: ""
                    )
                )
                    .placeholder(R.drawable.ic_default_profile).error(R.drawable.ic_default_profile).into(lastChatImage)
            } else {
                Picasso.get().cancelRequest(lastChatImage)
                lastChatImage.setImageResource(R.drawable.ic_default_profile)
            }
            if (newsFeed.featuredComment!!.name != null && newsFeed.featuredComment!!.text != null) {
                // Builds HTML with the formatted name in bold dark gray followed by the comment
                // text in lighter gray; Html.fromHtml turns it into styled spans.
                val lastComment = String.format(
                    Locale.ENGLISH,
                    "<font color='#626262'><strong>%s</strong></font><font color='#787878'> %s</font>",
                    Common.getNameFormat(newsFeed.featuredComment!!.name),
                    newsFeed.featuredComment!!.text
                )
                lastChatMessage.setText(Html.fromHtml(lastComment), TextView.BufferType.SPANNABLE)
            }
        } else {
            // The divider stays INVISIBLE so it keeps its space in the layout, while the comment
            // group is removed with GONE.
            lastDemacator.visibility = View.INVISIBLE
            group.visibility = View.GONE
        }

        source.text = newsFeed.source?.name ?: ""
        // timestamp is force-unwrapped, so a post without one throws while binding.
        timestamp.text = Utils.covertTimeToText(newsFeed.timestamp!!)
        caption.text = newsFeed.caption

        try {
            sourceExternalLink.text = extractDomain(newsFeed.link ?: "")
        } catch (e: URISyntaxException) {
            sourceExternalLink.text = newsFeed.source?.name ?: ""
        }


        if (newsFeed.displayImageUrl != null && newsFeed.displayImageUrl != "") {
            Picasso.get().load(newsFeed.displayImageUrl)
                .placeholder(R.drawable.ic_feed_default_image)
                .error(R.drawable.ic_feed_default_image)
                .into(statusImage)
        } else {
            Picasso.get().cancelRequest(statusImage)
            statusImage.setImageResource(R.drawable.ic_feed_default_image)
        }

        if (newsFeed.tag != null && newsFeed.tag != "") {
            tag.visibility = View.VISIBLE
            tag.text = newsFeed.tag
            tag.setOnClickListener { clickListener(newsFeed, "") }
        } else {
            tag.visibility = View.GONE
        }

        // The main image always routes touches through the detector, so a single tap opens
        // whatever clickType the branch below selects.
        statusImage.setOnTouchListener(onTouchListener)

        // Instagram posts, matched without regard to case, are treated as video whatever their
        // type field says. A null source name makes this comparison false, not an error.
        if (newsFeed.source?.name.equals(NewsFeed.INSTAGRAM_SOURCE, true)) {
            videoOverlay.visibility = View.VISIBLE
            externalUrlSection.visibility = View.GONE
            videoOverlay.setOnTouchListener(onTouchListener)
            clickType = NewsFeed.VIDEO_TYPE!!
        } else if (newsFeed.type == NewsFeed.VIDEO_TYPE) {
            videoOverlay.visibility = View.VISIBLE
            externalUrlSection.visibility = View.GONE
            videoOverlay.setOnTouchListener(onTouchListener)
            clickType = NewsFeed.VIDEO_TYPE!!
        } else {
            videoOverlay.visibility = View.GONE
            externalUrlSection.visibility = View.VISIBLE
            // Any non-video post opens the article screen on a single tap and shows the external
            // link section instead of the overlay.
            clickType = "to_article_screen"
        }

        // Set reaction counts and click listeners
        val stat = newsFeed.stat


        // Zero or negative counts show an empty label rather than "0"; positive counts go through
        // MiscUtils.format.
        if (stat.likes > 0) {
            likeReaction.text = MiscUtils.format(stat.likes)
            currentLikeCount = stat.likes
        } else likeReaction.text = ""

        if (stat.comments > 0) chatReaction.text = MiscUtils.format(stat.comments) else chatReaction.text = ""

        if (stat.shares > 0) shareReaction.text = MiscUtils.format(stat.shares) else shareReaction.text = ""

        // The share and comment labels call the reaction callback directly, the same as the
        // matching popup entries.
        shareReaction.setOnClickListener { newsFeedReactionClickListener(NewsFeedReactionType.SHARE_POST, newsFeed, false) }

        chatReaction.setOnClickListener { newsFeedReactionClickListener(NewsFeedReactionType.COMMENT_ON_POST, newsFeed, false) }

        shareMoreButton.setOnClickListener {
            showPopup(context, it, likedPost, newsFeed, newsFeedReactionClickListener)
        }

        // The chat box is only a trigger here: the click asks the callback to open the keyboard
        // rather than accepting text in the row.
        chatMessageInput.setOnClickListener {
            clickListener(newsFeed, "open_keyboard")
        }

        itemView.setOnClickListener {
            clickListener(newsFeed, "")
        }
    }

    @Throws(URISyntaxException::class)
    private fun extractDomain(url: String): String {
        // A link without a host falls back like an unparsable one
        var host: String = URI(url).host ?: throw URISyntaxException(url, "No host")
        if (host.startsWith("www.")) {
            host = host.substring(4)
        }
        return host
    }

    override fun getLayout(): Int {
        // Groupie inflates this layout for the row before calling bind.
        return R.layout.news_feed_item
    }

    override fun onSingleTap() {
        // Reached through the gesture detector. It sends the clickType chosen by the most recent
        // bind, for example VIDEO_TYPE for a video post.
        clickListener(newsFeed, clickType)
    }

    override fun onDoubleTap() {

    }

    private fun doubleTap() {
        doubleTap?.let {
            it.visibility = View.VISIBLE
            it.playAnimation()
            it.addAnimatorListener(object : Animator.AnimatorListener {
                override fun onAnimationRepeat(animation: Animator) {}
                override fun onAnimationEnd(animation: Animator) {
                    doubleTap!!.visibility = View.GONE
                }

                override fun onAnimationCancel(animation: Animator) {}
                override fun onAnimationStart(animation: Animator) {}
            })
        }
    }

    /**
     * Builds a new popup on every call and shows it next to the tapped anchor view.
     */
    private fun showPopup(
        context: Context, view: View, likedStatus: Boolean, newsFeed: NewsFeed,
        newsFeedReactionClickListener: (NewsFeedReactionType, NewsFeed, Boolean) -> Unit
    ) {
        val inflater = context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
        val popUpView = inflater.inflate(R.layout.news_feed_reaction_pop, null)
        val popWindow = PopupWindow(context)
        popWindow.contentView = popUpView
        popWindow.width = ViewGroup.LayoutParams.WRAP_CONTENT
        popWindow.height = ViewGroup.LayoutParams.WRAP_CONTENT
        // Focusable so the popup takes focus while shown and can be dismissed with back or, with
        // the background set below, by touching outside it.
        popWindow.isFocusable = true
        // Measuring before showing gives the content's real width, which the offset below needs; a
        // WRAP_CONTENT window has no width until then.
        popWindow.contentView.measure(
            makeDropDownMeasureSpec(popWindow.width),
            makeDropDownMeasureSpec(
                popWindow.height
            )
        )
        // showAsDropDown places the popup's left edge under the anchor's left edge; shifting by
        // minus its own width moves it fully to the anchor's left.
        val offsetX = -popWindow.contentView.measuredWidth
        // Pulls the popup up by the anchor's height, then down 60 pixels: for a 100-pixel anchor
        // the offset is -40, so the popup's top sits 60 pixels below the anchor's top.
        val offsetY = -view.height + 60
        popWindow.setBackgroundDrawable(ContextCompat.getDrawable(context, R.drawable.white_drawable))
        popWindow.elevation = 10F
        popWindow.showAsDropDown(view, offsetX, offsetY)

        val likeText = popUpView.findViewById<TextView>(R.id.like)
        val commentText = popUpView.findViewById<TextView>(R.id.comment)
        val shareText = popUpView.findViewById<TextView>(R.id.share)
        val linkToPostText = popUpView.findViewById<TextView>(R.id.link_to_post)

        // The like entry only closes the popup; comment, share and show-post each report their
        // reaction and then close it.
        likeText.setOnClickListener { popWindow.dismiss() }
        commentText.setOnClickListener {
            newsFeedReactionClickListener(NewsFeedReactionType.COMMENT_ON_POST, newsFeed, false)
            popWindow.dismiss()
        }
        shareText.setOnClickListener {
            newsFeedReactionClickListener(NewsFeedReactionType.SHARE_POST, newsFeed, false)
            popWindow.dismiss()
        }
        linkToPostText.setOnClickListener {
            newsFeedReactionClickListener(NewsFeedReactionType.SHOW_POST, newsFeed, false)
            popWindow.dismiss()
        }
    }

    /**
     * Converts a layout size into a measure spec: WRAP_CONTENT becomes UNSPECIFIED, so the content
     * takes its natural size and the size bits are ignored, while a concrete size such as 300
     * becomes EXACTLY 300.
     */
    private fun makeDropDownMeasureSpec(measureSpec: Int): Int {
        val mode: Int
        mode = if (measureSpec == ViewGroup.LayoutParams.WRAP_CONTENT) {
            View.MeasureSpec.UNSPECIFIED
        } else {
            View.MeasureSpec.EXACTLY
        }
        return View.MeasureSpec.makeMeasureSpec(View.MeasureSpec.getSize(measureSpec), mode)
    }
}
