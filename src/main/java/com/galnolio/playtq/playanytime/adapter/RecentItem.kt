/*
 * Renders one recent-opponent row in a Groupie list. bind fills the name, avatar, status icon and
 * timestamp from the RecentOpponent, then wires tap listeners that report back through the
 * opponentSelected callback. The private View extension properties at the bottom look up each
 * child view by id and throw if the layout lacks it. The Picasso request is cancelled and the
 * default avatar set before any new load, so a recycled row does not keep showing the previous
 * opponent's image.
 */
package com.galnolio.playtq.playanytime.adapter

import androidx.core.content.ContextCompat

import com.galnolio.playtq.R
import com.galnolio.playtq.models.RecentOpponent
import com.galnolio.playtq.models.UserProfileActions
import com.galnolio.playtq.utils.Common
import com.galnolio.playtq.utils.Utils
import com.squareup.picasso.Picasso
import com.xwray.groupie.kotlinandroidextensions.Item
import com.xwray.groupie.kotlinandroidextensions.ViewHolder


import java.util.Date
import java.util.Locale

class RecentItem(val opponent: RecentOpponent,
                 private val opponentSelected: (RecentOpponent, UserProfileActions?) -> Unit)
    : Item() {

  override fun bind(itemView: ViewHolder, position: Int) {
    // A null counter counts as 0, so the count suffix only appears for repeats: a counter of 3
    // gives "Name (3)", while 1 or null gives just the formatted name.
    if ((opponent.counter ?: 0) > 1) {
      itemView.containerView.name.text = String.format(Locale.ENGLISH, "%s (%s)",
          Common.getNameFormat(opponent.name), opponent.counter.toString())
    } else {
      itemView.containerView.name.text =
          String.format(Locale.ENGLISH, "%s", Common.getNameFormat(opponent.name))
    }

    // A null or blank uid skips the load, leaving the default avatar set on the next line.
    Picasso.get().cancelRequest(itemView.containerView.user_image)
    itemView.containerView.user_image.setImageResource(R.drawable.ic_default_profile)
    opponent.uid?.apply {
      if (isNotBlank()) {
        Picasso.get().load(Utils.getImageUrlOf(this)).placeholder(R.drawable.ic_default_profile)
            .error(R.drawable.ic_default_profile).into(itemView.containerView.user_image)
      }
    }

    // An accepted request shows its direction, incoming or outgoing. Any other case picks the icon
    // by status alone, and statuses other than declined or missed set no icon here.
    if (opponent.type == RecentOpponent.Type.INCOMING &&
        opponent.status == RecentOpponent.Status.ACCEPTED) {
      itemView.containerView.icon.setImageDrawable(
          ContextCompat.getDrawable(itemView.containerView.icon.context,
              R.drawable.ic_play_anytime_incoming))
    } else if (opponent.type == RecentOpponent.Type.OUTGOING &&
        opponent.status == RecentOpponent.Status.ACCEPTED) {
      itemView.containerView.icon.setImageDrawable(
          ContextCompat.getDrawable(itemView.containerView.icon.context,
              R.drawable.ic_play_anytime_outgoing))
    } else {
      when (opponent.status) {
        RecentOpponent.Status.DECLINED ->
          itemView.containerView.icon.setImageDrawable(
              ContextCompat.getDrawable(itemView.containerView.icon.context,
                  R.drawable.ic_play_anytime_declined))

        RecentOpponent.Status.MISSED   ->
          itemView.containerView.icon.setImageDrawable(
              ContextCompat.getDrawable(itemView.containerView.icon.context,
                  R.drawable.ic_play_anytime_missed))

        else                           -> {
        }
      }
    }

    // timestamp is stored in seconds
    itemView.containerView.timestamp.text =
        Utils.covertTimeToShortTextForDM(Date((opponent.timestamp ?: 0L) * 1000))

    // Taps on the name, avatar and timestamp all ask for the profile. The challenge button passes
    // a null action, which is how the callback tells a challenge apart from a profile request.
    itemView.containerView.name.setOnClickListener {
      opponentSelected.invoke(opponent, UserProfileActions.SHOW_PROFILE)
    }
    itemView.containerView.user_image.setOnClickListener {
      opponentSelected.invoke(opponent, UserProfileActions.SHOW_PROFILE)
    }
    itemView.containerView.timestamp.setOnClickListener {
      opponentSelected.invoke(opponent, UserProfileActions.SHOW_PROFILE)
    }
    itemView.containerView.challenge.setOnClickListener {
      opponentSelected.invoke(opponent, null)
    }
  }

  /**
   * This is the layout whose ids the extension properties below look up.
   */
  override fun getLayout(): Int {
    return R.layout.play_anytime_recent_item
  }
}

// The layout's views by id, as kotlinx.android.synthetic named them.
private val android.view.View.name get() = findViewById<android.widget.TextView>(R.id.name)!!
private val android.view.View.user_image get() = findViewById<android.widget.ImageView>(R.id.user_image)!!
private val android.view.View.icon get() = findViewById<android.widget.ImageView>(R.id.icon)!!
private val android.view.View.timestamp get() = findViewById<android.widget.TextView>(R.id.timestamp)!!
private val android.view.View.challenge get() = findViewById<android.view.View>(R.id.challenge)!!
