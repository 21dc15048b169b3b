/*
 * Shows one reply under a parent comment in a Groupie list. The reply appears as the author's name
 * in bold followed by its text, with the name and each mention tappable, plus an avatar, a
 * relative time, a like count and a reply button. Taps change only this row's views; they pass the
 * parent, the reply and an action to commentReplyClickListener, or a mention and an action to
 * entityClickListener. Whether the reply is liked comes from a stored reaction looked up through
 * the repository at bind and again on each like tap, while the shown count lives in a local copy
 * of comment.likes.
 */
package com.galnolio.playtq.feed.adapter

import android.content.Context
import android.graphics.Typeface
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.TextPaint
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.text.style.StyleSpan
import android.view.View
import android.widget.Toast

import androidx.constraintlayout.widget.Group

import com.galnolio.playtq.MyApplication
import com.galnolio.playtq.R
import com.galnolio.playtq.data.local.entity.FeedsReaction
import com.galnolio.playtq.data.service.FirebaseService
import com.galnolio.playtq.feed.repository.NewsFeedRepository
import com.galnolio.playtq.models.Comment
import com.galnolio.playtq.utils.Common
import com.galnolio.playtq.utils.MiscUtils
import com.galnolio.playtq.utils.Utils
import com.squareup.picasso.NetworkPolicy
import com.squareup.picasso.Picasso
import com.xwray.groupie.kotlinandroidextensions.Item
import com.xwray.groupie.kotlinandroidextensions.ViewHolder

import java.util.Date


/**
 * Reply, like, unlike and name taps report through commentReplyClickListener with parentComment
 * and comment. Only mention taps go through entityClickListener.
 */
