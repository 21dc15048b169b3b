/*
 * Binds one leaderboard entry into a Groupie list row. When the entry has no prize details, the
 * row shows a time pill; otherwise it shows a prize formatted by its currency. It then fills in
 * the score, name, rank, avatar and a minutes:seconds duration, and sends taps on the avatar or
 * the name to the showProfile callback. Views are looked up on each access through the private
 * View extensions at the end of the file.
 */
package com.galnolio.playtq.feed.adapter

import android.view.View
import androidx.core.content.ContextCompat
import com.galnolio.playtq.R
import com.galnolio.playtq.models.Leaderboard
import com.galnolio.playtq.utils.Common
import com.galnolio.playtq.utils.Utils
import com.squareup.picasso.Picasso
import com.xwray.groupie.kotlinandroidextensions.Item
import com.xwray.groupie.kotlinandroidextensions.ViewHolder
import java.text.NumberFormat
import java.util.Locale
import java.util.concurrent.TimeUnit
import kotlin.math.abs

class WinnerItem(
    private val leaderboard: Leaderboard,
    val showProfile: (Leaderboard) -> Unit
) : Item() {
    override fun getLayout(): Int = R.layout.leaderboard_item
    override fun bind(holder: ViewHolder, position: Int) {
        with(holder.containerView) {
            // Rows are recycled, so each branch sets both visibilities to clear whatever a
            // previous entry left behind.
            if(leaderboard.prizeDetails == null)
            {
                timePillLayout.visibility = View.VISIBLE;
                prize.visibility = View.GONE;

            }
            else {
                timePillLayout.visibility = View.GONE;
                prize.visibility = View.VISIBLE;
                val prizeDetailsInstance = leaderboard.prizeDetails;
                // ok is true only for the three handled currencies; any other value, including
                // null, falls through to the plain-text display below.
                val ok = when (prizeDetailsInstance?.currency) {
                    "CASH" -> {
                        // The US number format groups digits with commas, so a value of 1500000
                        // shows as "1,500,000" after the currency sign.
                        val formatter =
                            NumberFormat.getNumberInstance(Locale.US)
                        userPrize.text = String.format(
                            Locale.ENGLISH, "\u20a6%s", formatter.format(prizeDetailsInstance?.value)
                        )
                        // Every branch sets the icon's visibility, because a recycled row may
                        // still show a coin or life icon.
                        userPrizeImage.visibility = View.GONE;
                        true;
                    }
                    "COINS" -> {
                        userPrize.text = String.format(
                            Locale.ENGLISH, "%s", prizeDetailsInstance?.value
                        )
                        userPrizeImage.visibility = View.VISIBLE;
                        userPrizeImage.setImageDrawable(
                            ContextCompat.getDrawable(
                                userImage.context,
                                R.drawable.ic_live_game_small_coin
                            )
                        )
                        true;
                    }
                    "EXTRA_LIFE" -> {
                        userPrize.text = "${prizeDetailsInstance?.value}"
                        userPrizeImage.visibility = View.VISIBLE;
                        userPrizeImage.setImageDrawable(
                            ContextCompat.getDrawable(
                                userImage.context,
                                R.drawable.ic_live_game_small_life
                            )
                        )
                        true;
                    }
                    else -> false
                }
                // Unknown or missing currency: show the raw value and currency as text
                if (!ok) {
                    // For example, value 5 with currency "GEMS" gives "5 GEMS". With a null
                    // currency, String.format prints "null", giving "5 null".
                    userPrize.text = String.format(
                        Locale.ENGLISH, "%s %s", prizeDetailsInstance?.value,
                        prizeDetailsInstance?.currency
                    )
                    userPrizeImage.visibility = View.GONE;
                }
            }
            // Only scores above 1 get the plural, so 1, 0 and negative scores all read "point",
            // for example "0 point".
            if(leaderboard.score > 1)
                score.text = String.format(Locale.ENGLISH, "%d points", leaderboard.score)
            else
                score.text = String.format(Locale.ENGLISH, "%d point", leaderboard.score)


            name.text = Common.getNameFormat(leaderboard.name)
            rank.text = leaderboard.rank.toString()

            // Null or blank ids skip the network load and get the default avatar.
            if(!leaderboard.userId.isNullOrBlank())
            {
                Picasso.get()
                    .load(Utils.getImageUrlOf(leaderboard.userId!!))
                    .placeholder(R.drawable.ic_default_profile)
                    .error(R.drawable.ic_default_profile)
                    .into(userImage)
            }
            else {
                // Cancelling stops a pending load for a recycled row's earlier user from landing
                // over the default image.
                Picasso.get().cancelRequest(userImage)
                userImage.setImageResource(R.drawable.ic_default_profile)
            }

            val estimatedServerTimeMs = leaderboard.duration
            // The seconds left after whole minutes: 125000 ms is 125 s minus 120 s, giving 5. For
            // -125000 ms the result is -125 - (-120) = -5, and abs makes it 5.
            val s = abs(TimeUnit.MILLISECONDS.toSeconds(estimatedServerTimeMs) - TimeUnit.MINUTES.toSeconds(
                TimeUnit.MILLISECONDS.toMinutes(estimatedServerTimeMs)))
            // Continuing the example, 2 minutes and 5 seconds formats as "2:05". Because both
            // parts go through abs, a negative duration prints the same as a positive one.
            val timeText = String.format(Locale.ENGLISH,"%d:%02d",abs(TimeUnit.MILLISECONDS.toMinutes(estimatedServerTimeMs)), s)
            this.duration.text = timeText
            // Listeners are reassigned on every bind, so a recycled row reports the entry it
            // currently shows.
            userImage.setOnClickListener {
                showProfile(leaderboard)
            }
            name.setOnClickListener {
                showProfile(leaderboard)
            }
        }
    }
}

// The layout's views by id, as kotlinx.android.synthetic named them.
private val View.timePillLayout get() = findViewById<View>(R.id.timePillLayout)!!
/**
 * The !! makes a view id missing from leaderboard_item throw a NullPointerException when bind
 * runs, rather than failing silently.
 */
private val View.prize get() = findViewById<View>(R.id.prize)!!
private val View.userPrize get() = findViewById<android.widget.TextView>(R.id.userPrize)!!
private val View.userPrizeImage get() = findViewById<android.widget.ImageView>(R.id.userPrizeImage)!!
private val View.userImage get() = findViewById<android.widget.ImageView>(R.id.userImage)!!
private val View.score get() = findViewById<android.widget.TextView>(R.id.score)!!
private val View.name get() = findViewById<android.widget.TextView>(R.id.name)!!
private val View.rank get() = findViewById<android.widget.TextView>(R.id.rank)!!
private val View.duration get() = findViewById<android.widget.TextView>(R.id.duration)!!
