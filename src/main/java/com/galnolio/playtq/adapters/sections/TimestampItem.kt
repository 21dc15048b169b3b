/*
 * Shows a timestamp separator between direct messages. The text is placed exactly as given, so any
 * formatting must be done before the item is built.
 */
package com.galnolio.playtq.adapters.sections

import android.widget.TextView
import com.galnolio.playtq.R
import com.xwray.groupie.kotlinandroidextensions.Item
import com.xwray.groupie.kotlinandroidextensions.ViewHolder

class TimestampItem(val timestamp: String) : Item() {

    override fun bind(viewHolder: ViewHolder, position: Int) {
        viewHolder.containerView?.let {
            val time = it.findViewById<TextView>(R.id.timestamp)
            time.text = timestamp
        }
    }

    override fun getLayout(): Int {
        return R.layout.dm_timestamp
    }
}
