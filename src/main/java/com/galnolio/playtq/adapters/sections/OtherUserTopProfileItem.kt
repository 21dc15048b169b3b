/*
 * Shows the header of another user's profile, filled in stage by stage through Groupie payloads. A
 * User payload stops the loading shimmer and fills in the counts, username, image, name and bio. A
 * Boolean payload switches between the follow button and the group shown when already following.
 * The full bind shows the shimmer and attaches the click handlers, each of which turns a tap into
 * a UserProfileActions value for eventListener. It then replays the stored user and following
 * fields through the payload path, so the two bind methods share that state and depend on each
 * other.
 */
package com.galnolio.playtq.adapters.sections

import android.view.View
import android.widget.Button
import android.widget.ImageButton
import android.widget.LinearLayout
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.Group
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

class OtherUserTopProfileItem(private val eventListener: (UserProfileActions) -> Unit) : Item() {

    // The last user and follow state that arrived, shown again when the row is fully rebound.
    private var user: User? = null
    private var following: Boolean? = null

    /**
     * An empty payload list falls through to super.bind, which in Groupie runs the full bind
     * below. Payloads are applied in list order, and User and Boolean entries are handled
     * independently, so one list can update both.
     */
    override fun bind(binding: ViewHolder, position: Int, payloads: MutableList<Any>) {
        if (payloads.isNotEmpty()) {
            // A payload is either the loaded user or the current follow state
            payloads.forEach { items ->
                if (items is User) {
                    user = items
                    // The shimmer is hidden and its animation stopped once real data has arrived;
                    // until then it covers the header.
                    val shimmerLayout = binding.containerView!!.findViewById<ShimmerLayout>(R.id.other_shimmer)
                    shimmerLayout.visibility = View.GONE
                    shimmerLayout.stopShimmerAnimation()

                    binding.containerView!!.findViewById<TextView>(R.id.followers_count_other).text =
                        MiscUtils.format(items.followers)
                    binding.containerView!!.findViewById<TextView>(R.id.following_count_other).text =
                        MiscUtils.format(items.following)
                    binding.containerView!!.findViewById<TextView>(R.id.tq_iq_count_other).text =
                        MiscUtils.format(items.IQ)
                    // The username is lowercased and prefixed with @, so "Alex_Q" becomes
                    // "@alex_q". A null username shows just "@".
                    binding.containerView!!.findViewById<TextView>(R.id.username_other).text =
                        "@${items.username?.toLowerCase() ?: ""}"

                    binding.containerView!!.findViewById<CircleImageView>(R.id.user_image_other).visibility =
                        View.VISIBLE
                    // With a blank uid no load is made, so the image view keeps whatever it
                    // already shows.
                    if (!items.uid.isNullOrBlank()) {
                        Picasso.get().load(Utils.getImageUrlOf(items.uid!!)).placeholder(R.drawable.ic_default_profile)
                            .error(R.drawable.ic_default_profile)
                            .into(binding.containerView!!.findViewById<CircleImageView>(R.id.user_image_other))
                    }

                    binding.containerView!!.findViewById<TextView>(R.id.name_other).text =
                        Common.getNameFormat(items.name ?: "")

                    // The bio view is hidden when the bio is null or blank, so a bio from an
                    // earlier payload is not left on screen.
                    if (!items.bio.isNullOrBlank()) {
                        binding.containerView!!.findViewById<TextView>(R.id.bio_other).text = items.bio
                        binding.containerView!!.findViewById<TextView>(R.id.bio_other).visibility = View.VISIBLE
                    } else {
                        binding.containerView!!.findViewById<TextView>(R.id.bio_other).visibility = View.GONE
                    }
                }

                // true means the viewer already follows this user, and false means they do not;
                // the value is stored so a later full bind can show it again.
                if (items is Boolean) {
                    following = items
                    if (items) {
                        alreadyFollowing(binding)
                    } else {
                        notFollowing(binding)
                    }
                }
            }
        } else {
            super.bind(binding, position, payloads)
        }
    }

    /**
     * This and alreadyFollowing are mirror images: exactly one of the follow button and the
     * constraint Group is visible, and the Group sets the visibility of every view it references.
     */
    private fun notFollowing(binding: ViewHolder) {
        binding.containerView!!.findViewById<Button>(R.id.follow).visibility = View.VISIBLE
        binding.containerView!!.findViewById<Group>(R.id.group).visibility = View.GONE
    }

    private fun alreadyFollowing(binding: ViewHolder) {
        binding.containerView!!.findViewById<Button>(R.id.follow).visibility = View.GONE
        binding.containerView!!.findViewById<Group>(R.id.group).visibility = View.VISIBLE
    }

    /**
     * The full bind is the only place the click handlers are attached. The shimmer runs until a
     * User payload arrives, or the user and follow state that already arrived are shown again.
     */
    override fun bind(binding: ViewHolder, position: Int) {
        // The shimmer is started on every full bind and is only stopped by the replay at the end.
        // The replay must therefore come last, or the shimmer would cover data that is already
        // known.
        val shimmerLayout = binding.containerView!!.findViewById<ShimmerLayout>(R.id.other_shimmer)
        shimmerLayout.visibility = View.VISIBLE
        shimmerLayout.startShimmerAnimation()

        binding.containerView?.let {
            // Tapping follow swaps the layout to the following state straight away, before the
            // event is sent. The following field is not changed here; it changes only when a
            // Boolean payload arrives.
            it.findViewById<Button>(R.id.follow).setOnClickListener {
                binding.containerView!!.findViewById<Button>(R.id.follow).visibility = View.GONE
                binding.containerView!!.findViewById<Group>(R.id.group).visibility = View.VISIBLE
                eventListener(UserProfileActions.FOLLOW_USER)
            }

            it.findViewById<ConstraintLayout>(R.id.followers_other).setOnClickListener {
                eventListener(UserProfileActions.SHOW_FOLLOWERS)
            }

            it.findViewById<ConstraintLayout>(R.id.following_other).setOnClickListener {
                eventListener(UserProfileActions.SHOW_FOLLOWING)
            }

            it.findViewById<ConstraintLayout>(R.id.tq_iq_other).setOnClickListener {
                eventListener(UserProfileActions.SHOW_TQ_IQ)
            }

            // Unfollow only sends the event and changes no visibility; the button comes back when
            // a false payload is delivered.
            it.findViewById<ImageButton>(R.id.unfollow).setOnClickListener {
                eventListener(UserProfileActions.UNFOLLOW_USER)
            }

            it.findViewById<ImageButton>(R.id.dm).setOnClickListener {
                eventListener(UserProfileActions.DM)
            }

            it.findViewById<LinearLayout>(R.id.playWithFriend).setOnClickListener {
                eventListener(UserProfileActions.PLAY_NOW)
            }

            it.findViewById<CircleImageView>(R.id.user_image_other).setOnClickListener {
                eventListener(UserProfileActions.SHOW_PROFILE)
            }
        }
        // listOfNotNull keeps user before following and drops nulls. With a stored user but no
        // follow state, only the profile is filled in, and the follow views keep their layout
        // defaults. With neither stored, nothing is replayed and the shimmer keeps running. The
        // non-empty list never reaches super.bind, so this call does not recurse.
        val shown = listOfNotNull<Any>(user, following)
        if (shown.isNotEmpty()) bind(binding, position, shown.toMutableList())
    }

    override fun getLayout(): Int {
        return R.layout.other_user_top_profile_section
    }
}
