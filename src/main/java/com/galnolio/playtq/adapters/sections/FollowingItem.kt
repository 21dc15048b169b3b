package com.galnolio.playtq.adapters.sections

import android.view.View
import android.widget.TextView

import androidx.constraintlayout.widget.Group

import com.galnolio.playtq.R
import com.galnolio.playtq.models.User
import com.galnolio.playtq.models.UserProfileActions
import com.galnolio.playtq.utils.Common
import com.galnolio.playtq.utils.Utils
import com.squareup.picasso.Picasso
import com.xwray.groupie.kotlinandroidextensions.Item

import de.hdodenhof.circleimageview.CircleImageView

class FollowingItem(val user: User, private val userSelected: (User, Int, UserProfileActions) -> Unit) : Item() {
    override fun bind(viewHolder: com.xwray.groupie.kotlinandroidextensions.ViewHolder, position: Int) {
        viewHolder.containerView.findViewById<TextView>(R.id.name).text = Common.getNameFormat(user.name)
        if (!this.user.uid.isNullOrBlank()) {
            Picasso.get().load(Utils.getImageUrlOf(this.user.uid!!)).placeholder(R.drawable.ic_default_profile)
                .error(R.drawable.ic_default_profile)
                .into(viewHolder.containerView.findViewById<CircleImageView>(R.id.user_image))
        } else {
            val userImage = viewHolder.containerView.findViewById<CircleImageView>(R.id.user_image)
            Picasso.get().cancelRequest(userImage)
            userImage.setImageResource(R.drawable.ic_default_profile)
        }

        viewHolder.containerView.findViewById<TextView>(R.id.following).visibility = View.VISIBLE
        viewHolder.containerView.findViewById<TextView>(R.id.follow).visibility = View.GONE

        viewHolder.containerView.findViewById<Group>(R.id.show_profile).setAllOnClickListener {
            userSelected.invoke(this.user, viewHolder.adapterPosition, UserProfileActions.SHOW_PROFILE)
        }

        viewHolder.containerView.findViewById<TextView>(R.id.following).setOnClickListener {
            userSelected.invoke(this.user, viewHolder.adapterPosition, UserProfileActions.UNFOLLOW_USER)
        }
    }

    override fun getLayout(): Int {
        return R.layout.following_item
    }
}
