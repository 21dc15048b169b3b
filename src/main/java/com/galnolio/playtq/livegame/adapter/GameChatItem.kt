/*
 * Renders one chat message as a Groupie item: a "name text" line whose name and message parts are
 * separate clickable spans, an avatar, and a hidden like button. Every tap goes to the one
 * clickListener lambda with an Actions value and the bound Comment. The name span and the avatar
 * send SHOW_PROFILE, while the message span and the row send OPEN_KEYBOARD. Sticky comments load
 * their avatar from the comment's photo. Other comments build the avatar URL from userId through
 * Utils.getImageUrlOf, and show a placeholder when userId is null or blank.
 */
package com.galnolio.playtq.livegame.adapter

import android.content.Context
import android.graphics.Typeface
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.TextPaint
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.text.style.StyleSpan
import android.view.View
import android.widget.ImageButton
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.core.content.ContextCompat
import com.galnolio.playtq.R
import com.galnolio.playtq.models.Comment
import com.galnolio.playtq.utils.Common
import com.galnolio.playtq.utils.Utils
import com.squareup.picasso.Picasso
import com.xwray.groupie.kotlinandroidextensions.Item
import com.xwray.groupie.kotlinandroidextensions.ViewHolder
import de.hdodenhof.circleimageview.CircleImageView

class GameChatItem(private val context: Context, private val conversation: Comment, private val clickListener: (event: Comment.Actions, user: Comment) -> Unit) : Item() {

    override fun getLayout() = R.layout.chat_list_item

    /**
     * Joins name and text with one space, so the name spans cover [0, name.length) and the message
     * span covers [name.length + 1, end). For example, "Ada" and "hi" give "Ada hi": the bold and
     * profile spans cover 0..3, the keyboard span covers 4..6, and the space at 3 belongs to
     * neither. Empty text leaves the keyboard span empty.
     */
    private fun addClickableParts(name: String, text: String): SpannableStringBuilder {
        val recoverQuestionsString = "$name $text"
        val spanTxt = SpannableStringBuilder(recoverQuestionsString)

        spanTxt.setSpan(StyleSpan(Typeface.BOLD), 0, name.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)

        spanTxt.setSpan(object : ClickableSpan() {
            override fun onClick(widget: View) {
                clickListener(Comment.Actions.SHOW_PROFILE, conversation)
            }

            // Replaces the default link look, with no underline and a fixed colour, so the spans
            // read as plain styled text.
            override fun updateDrawState(ds: TextPaint) {
                ds.isUnderlineText = false
                ds.color = context.resources.getColor(R.color.chatOwnerColor)
            }
        }, 0, name.length, 0)

        spanTxt.setSpan(object : ClickableSpan() {
            override fun onClick(widget: View) {
                clickListener(Comment.Actions.OPEN_KEYBOARD, conversation)
            }

            override fun updateDrawState(ds: TextPaint) {
                ds.isUnderlineText = false
                ds.color = context.resources.getColor(R.color.white)
            }
        }, name.length + 1, recoverQuestionsString.length, 0)

        return spanTxt
    }

    override fun bind(binding: ViewHolder, position: Int) {
        val conversationText: TextView = binding.containerView.findViewById(R.id.chat_message)
        // ClickableSpan.onClick fires only when the TextView has LinkMovementMethod; without it,
        // taps on the name or message spans do nothing.
        conversationText.movementMethod = LinkMovementMethod.getInstance()
        val name = Common.getNameFormat(conversation.name)
        // Null text becomes "", so the line is the name plus a trailing space.
        val text = addClickableParts(name, "${conversation.text ?: ""}")
        conversationText.text = text

        // A null sticky flag counts as not sticky.
        val isSticky: Boolean = conversation.sticky ?: false

        if (isSticky) {
            Picasso.get()
                    .load(conversation.photo)
                    .placeholder(R.drawable.ic_default_profile)
                    .error(R.drawable.ic_default_profile)
                    .into(binding.containerView.findViewById<CircleImageView>(R.id.userImage))
        } else {
            // This guard ensures that userId is non-null and non-blank when the !! below runs.
            if (conversation.userId.isNullOrBlank()) {
                val img : CircleImageView = binding.containerView.findViewById(R.id.userImage)
                img.setImageDrawable(ContextCompat.getDrawable(img.context, R.mipmap.avatar_placeholder))
            } else {
                Picasso.get()
                        .load(Utils.getImageUrlOf(conversation.userId!!))
                        .placeholder(R.drawable.ic_default_profile)
                        .error(R.drawable.ic_default_profile)
                        .into(binding.containerView.findViewById<CircleImageView>(R.id.userImage))
            }
        }

        // Listeners are set again on each bind, which replaces any left from an earlier binding of
        // a recycled view.
        binding.containerView.findViewById<CircleImageView>(R.id.userImage).setOnClickListener {
            clickListener(Comment.Actions.SHOW_PROFILE, conversation)
        }

        binding.containerView.findViewById<RelativeLayout>(R.id.chatItem).setOnClickListener {
            clickListener(Comment.Actions.OPEN_KEYBOARD, conversation)
        }

        val likeButton: ImageButton = binding.containerView.findViewById(R.id.like_action)
        // The like button is hidden for every chat item.
        likeButton.visibility = View.GONE

    }
}
