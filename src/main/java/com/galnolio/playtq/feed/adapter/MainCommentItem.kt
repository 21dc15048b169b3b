/*
 * Renders one top-level comment as a Groupie list row and turns taps on it into callbacks. bind
 * fills the row from the Comment: a message whose bold author name and mention ranges are
 * clickable spans, the avatar, the time or a pending state, the like count, and a replies label
 * chosen by the current action. A repository lookup decides whether the like icon shows as liked.
 * A like tap flips that icon and a locally held count before reporting LIKED or UNLIKED. The item
 * does not modify the Comment itself; every user action leaves through the two constructor
 * lambdas.
 */
package com.galnolio.playtq.feed.adapter

import android.content.Context
import android.graphics.Typeface
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.TextPaint
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.text.style.StyleSpan
import android.view.View
import android.widget.TextView
import android.widget.Toast

import androidx.constraintlayout.widget.Group

import com.galnolio.playtq.MyApplication
import com.galnolio.playtq.R
import com.galnolio.playtq.data.service.FirebaseService
import com.galnolio.playtq.feed.repository.NewsFeedRepository
import com.galnolio.playtq.models.Comment
import com.galnolio.playtq.utils.Common
import com.galnolio.playtq.utils.MiscUtils
import com.galnolio.playtq.utils.Utils
import com.google.gson.Gson
import com.squareup.picasso.Picasso
import com.xwray.groupie.kotlinandroidextensions.Item
import com.xwray.groupie.kotlinandroidextensions.ViewHolder

import de.hdodenhof.circleimageview.CircleImageView

import java.util.Date

import timber.log.Timber

/**
 * commentClickListener receives the comment with the action the user chose (profile, reply, show
 * or hide replies, like, unlike), and entityClickListener receives a tapped mention. action is
 * mutable and is read both during bind and when the replies label is tapped.
 */
