/*
 * Builds one row in a list of friends. It shows the friend's name and loads a round profile image
 * from the friend's uid, using a default drawable otherwise, and clicking the row hands the friend
 * to the callback.
 */
package com.galnolio.playtq.adapters.sections

import android.widget.TextView
import com.galnolio.playtq.R
import com.galnolio.playtq.models.User
import com.galnolio.playtq.utils.Utils
import com.squareup.picasso.Picasso
import com.xwray.groupie.kotlinandroidextensions.Item
import com.xwray.groupie.kotlinandroidextensions.ViewHolder
import de.hdodenhof.circleimageview.CircleImageView

class FriendItem(val friend: User, private val friendSelected: (User) -> Unit) : Item() {

    override fun bind(viewHolder: ViewHolder, position: Int) {
        viewHolder.containerView?.let {
            val name = it.findViewById<TextView>(R.id.name)
            name.text = friend.name

            val imageView = it.findViewById<CircleImageView>(R.id.user_image)
            // With no uid, any Picasso load still pending for this recycled view is cancelled
            // first, so an image requested for an earlier row cannot arrive after the default is
            // set.
            if (!friend.uid.isNullOrBlank()) {
                Picasso.get().load(Utils.getImageUrlOf(friend.uid!!)).placeholder(R.drawable.ic_default_profile)
                    .error(R.drawable.ic_default_profile).into(imageView)
            } else {
                Picasso.get().cancelRequest(imageView)
                imageView.setImageResource(R.drawable.ic_default_profile)
            }
        }

        // The listener is set again on every bind, so a recycled view reports this item's friend
        // and not the friend it showed before.
        viewHolder.itemView.setOnClickListener {
            friendSelected(friend)
        }
    }

    override fun getLayout(): Int {
        return R.layout.dm_friend_item
    }
}
