/*
 * Builds one row of search results for a user. The name passes through Common.getNameFormat, and
 * the second line depends on Type: the username for NEW_USER, or the fixed text "Follows you" for
 * FOLLOWER. The image is loaded from the uid or falls back to the default, and a click passes the
 * user to userSelected.
 */
package com.galnolio.playtq.adapters.sections

import android.widget.TextView
import com.galnolio.playtq.R
import com.galnolio.playtq.models.User
import com.galnolio.playtq.utils.Common
import com.galnolio.playtq.utils.Utils
import com.squareup.picasso.Picasso
import com.xwray.groupie.kotlinandroidextensions.Item
import com.xwray.groupie.kotlinandroidextensions.ViewHolder
import de.hdodenhof.circleimageview.CircleImageView

class SearchItem(val user: User, private val type: Type, private val userSelected: (User) -> Unit) : Item() {
    enum class Type {
        NEW_USER,
        FOLLOWER
    }

    override fun bind(viewHolder: ViewHolder, position: Int) {
        viewHolder.containerView?.let {
            val name = it.findViewById<TextView>(R.id.name)
            name.text = Common.getNameFormat(user.name)

            // The same username TextView serves both types, so each branch must set it; otherwise
            // a recycled row would keep the other type's text.
            when (type) {
                Type.NEW_USER -> {
                    it.findViewById<TextView>(R.id.username).text = user.username
                }
                Type.FOLLOWER -> {
                    it.findViewById<TextView>(R.id.username).text =
                        "Follows you"
                }
            }

            val imageView = it.findViewById<CircleImageView>(R.id.user_image)
            if (!user.uid.isNullOrBlank()) {
                Picasso.get().load(Utils.getImageUrlOf(user.uid!!)).placeholder(R.drawable.ic_default_profile)
                    .error(R.drawable.ic_default_profile).into(imageView)
            } else {
                // Cancelling first stops a pending load from an earlier row replacing the default
                // image.
                Picasso.get().cancelRequest(imageView)
                imageView.setImageResource(R.drawable.ic_default_profile)
            }
        }

        viewHolder.itemView.setOnClickListener {
            userSelected(user)
        }
    }

    /**
     * This row uses the friend_item layout, not the dm_friend_item layout used by FriendItem.
     */
    override fun getLayout(): Int {
        return R.layout.friend_item
    }
}
