/*
 * Groupie row for one interest in the picker, drawn either unselected (white card, icon text
 * before the name) or selected (blue card, white name, check drawable in place of the icon). A
 * full bind reads the selection state from InterestPicker.getInterest by position, while a partial
 * bind takes it from a Boolean payload. Taps pass the interest and its bound position to the
 * callback.
 */
package com.galnolio.playtq.onboarding.adapter

import android.content.Context

import com.galnolio.playtq.R
import com.galnolio.playtq.onboarding.model.Interest
import com.galnolio.playtq.onboarding.views.InterestPicker
import com.xwray.groupie.kotlinandroidextensions.Item
import com.xwray.groupie.kotlinandroidextensions.ViewHolder

class InterestItem(val context: Context, val interest: Interest, private val interestSelected: (interest: Interest, position: Int) -> Unit) : Item() {

    override fun bind(viewHolder: ViewHolder, position: Int) {
        // Holders of this row are not reused for other positions, so colors set for one state
        // cannot carry over into another row.
        viewHolder.setIsRecyclable(false)
        if (!InterestPicker.getInterest(position)) {
            viewHolder.containerView.interest_layout.setCardBackgroundColor(context.resources.getColor(R.color.white))
            viewHolder.containerView.emoji.text = "${interest.icon} "
            viewHolder.containerView.emoji.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0)
            viewHolder.containerView.interest.text = interest.name
        } else {
            viewHolder.containerView.interest.setTextColor(context.resources.getColor(R.color.white))
            viewHolder.containerView.interest_layout.setCardBackgroundColor(context.resources.getColor(R.color.default_blue))
            viewHolder.containerView.interest.text = interest.name
            viewHolder.containerView.emoji.text = ""
            viewHolder.containerView.emoji.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ic_checked_interest, 0, 0, 0)
        }
        // Both the card and the name label forward taps, so a tap on either reports the same
        // interest and the position captured at this bind.
        viewHolder.itemView.setOnClickListener {
            interestSelected(interest, position)
        }
        viewHolder.containerView.interest.setOnClickListener {
            interestSelected(interest, position)
        }

    }

    /**
     * A payload update restyles the row without setting the listeners again; an empty payload list
     * falls back through super to the full bind above.
     */
    override fun bind(holder: ViewHolder, position: Int, payloads: MutableList<Any>) {

        if (payloads.isNotEmpty()) {
            for (addedToList in payloads) {
                // Each payload must be a Boolean, or the cast throws; several payloads are applied
                // in order, so the last one decides the look. True gives the selected style and
                // false the unselected one.
                if (addedToList as Boolean) {
                    holder.containerView.interest.setTextColor(context.resources.getColor(R.color.white))
                    holder.containerView.interest_layout.setCardBackgroundColor(context.resources.getColor(R.color.default_blue))
                    holder.containerView.interest.text = interest.name
                    holder.containerView.emoji.text = ""
                    holder.containerView.emoji.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ic_checked_interest, 0, 0, 0)
                }
                else {
                    holder.containerView.emoji.text = "${interest.icon} "
                    holder.containerView.emoji.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0)
                    holder.containerView.interest.text = interest.name
                    holder.containerView.interest.setTextColor(context.resources.getColor(R.color.dm_message_color))
                    holder.containerView.interest_layout.setCardBackgroundColor(context.resources.getColor(R.color.white))

                }
            }
        } else {
            super.bind(holder, position, payloads)
        }
    }


    override fun getLayout(): Int {
        return R.layout.onboarding_interest_picker_item
    }

}

// The layout's views by id, as kotlinx.android.synthetic named them.
private val android.view.View.interest_layout get() = findViewById<androidx.cardview.widget.CardView>(R.id.interest_layout)!!
private val android.view.View.emoji get() = findViewById<android.widget.TextView>(R.id.emoji)!!
private val android.view.View.interest get() = findViewById<android.widget.TextView>(R.id.interest)!!