class MainCommentItem(val context: Context, var action: Comment.Actions, private
var comment: Comment, private val commentClickListener: (
        Comment, Comment.Actions) -> Unit, private val entityClickListener: (Comment.Actions,
                                                                             Comment.MentionEntity) -> Unit) : Item() {

    override fun bind(viewHolder: ViewHolder, position: Int) {
        val containerView = viewHolder.containerView
        val message = containerView?.findViewById<TextView>(R.id.comment_message)
        // Without LinkMovementMethod, the ClickableSpans built in addClickableParts would not
        // receive taps.
        message?.movementMethod = LinkMovementMethod.getInstance()
        message?.text =
                addClickableParts(Common.getNameFormat(comment.name), comment.text ?: "")

        // Local copy of the like total that the like click listener captures; each tap changes it
        // and the label while comment.likes stays the same, so a rebind starts again from the
        // stored value.
        var count = comment.likes

        comment.userId?.takeIf { it.isNotBlank() }?.let {
            Picasso.get().load(Utils.getImageUrlOf(it)).placeholder(
                    R.drawable.ic_default_profile).error(R.drawable.ic_default_profile).into(
                    containerView?.findViewById<CircleImageView>(
                            R.id.user_image))
        }

        // A null timestamp marks a comment still being posted, so the like and reply controls are
        // hidden and the time reads Posting.
        if (comment.timestamp != null) {
            containerView?.findViewById<TextView>(R.id.like_count)?.visibility = View.VISIBLE
            containerView?.findViewById<TextView>(R.id.replies)?.visibility = View.VISIBLE
            containerView?.findViewById<TextView>(R.id.reply_to_comment)?.visibility =
                    View.VISIBLE
            // The stored time is multiplied by 1000, so it is treated as seconds; a value of 90
            // becomes a Date of 90000 ms.
            containerView?.findViewById<TextView>(R.id.comment_time)?.text =
                    Utils.covertTimeToShortText(Date(1000 * (comment.timestamp?.time ?: 0L)))
        } else {
            containerView?.findViewById<TextView>(R.id.like_count)?.visibility = View.GONE
            containerView?.findViewById<TextView>(R.id.replies)?.visibility = View.GONE
            containerView?.findViewById<TextView>(R.id.reply_to_comment)?.visibility = View.GONE
            containerView?.findViewById<TextView>(R.id.comment_time)?.text = "Posting"
        }

        // Zero or negative likes leave the count label blank rather than showing 0.
        if (comment.likes > 0) {
            containerView?.findViewById<TextView>(
                    R.id.like_count)?.text = MiscUtils.format(comment.likes)
        } else {
            containerView?.findViewById<TextView>(R.id.like_count)?.text = ""
        }

        // The replies label follows the current action: HIDE_REPLIES and LOADING show fixed text,
        // and any other action shows the reply count or hides the label; the dash matches the
        // label's visibility.
        if (action == Comment.Actions.HIDE_REPLIES) {
            containerView?.findViewById<TextView>(R.id.replies)?.visibility = TextView.VISIBLE
            containerView?.findViewById<TextView>(R.id.replies)?.text = "Hide replies"

            containerView?.findViewById<View>(R.id.dash)?.visibility = TextView.VISIBLE
        } else if (action == Comment.Actions.LOADING) {
            containerView?.findViewById<TextView>(R.id.replies)?.visibility = TextView.VISIBLE
            containerView?.findViewById<TextView>(R.id.replies)?.text = "Loading"

            containerView?.findViewById<View>(R.id.dash)?.visibility = TextView.VISIBLE
        } else {
            if (comment.replies > 0) {
                containerView?.findViewById<TextView>(R.id.replies)?.visibility = TextView.VISIBLE
                containerView?.findViewById<TextView>(
                        R.id.replies)?.text = "View replies (${comment.replies})"

                containerView?.findViewById<View>(R.id.dash)?.visibility = TextView.VISIBLE
            } else {
                containerView?.findViewById<TextView>(R.id.replies)?.visibility = TextView.GONE

                containerView?.findViewById<View>(R.id.dash)?.visibility = TextView.GONE
            }
        }

        // Any action other than HIDE_REPLIES, including LOADING, sends SHOW_REPLIES.
        containerView?.findViewById<TextView>(R.id.replies)?.setOnClickListener {
            if (action == Comment.Actions.HIDE_REPLIES) {
                commentClickListener(comment, Comment.Actions.HIDE_REPLIES)
            } else {
                commentClickListener(comment, Comment.Actions.SHOW_REPLIES)
            }
        }


        containerView?.findViewById<TextView>(
                R.id.reply_to_comment)?.setOnClickListener {
            commentClickListener(comment, Comment.Actions.REPLY)
        }

        // The like icon and like tapping are set up only for comments with a non-blank id; a
        // non-null reaction from the repository is treated as the user having liked the comment.
        if (comment.id?.isNotBlank() == true) {
            val feedsReaction = newsFeedRepository.isFeedReactionAvailable(comment.id!!)
            Timber.e("Feed is %S %s", Gson().toJson(feedsReaction), Gson().toJson(comment))
            if (feedsReaction != null) {
                containerView?.findViewById<TextView>(R.id.like_count)
                        ?.setCompoundDrawablesWithIntrinsicBounds(0, R.drawable.ic_like_small, 0, 0)
            } else {
                containerView?.findViewById<TextView>(R.id.like_count)
                        ?.setCompoundDrawablesWithIntrinsicBounds(
                                0, R.drawable.ic_unlike_small, 0, 0)
            }

            // Keeps the label consistent with the liked icon: with a reaction but a stored total
            // of 0, the label shows 1 instead of staying blank, while count stays 0.
            if (feedsReaction != null && comment.likes <= 0) {
                containerView?.findViewById<TextView>(R.id.like_count)?.text =
                        MiscUtils.format(1)
            }
            // An offline tap only shows a toast. Otherwise the repository is asked again at tap
            // time. With a reaction, the icon turns to unlike, count drops by one and UNLIKED is
            // sent. Without one, the icon turns to like, count rises and LIKED is sent. For
            // example, likes 3 and no reaction shows 4.
            containerView?.findViewById<TextView>(R.id.like_count)?.setOnClickListener {
                if (!MyApplication.instance.isNetworkAvailable()) {
                    Toast.makeText(context, "Please check your internet connection",
                                   Toast.LENGTH_SHORT).show()
                    return@setOnClickListener
                }
                if (newsFeedRepository.isFeedReactionAvailable(comment.id!!) != null) {
                    containerView?.findViewById<TextView>(R.id.like_count)
                            ?.setCompoundDrawablesWithIntrinsicBounds(
                                    0, R.drawable.ic_unlike_small, 0, 0)
                    if (--count > 0) {
                        containerView?.findViewById<TextView>(
                                R.id.like_count)?.text = "${MiscUtils.format(count)}"
                    } else {
                        containerView?.findViewById<TextView>(R.id.like_count)?.text = ""
                    }
                    commentClickListener(comment, Comment.Actions.UNLIKED)
                } else {
                    containerView?.findViewById<TextView>(R.id.like_count)
                            ?.setCompoundDrawablesWithIntrinsicBounds(0, R.drawable.ic_like_small, 0, 0)
                    if (++count > 0) {
                        containerView?.findViewById<TextView>(
                                R.id.like_count)?.text = "${MiscUtils.format(count)}"
                    } else {
                        containerView?.findViewById<TextView>(R.id.like_count)?.text = ""
                    }
                    commentClickListener(comment, Comment.Actions.LIKED)
                }
            }
        }


    }

    override fun getLayout(): Int {
        return R.layout.news_feed_comment_item
    }


    /**
     * Builds the name, a space, then the text; the name is bold and opens the author's profile.
     * Each mention is shifted past the name and the space, so with name Ann and a mention from 0
     * to 4, the span covers 4 to 8.
     */
    private fun addClickableParts(name: String, text: String): SpannableStringBuilder {
        val ssb = SpannableStringBuilder("$name $text")
        ssb.setSpan(StyleSpan(Typeface.BOLD), 0, name.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        ssb.setSpan(object : ClickableSpan() {
            override fun onClick(widget: View) {
                commentClickListener(comment, Comment.Actions.SHOW_PROFILE)
            }

            override fun updateDrawState(ds: TextPaint) {

                ds.isUnderlineText = false // set to false to remove underline
                ds.color = context.resources.getColor(R.color.dm_message_color)
            }
        }, 0, name.length, 0)
        // A mention with a null index, or a range beyond the text, throws in !! or setSpan, and
        // the catch skips just that mention.
        comment.mentionedEntities?.forEach { mention ->
            try {
                // mention indices are relative to the text after the name and a space
                ssb.setSpan(object : ClickableSpan() {
                    override fun onClick(widget: View) {
                        entityClickListener(Comment.Actions.SHOW_PROFILE, mention)
                    }

                    override fun updateDrawState(ds: TextPaint) {

                        ds.isUnderlineText = false // set to false to remove underline
                        ds.color = context.resources.getColor(R.color.default_blue)
                    }
                }, name.length + mention.startIndex!! + 1, name.length + mention.endIndex!!
                                    + 1,
                            0)
            } catch (e: Exception) {

            }
        }
        return ssb
    }

    /**
     * Built once when the item is constructed, from the item's context; bind and the like listener
     * both query it.
     */
    private var newsFeedRepository = NewsFeedRepository(context, FirebaseService())

    /**
     * Extension that gives every view referenced by a ConstraintLayout Group the same click
     * listener, looking up each id from the group's root view.
     */
    fun Group.setAllOnClickListener(listener: (View) -> Unit) {
        referencedIds.forEach { id ->
            rootView.findViewById<View>(id).setOnClickListener(listener)
        }
    }

}
