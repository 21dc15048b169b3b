/*
 * Binds one friend row in a Groupie list. It shows the formatted name, loads the profile image
 * keyed by the user's uid, and sends taps back through the userSelected callback. A tap on the
 * challenge label reports the user with a null action. A tap on any view in the show_profile group
 * reports SHOW_PROFILE, so the caller tells the two apart by the action argument.
 */
package com.galnolio.playtq.playanytime.adapter

import android.view.View
import androidx.constraintlayout.widget.Group
import com.galnolio.playtq.R
import com.galnolio.playtq.adapters.sections.setAllOnClickListener
import com.galnolio.playtq.models.User
import com.galnolio.playtq.models.UserProfileActions
import com.galnolio.playtq.utils.Common
import com.galnolio.playtq.utils.Utils
import com.squareup.picasso.Picasso
import com.xwray.groupie.kotlinandroidextensions.Item
import com.xwray.groupie.kotlinandroidextensions.ViewHolder
import de.hdodenhof.circleimageview.CircleImageView
import android.widget.TextView

class FriendItem(
    var user: User,
    private val userSelected: (user: User, action: UserProfileActions?) -> Unit
) : Item() {


    /**
     * This runs on every bind of a row that may be recycled, so the image and the listeners are
     * set again each time rather than kept from an earlier user.
     */
    override fun bind(viewHolder: ViewHolder, position: Int) {
        viewHolder.itemView.findViewById<TextView>(R.id.name).text =
            Common.getNameFormat(user.name)
        // The uid is the key passed to getImageUrlOf. With a blank uid no load runs, and the image
        // view shows the default profile image.
        val imageUrl = user.uid

        if (!imageUrl.isNullOrBlank()) {
            val picasso = Picasso.get()
            picasso.load(Utils.getImageUrlOf(imageUrl)).placeholder(R.drawable.ic_default_profile)
                .error(R.drawable.ic_default_profile).into(viewHolder.itemView.findViewById<CircleImageView>(
                R.id.user_image))
        } else {
            // Cancelling first stops a load that was started for an earlier user on this recycled
            // view from finishing later and replacing the default image.
            val userImage = viewHolder.itemView.findViewById<CircleImageView>(R.id.user_image)
            Picasso.get().cancelRequest(userImage)
            userImage.setImageResource(R.drawable.ic_default_profile)
        }


        viewHolder.itemView.findViewById<TextView>(R.id.challenge).apply {
            visibility = View.VISIBLE
            setOnClickListener {
                userSelected.invoke(user, null)
            }
        }

        viewHolder.itemView.findViewById<Group>(R.id.show_profile).setAllOnClickListener {
            userSelected.invoke(user,
                UserProfileActions.SHOW_PROFILE)
        }

    }

    override fun getLayout(): Int {
        return R.layout.play_anytime_friend_item
    }
}
