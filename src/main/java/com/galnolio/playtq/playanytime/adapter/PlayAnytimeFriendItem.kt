/*
 * Binds one player card. It sets the card's side margins, shows the first word of the user's name,
 * loads the uid-keyed profile image with caching turned off, and reports taps through
 * userSelected. The image and the name report SHOW_PROFILE and the play button reports PLAY_NOW,
 * so the caller acts on the action it receives.
 */
package com.galnolio.playtq.playanytime.adapter

import android.content.Context
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView
import com.galnolio.playtq.R
import com.galnolio.playtq.models.User
import com.galnolio.playtq.models.UserProfileActions
import com.galnolio.playtq.utils.Utils
import com.squareup.picasso.MemoryPolicy
import com.squareup.picasso.NetworkPolicy
import com.squareup.picasso.Picasso
import com.xwray.groupie.kotlinandroidextensions.Item
import com.xwray.groupie.kotlinandroidextensions.ViewHolder
import de.hdodenhof.circleimageview.CircleImageView

class PlayAnytimeFriendItem(
    val context: Context,
    var user: User,
    val addMargin: Boolean = false,
    private val userSelected: (user: User, action: UserProfileActions) -> Unit
) : Item() {


    override fun bind(viewHolder: ViewHolder, position: Int) {
        // When addMargin is true, only the right margin grows, to 20 dp against 10 dp on the left;
        // otherwise both sides get 10 dp.
        if (addMargin) {

            val scale: Float = context.resources.displayMetrics.density

            // Converts dp to pixels with rounding. At density 2.75, 10 dp gives 27.5 + 0.5 = 28
            // px, and 20 dp gives 55.5, which toInt truncates to 55 px.
            val pixels = (10 * scale + 0.5f).toInt()
            val pixels2 = (20 * scale + 0.5f).toInt()


            val padding =
                RelativeLayout.LayoutParams(
                    RelativeLayout.LayoutParams.WRAP_CONTENT,
                    RelativeLayout.LayoutParams.WRAP_CONTENT
                )
            padding.setMargins(pixels, 0, pixels2, 0)
            // New WRAP_CONTENT params replace whatever params the recycled item view had, so the
            // width and height always wrap the content.
            viewHolder.itemView.layoutParams = padding
        } else {

            val scale: Float = context.resources.displayMetrics.density
            val pixels = (10 * scale + 0.5f).toInt()

            val padding =
                RelativeLayout.LayoutParams(
                    RelativeLayout.LayoutParams.WRAP_CONTENT,
                    RelativeLayout.LayoutParams.WRAP_CONTENT
                )
            padding.setMargins(pixels, 0, pixels, 0)
            viewHolder.itemView.layoutParams = padding

        }

        // split always returns at least one element for a non-null name, so this branch shows the
        // first word: "Ana Maria" gives "Ana", and a leading space gives an empty word. The else
        // branch runs only when the name is null, and it then sets null text.
        if ((user.name?.split(" ")?.size ?: 0) >= 1) {
            viewHolder.itemView.findViewById<TextView>(R.id.player_name).text =
                user.name?.split(" ")?.get(0) ?: ""
        } else {
            viewHolder.itemView.findViewById<TextView>(R.id.player_name).text = user.name
        }

        val imageUrl = user.uid

        if (!imageUrl.isNullOrBlank()) {
            val picasso = Picasso.get()
            // Both the network and the memory policies skip reading and storing the cache, so
            // every bind fetches the image again instead of reusing a cached copy.
            picasso.load(Utils.getImageUrlOf(imageUrl)).networkPolicy(NetworkPolicy.NO_CACHE,
                NetworkPolicy.NO_STORE).memoryPolicy(MemoryPolicy.NO_CACHE,
                MemoryPolicy.NO_STORE).placeholder(R.drawable.ic_default_profile)
                .error(R.drawable.ic_default_profile).into(viewHolder.itemView.findViewById<CircleImageView>(
                R.id.player_image))
        } else {
            // Cancelling clears any pending load from an earlier bind of this recycled view before
            // the default image is set.
            val playerImage = viewHolder.itemView.findViewById<CircleImageView>(R.id.player_image)
            Picasso.get().cancelRequest(playerImage)
            playerImage.setImageResource(R.drawable.ic_default_profile)
        }

        viewHolder.itemView.findViewById<CircleImageView>(R.id.player_image).setOnClickListener {
            userSelected.invoke(user,
                UserProfileActions.SHOW_PROFILE)
        }

        viewHolder.itemView.findViewById<TextView>(R.id.player_name).setOnClickListener {
            userSelected.invoke(user,
                UserProfileActions.SHOW_PROFILE)
        }

        viewHolder.itemView.findViewById<LinearLayout>(R.id.play).setOnClickListener {
            userSelected.invoke(user,
                UserProfileActions.PLAY_NOW)
        }

    }

    override fun getLayout(): Int {
        return R.layout.play_anytime_player_item
    }
}
