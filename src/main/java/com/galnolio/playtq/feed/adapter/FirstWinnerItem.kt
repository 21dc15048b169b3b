/*
 * Binds one leaderboard entry into the winner row: formatted name, score, profile picture, and a
 * prize line whose text and icon depend on the prize currency. Groupie calls bind for each shown
 * row and may hand over a view that held another entry. For that reason, each branch sets the
 * picture and the prize icon's visibility rather than keeping earlier state. Taps on the name or
 * picture pass the bound Leaderboard back through showProfile, which leaves navigation to the
 * caller.
 */
package com.galnolio.playtq.feed.adapter

import android.view.View
import android.widget.ImageButton
import android.widget.TextView

import androidx.core.content.ContextCompat

import com.galnolio.playtq.R
import com.galnolio.playtq.models.Leaderboard
import com.galnolio.playtq.utils.Common
import com.galnolio.playtq.utils.Utils
import com.squareup.picasso.Picasso
import com.xwray.groupie.kotlinandroidextensions.Item
import com.xwray.groupie.kotlinandroidextensions.ViewHolder

import de.hdodenhof.circleimageview.CircleImageView

import java.text.NumberFormat
import java.util.Locale

/**
 * showProfile is always invoked with this item's own leaderboard, and the item holds no other
 * state.
 */
class FirstWinnerItem(val leaderboard: Leaderboard, val showProfile: (Leaderboard) -> Unit) :
    Item() {

    override fun bind(binding: ViewHolder, position: Int) {
        with(binding.itemView) {
            val winner: TextView = findViewById(R.id.winnerName)
            winner.text = Common.getNameFormat(leaderboard.name)
            val score: TextView = findViewById(R.id.winnerScore)
            score.text = leaderboard.score.toString()
            // A picture is requested only for a non-blank user id, and the !! below relies on this
            // check.
            if (!leaderboard.userId.isNullOrBlank()) {
                Picasso.get()
                    .load(Utils.getImageUrlOf(leaderboard.userId!!))
                    .placeholder(R.drawable.ic_default_profile)
                    .error(R.drawable.ic_default_profile)
                    .into(findViewById<CircleImageView>(R.id.winnerUserImage))
            } else {
                // Cancelling a pending load matters on a reused view, because a request started
                // for a previous entry could finish later and replace the default picture.
                val userImage = findViewById<CircleImageView>(R.id.winnerUserImage)
                Picasso.get().cancelRequest(userImage)
                userImage.setImageResource(R.drawable.ic_default_profile)
            }
            // A null currency, including a missing prizeDetails, falls through to the last branch.
            when (leaderboard.prizeDetails?.currency) {
                "EXTRA_LIFE" -> {
                    val prize: TextView = findViewById(R.id.winnerPrize)
                    prize.text = leaderboard.prizeDetails?.value.toString()
                    // The icon is made visible here because the CASH and fallback branches hide it
                    // on a view that may be reused by this one.
                    findViewById<ImageButton>(R.id.prize_icon).visibility = View.VISIBLE
                    findViewById<ImageButton>(R.id.prize_icon).setImageDrawable(
                        ContextCompat.getDrawable(
                            findViewById<ImageButton>(R.id.prize_icon).context!!,
                            R.drawable.ic_live_game_small_life
                        )
                    )
                }
                "COINS" -> {
                    val prize: TextView = findViewById(R.id.winnerPrize)
                    prize.text = String.format(Locale.ENGLISH, "%s", leaderboard.prizeDetails?.value)
                    findViewById<ImageButton>(R.id.prize_icon).visibility = View.VISIBLE
                    findViewById<ImageButton>(R.id.prize_icon).setImageDrawable(
                        ContextCompat.getDrawable(
                            findViewById<ImageButton>(R.id.prize_icon).context!!,
                            R.drawable.ic_live_game_small_coin
                        )
                    )
                }
                "CASH" -> {
                    val prize: TextView = findViewById(R.id.winnerPrize)
                    // Digits are grouped with US separators after the sign in the format string,
                    // so a value of 25000 shows as ₦25,000.
                    prize.text = String.format(
                        Locale.ENGLISH,
                        "₦%s",
                        NumberFormat.getNumberInstance(Locale.US).format(leaderboard.prizeDetails?.value)
                    )
                    findViewById<ImageButton>(R.id.prize_icon).visibility = View.GONE
                }
                else -> {
                    val prize: TextView = findViewById(R.id.winnerPrize)
                    // The value comes first and the currency code second, so a value of 5 with
                    // currency POINTS reads 5 POINTS, and no icon is shown.
                    prize.text = String.format(
                        Locale.ENGLISH,
                        "%s %s",
                        leaderboard.prizeDetails?.value,
                        leaderboard.prizeDetails?.currency
                    )
                    findViewById<ImageButton>(R.id.prize_icon).visibility = View.GONE
                }
            }

            findViewById<TextView>(R.id.winnerName).setOnClickListener { showProfile(leaderboard) }
            findViewById<CircleImageView>(R.id.winnerUserImage).setOnClickListener { showProfile(leaderboard) }
        }
    }

    override fun getLayout(): Int = R.layout.leaderboard_winner_item
}
