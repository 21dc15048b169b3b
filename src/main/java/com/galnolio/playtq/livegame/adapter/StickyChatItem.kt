/*
 * Binds a sticky chat message as a Groupie item: one plain, non-clickable string of formatted name
 * and text, plus an avatar. The avatar loads from the comment's photo URL, and a placeholder is
 * shown when the photo is absent.
 */
package com.galnolio.playtq.livegame.adapter

import android.widget.TextView
import androidx.core.content.ContextCompat
import com.galnolio.playtq.R
import com.galnolio.playtq.models.Comment
import com.galnolio.playtq.utils.Common
import com.squareup.picasso.Picasso
import com.xwray.groupie.kotlinandroidextensions.Item
import com.xwray.groupie.kotlinandroidextensions.ViewHolder
import de.hdodenhof.circleimageview.CircleImageView

class StickyChatItem(private val conversation: Comment) : Item() {

    override fun getLayout() = R.layout.sticky_chat_item

    override fun bind(binding: ViewHolder, position: Int) {
        Common.getNameFormat(conversation.name)
        // Null text becomes "", which leaves "name " with a trailing space. This string carries no
        // spans, so nothing in it is clickable.
        val text = "${Common.getNameFormat(conversation.name)} ${conversation.text ?: ""}"
        binding.containerView.findViewById<TextView>(R.id.stickyMessage)
                .text = text

        // A blank photo cancels any pending load and sets the placeholder directly.
        if (conversation.photo.isNullOrBlank()) {
            val img : CircleImageView = binding.containerView.findViewById(R.id.stickyUserImage)
            Picasso.get().cancelRequest(img)
            img.setImageDrawable(ContextCompat.getDrawable(img.context, R.mipmap.avatar_placeholder))
        } else {
            // Sets a placeholder but no error drawable, so a failed load keeps the placeholder
            // that Picasso has already shown.
            Picasso.get()
                    .load(conversation.photo)
                    .placeholder(R.mipmap.avatar_placeholder)
                    .into(binding.containerView.findViewById<CircleImageView>(R.id.stickyUserImage))
        }
    }
}
