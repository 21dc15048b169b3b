/*
 * Shows one direct message sent by the local user, with a "sending" label while the Comment has no
 * id. A payload delivers the stored Comment, which replaces message and hides the label without
 * rebinding the text. The next full bind then uses the replaced message.
 */
package com.galnolio.playtq.adapters.sections

import android.view.View
import android.widget.TextView
import com.galnolio.playtq.R
import com.galnolio.playtq.models.Comment
import com.xwray.groupie.kotlinandroidextensions.Item
import com.xwray.groupie.kotlinandroidextensions.ViewHolder

class SentDmItem(var message: Comment) : Item() {

    override fun bind(viewHolder: ViewHolder, position: Int, payloads: MutableList<Any>) {
        // An empty payload list goes to super.bind, which in Groupie runs the full bind.
        if (payloads.isNotEmpty()) {
            // A payload is the stored message, so it is no longer sending
            payloads.forEach { it ->
                message = it as Comment
                viewHolder.containerView?.let {
                    val sending = it.findViewById<TextView>(R.id.sending)
                    sending.visibility = View.GONE
                }
            }
        } else {
            super.bind(viewHolder, position, payloads)
        }
    }

    override fun bind(viewHolder: ViewHolder, position: Int) {
        viewHolder.containerView?.let {
            val msg = it.findViewById<TextView>(R.id.message)
            msg.text = message.text

            // A null id marks a message not yet stored, so the label is shown. Both branches set
            // the visibility because recycled views may carry either state.
            if (message.id == null) {
                val sending = it.findViewById<TextView>(R.id.sending)
                sending.visibility = View.VISIBLE
            } else {
                val sending = it.findViewById<TextView>(R.id.sending)
                sending.visibility = View.GONE
            }
        }
    }

    override fun getLayout(): Int {
        return R.layout.dm_sent_item
    }
}
