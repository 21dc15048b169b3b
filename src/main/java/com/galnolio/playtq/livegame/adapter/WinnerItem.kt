/*
 * Binds one winner as a Groupie item. It sets the item's margins from the firstItem/addMargin
 * flags, shows the formatted name, and loads the avatar from uid. It also fills a prize label and
 * icon chosen by the prize currency. A tap anywhere on the item calls userSelected with
 * SHOW_PROFILE.
 */
package com.galnolio.playtq.livegame.adapter

import android.content.Context
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.core.content.ContextCompat
import com.galnolio.playtq.R
import com.galnolio.playtq.models.UserProfileActions
import com.galnolio.playtq.models.Winner
import com.galnolio.playtq.utils.Common
import com.galnolio.playtq.utils.Utils
import com.squareup.picasso.NetworkPolicy
import com.squareup.picasso.Picasso
import com.xwray.groupie.kotlinandroidextensions.Item
import com.xwray.groupie.kotlinandroidextensions.ViewHolder
import de.hdodenhof.circleimageview.CircleImageView
import java.text.NumberFormat
import java.util.Locale

class WinnerItem(val context: Context, var winner: Winner, val firstItem: Boolean = false, val addMargin: Boolean = false, private val userSelected: (winner: Winner, action: UserProfileActions) -> Unit) : Item() {

    override fun getLayout() = R.layout.live_game_winner_item

    override fun bind(viewHolder: ViewHolder, position: Int) {

        // firstItem is checked before addMargin, so firstItem wins when both are set. Dp values
        // become pixels as dp * density + 0.5, truncated. At density 2.0, 24dp gives 48.5, which
        // becomes 48px. The first item gets 24dp left and 10dp right, an addMargin item gets 12dp
        // left and 24dp right, and the rest get 12dp on each side.
        if (firstItem) {
            val scale = context.resources.displayMetrics.density
            val params = RelativeLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT)
            var margin = (24 * scale + 0.5f).toInt()
            params.setMargins(margin, 0, (10 * scale + 0.5f).toInt(), 0)
            // New LayoutParams are assigned on every bind, so a recycled view does not keep
            // margins from another position.
            viewHolder.itemView.layoutParams = params
        } else if (addMargin)  {
            val scale = context.resources.displayMetrics.density
            val params = RelativeLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT)
            var margin = (12 * scale + 0.5f).toInt()
            params.setMargins(margin, 0, (24 * scale + 0.5f).toInt(), 0)
            viewHolder.itemView.layoutParams = params
        } else {

            val margin = (12 * context.resources.displayMetrics.density + 0.5f).toInt()
            val params = RelativeLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT)
            params.setMargins(margin, 0, margin, 0)
            viewHolder.itemView.layoutParams = params
        }

        val winnerName: TextView = viewHolder.containerView.findViewById(R.id.winnerName)
        winnerName.text = Common.getNameFormat(winner.name)

        // A null or blank uid skips the image load and shows the default profile image.
        val winnerImage: String = winner.uid ?: ""
        val winnerImageView = viewHolder.containerView.findViewById<CircleImageView>(R.id.winnerImage)
        if (winnerImage.isNotBlank())
            Picasso.get()
                    .load(Utils.getImageUrlOf(winner.uid!!))
                    .networkPolicy(NetworkPolicy.NO_CACHE, NetworkPolicy.NO_STORE)
                    .placeholder(R.drawable.ic_default_profile)
                    .error(R.drawable.ic_default_profile)
                    .into(winnerImageView)
        else {
            // Cancelling first stops a load still pending for a recycled view from overwriting the
            // default image.
            Picasso.get().cancelRequest(winnerImageView)
            winnerImageView.setImageResource(R.drawable.ic_default_profile)
        }

        val amount: TextView = viewHolder.containerView.findViewById(R.id.amount)
        val prizeImage : ImageView = viewHolder.containerView.findViewById(R.id.prize_image)
        getPrize(amount, prizeImage)

        viewHolder.itemView.setOnClickListener {
            userSelected(winner, UserProfileActions.SHOW_PROFILE)
        }
    }

    /**
     * Chooses the label by exact, case-sensitive match on prize.currency. A null or blank currency
     * falls back to winner.amount instead of prize.value.
     */
    private fun getPrize(view: TextView, prize: ImageView) {
        val currency = winner.prize.currency
        if (!currency.isNullOrBlank()) {
            when(currency) {
                ("CASH") -> {
                    view.text = String.format(Locale.ENGLISH,"\u20a6%s", NumberFormat.getNumberInstance(Locale.US).format(winner.prize.value))
                    prize.visibility = View.GONE
                }
                ("COINS") -> {
                    // Coin and extra-life values are shown ungrouped, next to their matching icon.
                    view.text = String.format(Locale.ENGLISH,"%s", winner.prize.value)
                    prize.visibility = View.VISIBLE
                    prize.setImageDrawable(ContextCompat.getDrawable(context, R.drawable.ic_live_game_small_coin))
                }
                ("EXTRA_LIFE") -> {
                    view.text = String.format(Locale.ENGLISH,"%s", winner.prize.value)
                    prize.visibility = View.VISIBLE
                    prize.setImageDrawable(ContextCompat.getDrawable(context, R.drawable.ic_live_game_small_life))
                }
                else -> {
                    // An unknown currency is shown as value then currency text, so 5 and "GEMS"
                    // give "5 GEMS", with no icon.
                    view.text = String.format(Locale.ENGLISH,"%s %s", winner.prize.value, winner.prize.currency)
                    prize.visibility = View.GONE
                }
            }
        } else {
            // Same formatting as CASH, but taken from winner.amount.
            view.text = String.format(Locale.ENGLISH,"\u20a6%s", NumberFormat.getNumberInstance(Locale.US).format(winner.amount))
            prize.visibility = View.GONE
        }
    }
}
