package com.galnolio.playtq.adapters.sections

import android.view.View
import android.widget.Button
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import com.galnolio.playtq.R
import com.galnolio.playtq.models.User
import com.galnolio.playtq.models.UserProfileActions
import com.galnolio.playtq.utils.Common
import com.galnolio.playtq.utils.MiscUtils
import com.galnolio.playtq.utils.Utils
import com.squareup.picasso.Picasso
import com.xwray.groupie.kotlinandroidextensions.Item
import com.xwray.groupie.kotlinandroidextensions.ViewHolder
import de.hdodenhof.circleimageview.CircleImageView
import io.supercharge.shimmerlayout.ShimmerLayout

/**
 * Header card of the signed-in user's own profile. A null user is the placeholder shown while the
 * profile loads: the shimmer runs and the taps do nothing.
 */
class TopProfileItem(private val user: User?, private val eventListener: (UserProfileActions) -> Unit) : Item() {

    override fun bind(viewHolder: ViewHolder, position: Int) {
        val view = viewHolder.containerView!!
        val shimmerLayout = view.findViewById<ShimmerLayout>(R.id.shimmer)
        if (user == null) {
            shimmerLayout.visibility = View.VISIBLE
            shimmerLayout.startShimmerAnimation()
            return
        }
        shimmerLayout.visibility = View.GONE
        shimmerLayout.stopShimmerAnimation()

        view.findViewById<TextView>(R.id.followers_count).text = MiscUtils.format(user.followers)
        view.findViewById<TextView>(R.id.following_count).text = MiscUtils.format(user.following)
        view.findViewById<TextView>(R.id.tq_iq_count).text = MiscUtils.format(user.IQ)
        view.findViewById<TextView>(R.id.username).text = "@${user.username?.toLowerCase() ?: ""}"
        view.findViewById<TextView>(R.id.name).text = Common.getNameFormat(user.name ?: "")
        val bio = view.findViewById<TextView>(R.id.bio)
        bio.text = user.bio
        bio.visibility = if (user.bio.isNullOrBlank()) View.GONE else View.VISIBLE
        val userImage = view.findViewById<CircleImageView>(R.id.user_image)
        if (!user.uid.isNullOrBlank()) {
            Picasso.get().load(Utils.getImageUrlOf(user.uid!!)).placeholder(R.drawable.ic_default_profile)
                .error(R.drawable.ic_default_profile).into(userImage)
        }

        view.findViewById<Button>(R.id.edit_profile).setOnClickListener { eventListener(UserProfileActions.EDIT_PROFILE) }
        view.findViewById<ConstraintLayout>(R.id.followers).setOnClickListener { eventListener(UserProfileActions.SHOW_FOLLOWERS) }
        view.findViewById<ConstraintLayout>(R.id.following).setOnClickListener { eventListener(UserProfileActions.SHOW_FOLLOWING) }
        view.findViewById<ConstraintLayout>(R.id.tq_iq).setOnClickListener { eventListener(UserProfileActions.SHOW_TQ_IQ) }
        userImage.setOnClickListener { eventListener(UserProfileActions.SHOW_PROFILE) }
    }

    override fun getLayout(): Int {
        return R.layout.top_profile_section
    }
}
