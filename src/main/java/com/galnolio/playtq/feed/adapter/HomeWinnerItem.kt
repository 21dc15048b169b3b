/*
 * Binds one leaderboard row for a User. The row shows the formatted name, the adapter position as
 * rank text, and the win count with singular or plural wording. The profile picture is fetched by
 * uid or falls back to a default. A tap on the picture or on the row calls showProfile with this
 * user.
 */
package com.galnolio.playtq.feed.adapter

import android.widget.TextView
import com.galnolio.playtq.R
import com.galnolio.playtq.models.User
import com.galnolio.playtq.utils.Common
import com.galnolio.playtq.utils.Utils
import com.squareup.picasso.Picasso
import com.xwray.groupie.kotlinandroidextensions.Item
import com.xwray.groupie.kotlinandroidextensions.ViewHolder
import de.hdodenhof.circleimageview.CircleImageView
import java.util.Locale

class HomeWinnerItem(
    val user: User,
    val showProfile: (User) -> Unit
) : Item() {
    override fun bind(binding: ViewHolder, position: Int) {
        binding.containerView.findViewById<TextView>(R.id.name)
            .let {
                it.text = Common.getNameFormat(user.name)
            }

        binding.containerView.findViewById<TextView>(R.id.user_position)
            .let {
                // The rank text is the raw position that Groupie passes to bind, not a field of
                // user, so it follows the item's place in the adapter.
                it.text = position.toString()
            }

        // Only exactly 1 win gives "win"; 0, 2 or more give "wins".
        var w = if (user.wins != 0 && user.wins == 1) {
            "win"
        } else {
            ("wins")
        }

        binding.containerView.findViewById<TextView>(R.id.wins)
            .let {
                // The template puts the word into the format string before formatting, so 3 wins
                // produces "3 wins".
                it.text = String.format(Locale.ENGLISH, "%s $w", user.wins)
            }

        user.uid.let {
            if (it.isNullOrBlank() == false) {
                binding.containerView.findViewById<CircleImageView>(R.id.userImage).let { userImage ->
                    Picasso.get()
                        .load(Utils.getImageUrlOf(it!!))
                        .placeholder(R.drawable.ic_default_profile)
                        .error(R.drawable.ic_default_profile)
                        .into(userImage)
                }
            } else {
                // Cancelling before setting the default keeps a late load from an earlier bind of
                // this recycled view from replacing the placeholder picture.
                binding.containerView.findViewById<CircleImageView>(R.id.userImage).let { userImage ->
                    Picasso.get().cancelRequest(userImage)
                    userImage.setImageResource(R.drawable.ic_default_profile)
                }
            }
        }

        binding.containerView.findViewById<CircleImageView>(R.id.userImage).setOnClickListener { showProfile(user) }

        binding.itemView.setOnClickListener {
            showProfile(user)
        }
    }

    override fun getLayout(): Int {
        return R.layout.leaderboard_home_item
    }
}
