/*
 * Shows the loading row of a search. It puts the query into the R.string.searching_for resource
 * through String.format, which fills in the resource's format argument.
 */
package com.galnolio.playtq.adapters.sections

import android.content.Context
import android.widget.TextView
import com.galnolio.playtq.R
import com.xwray.groupie.kotlinandroidextensions.Item
import com.xwray.groupie.kotlinandroidextensions.ViewHolder

class SearchProgressItem(val context: Context, val query: String) : Item() {
    override fun bind(viewHolder: ViewHolder, position: Int) {
        // A blank query returns before touching the view, so the text stays at the layout default
        // or at whatever a recycled view last showed.
        if (query.isBlank()) {
            return
        }

        viewHolder.containerView?.let {
            val qString = it.findViewById<TextView>(R.id.searching_for)
            qString.text = String.format(context.getString(R.string.searching_for), query)
        }
    }

    override fun getLayout(): Int {
        return R.layout.search_loading
    }
}