class ReplyCommentItem(
    val context: Context,
    private val comment: Comment,
    private val parentComment: Comment, private val commentReplyClickListener: (Comment, Comment, Comment.Actions) -> Unit,
    private val entityClickListener: (Comment.Actions, Comment.MentionEntity) -> Unit
) : Item() {
    /**
     * Each item builds its own repository with a new FirebaseService and uses it only to look up a
     * stored reaction by comment id.
     */
    private var newsFeedRepository: NewsFeedRepository = NewsFeedRepository(context, FirebaseService())

    /**
     * Builds "name text" as one spannable with the name bold and clickable, then shifts each
     * mention range by name.length + 1. Example: name "Ann" and a mention at 0..4 of the text
     * gives the span 4..8.
     */
    private fun addClickableParts(name: String, text: String): SpannableStringBuilder {
        val ssb = SpannableStringBuilder("$name $text")
        val boldSpan: StyleSpan = StyleSpan(Typeface.BOLD)
        ssb.setSpan(boldSpan, 0, name.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        val clickableSpan = object : ClickableSpan() {
            override fun onClick(view: View) {
                commentReplyClickListener(parentComment, comment, Comment.Actions.SHOW_PROFILE)
            }

            override fun updateDrawState(ds: TextPaint) {
                ds.isUnderlineText = false
                ds.color = context.resources.getColor(R.color.dm_message_color)
            }
        }
        // The name click reports SHOW_PROFILE for the reply's own author through
        // commentReplyClickListener, not the entity callback.
        ssb.setSpan(
            clickableSpan, 0, name.length,
            0
        )
        // A null index throws from !!, and so can a range past the end; the catch drops only that
        // mention and the rest keep their spans.
        comment.mentionedEntities.forEach { mentionEntity ->
            try {
                val clickableSpanStart = object : ClickableSpan() {
                    override fun onClick(view: View) {
                        entityClickListener(Comment.Actions.SHOW_PROFILE, mentionEntity)
                    }

                    override fun updateDrawState(ds: TextPaint) {
                        ds.isUnderlineText = false
                        ds.color = context.resources.getColor(R.color.default_blue)
                    }
                }
                // Mention indices are relative to the comment text, which follows the name and a space
                ssb.setSpan(
                    clickableSpanStart,
                    name.length + mentionEntity.startIndex!! + 1,
                    name.length + mentionEntity.endIndex!! + 1,
                    0
                )
            } catch (e: Exception) {
            }
        }
        return ssb
    }

    override fun bind(viewHolder: ViewHolder, position: Int) {
        // Without LinkMovementMethod, taps on the ClickableSpans would not reach their onClick.
        viewHolder.containerView.comment_message.movementMethod = LinkMovementMethod.getInstance();
        // A null text becomes empty, so the message is just the name and a trailing space.
        viewHolder.containerView.comment_message.text = addClickableParts(
            Common.getNameFormat(comment.name), comment.text ?: ""
        )
        // This copy is captured by the like tap handler below and changes with each tap until the
        // next bind resets it to comment.likes.
        var savedLikeCount = comment.likes
        if (!comment.userId.isNullOrBlank()) {
            // The NetworkPolicy flags make Picasso skip reading and writing its disk cache for
            // this avatar URL.
            Picasso.get().load(Utils.getImageUrlOf(comment.userId ?: "")).networkPolicy(NetworkPolicy.NO_CACHE, NetworkPolicy.NO_STORE)
                .placeholder(R.drawable.ic_default_profile)
                .error(R.drawable.ic_default_profile).into(viewHolder.containerView.user_image)
        }
        // A null timestamp marks a reply still being sent; likes and reply are hidden and the time
        // reads "Posting".
        if (comment.timestamp == null) {
            viewHolder.containerView.like_count.visibility = View.GONE
            viewHolder.containerView.comment_time.setText("Posting")
            viewHolder.containerView.reply_to_comment.visibility = View.GONE
        } else {
            viewHolder.containerView.like_count.visibility = View.VISIBLE
            // The value is taken as seconds, e.g. 1,700,000,000 becomes 1,700,000,000,000 ms for
            // Date.
            viewHolder.containerView.comment_time.setText(Utils.covertTimeToShortText(Date(comment.timestamp!!.time * 1000)))
            viewHolder.containerView.reply_to_comment.visibility = View.VISIBLE
        }
        // A count of zero or below shows blank rather than "0".
        if (comment.likes > 0) {
            viewHolder.containerView.like_count.text = MiscUtils.format(comment.likes)
        } else {
            viewHolder.containerView.like_count.text = ""
        }

        viewHolder.containerView.reply_to_comment.setOnClickListener {
            commentReplyClickListener(parentComment, comment, Comment.Actions.REPLY)
        }


        // Without an id the bind ends here, so the like icon and like tap handler are not set in
        // this bind.
        if (comment.id == null)
            return
        // A non-null reaction means this reply counts as liked and picks the filled icon.
        var isLiked: FeedsReaction? =
            newsFeedRepository.isFeedReactionAvailable(objectId = comment.id!!)
        if (isLiked != null) {
            viewHolder.containerView.like_count.setCompoundDrawablesWithIntrinsicBounds(
                0,
                R.drawable.ic_like_small,
                0,
                0
            )
        } else {
            viewHolder.containerView.like_count.setCompoundDrawablesWithIntrinsicBounds(
                0,
                R.drawable.ic_unlike_small,
                0,
                0
            )
        }

        // A liked reply whose count is still zero or below shows 1, so it is not left blank.
        if (isLiked != null && comment.likes <= 0)
            viewHolder.containerView.like_count.text = MiscUtils.format(1)
        // With no network the tap only shows a toast. Otherwise it reads the reaction again rather
        // than using the bind-time value, so the stored state sets the toggle direction.
        viewHolder.containerView.like_count.setOnClickListener {
            if (!MyApplication.instance.isNetworkAvailable()) {
                Toast.makeText(
                    context,
                    "Please check your internet connection",
                    Toast.LENGTH_SHORT
                ).show()
                return@setOnClickListener
            }
            isLiked = newsFeedRepository.isFeedReactionAvailable(objectId = comment.id!!)
            if (isLiked != null) {
                viewHolder.containerView.like_count.setCompoundDrawablesWithIntrinsicBounds(
                    0,
                    R.drawable.ic_unlike_small,
                    0,
                    0
                )
                // Example: a shown 3 becomes 2, and a shown 1 becomes 0, which displays blank.
                savedLikeCount -= 1

                if (savedLikeCount > 0)
                    viewHolder.containerView.like_count.text = MiscUtils.format(savedLikeCount)
                else
                    viewHolder.containerView.like_count.text = ""
                // The icon and count change before the callback, which receives UNLIKED.
                commentReplyClickListener(parentComment, comment, Comment.Actions.UNLIKED)
            } else {
                viewHolder.containerView.like_count.setCompoundDrawablesWithIntrinsicBounds(
                    0,
                    R.drawable.ic_like_small,
                    0,
                    0
                )
                // Example: 0 becomes 1 and shows "1"; the callback then receives LIKED.
                savedLikeCount += 1
                if (savedLikeCount > 0)
                    viewHolder.containerView.like_count.text = MiscUtils.format(savedLikeCount)
                else
                    viewHolder.containerView.like_count.text = ""

                commentReplyClickListener(parentComment, comment, Comment.Actions.LIKED)
            }
        }
    }

    /**
     * Sets one listener on every view a ConstraintLayout Group references, finding each id from
     * the group's rootView.
     */
    fun Group.setAllOnClickListener(listener: (view: View) -> Unit) {
        for (id in referencedIds) {
            rootView.findViewById<View>(id).setOnClickListener(listener)
        }
    }


    /**
     * Groupie inflates this layout for the item, and the view accessors below look up its ids.
     */
    override fun getLayout(): Int {
        return R.layout.news_feed_comment_reply_item
    }
}

// The layout's views by id, as kotlinx.android.synthetic named them.
private val View.comment_message get() = findViewById<android.widget.TextView>(R.id.comment_message)!!
/**
 * Each accessor calls findViewById on every use, and !! throws if the layout lacks that id.
 */
private val View.user_image get() = findViewById<android.widget.ImageView>(R.id.user_image)!!
private val View.like_count get() = findViewById<android.widget.TextView>(R.id.like_count)!!
private val View.comment_time get() = findViewById<android.widget.TextView>(R.id.comment_time)!!
private val View.reply_to_comment get() = findViewById<View>(R.id.reply_to_comment)!!
