/*
 * Binds one friend's User into a leaderboard row showing name, rank, win count and profile
 * picture. Taps on the picture or on the whole row call showProfile with that user. On every bind
 * the picture is either loaded or explicitly reset, so a reused row never keeps a previous
 * friend's image.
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

import timber.log.Timber

class FriendWinnerItem(val user: User, val showProfile: (User) -> Unit) : Item() {

    override fun bind(binding: ViewHolder, position: Int) {
        with(binding.itemView) {
            val name: TextView = findViewById(R.id.name)
            name.text = Common.getNameFormat(user.name)
            val userPosition: TextView = findViewById(R.id.user_position)
            // The rank text is the position Groupie passes to bind, unchanged, so it reflects
            // where this item sits in the adapter.
            userPosition.text = position.toString()
            // Only exactly one win is singular: 1 gives 1 win, while 0 or 3 give 0 wins or 3 wins.
            val winText = if (user.wins == 1) "win" else "wins"
            val wins = findViewById<TextView>(R.id.wins)
            wins.text = String.format(Locale.ENGLISH, "%s $winText", user.wins)
            if (!user.uid.isNullOrBlank()) {
                Picasso.get()
                    .load(Utils.getImageUrlOf(user.uid!!))
                    .placeholder(R.drawable.ic_default_profile)
                    .error(R.drawable.ic_default_profile)
                    .into(findViewById<CircleImageView>(R.id.userImage))
            } else {
                val userImage = findViewById<CircleImageView>(R.id.userImage)
                Picasso.get().cancelRequest(userImage)
                userImage.setImageResource(R.drawable.ic_default_profile)
            }
            findViewById<CircleImageView>(R.id.userImage).setOnClickListener {
                Timber.e("Selected friend")
                showProfile(user)
            }

            // This listener does the same as the picture listener, so a tap anywhere in the row
            // opens the profile.
            setOnClickListener {
                Timber.e("Selected friend")
                showProfile(user)
            }
        }
    }

    override fun getLayout(): Int = R.layout.leaderboard_home_friend_item
}
