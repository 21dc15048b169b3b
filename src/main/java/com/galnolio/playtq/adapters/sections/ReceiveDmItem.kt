/*
 * Shows one received direct message by copying the Comment's text into the received-message
 * layout, with no click handling or payload updates.
 */
package com.galnolio.playtq.adapters.sections

import android.widget.TextView
import com.galnolio.playtq.R
import com.galnolio.playtq.models.Comment
import com.xwray.groupie.kotlinandroidextensions.Item
import com.xwray.groupie.kotlinandroidextensions.ViewHolder

class ReceiveDmItem(val message: Comment) : Item() {

    override fun bind(viewHolder: ViewHolder, position: Int) {
        viewHolder.containerView?.let {
            val msg = it.findViewById<TextView>(R.id.message)
            msg.text = message.text
        }
    }

    override fun getLayout(): Int {
        return R.layout.dm_receive_item
    }
}
