/*
 * Binds a phone contact who is not a friend. The name and the initials both come from the
 * contact's name, and the invite label hands the contact to contactSelected.
 */
package com.galnolio.playtq.playanytime.adapter

import android.widget.TextView
import com.galnolio.playtq.R
import com.galnolio.playtq.models.PhoneContact
import com.galnolio.playtq.utils.Common
import com.galnolio.playtq.utils.Utils
import com.xwray.groupie.kotlinandroidextensions.Item
import com.xwray.groupie.kotlinandroidextensions.ViewHolder

class NotFriendItem(var contact: PhoneContact, private val contactSelected: (contact: PhoneContact) -> Unit) : Item() {

    override fun bind(viewHolder: ViewHolder, position: Int) {
        viewHolder.itemView.findViewById<TextView>(R.id.name).text =
            Common.getNameFormat(contact.name)

        viewHolder.itemView.findViewById<TextView>(R.id.contactInitials).text = Utils.getInitials(contact.name)

        // This bind sets a listener only on the invite label, so other taps on the row report
        // nothing from here.
        viewHolder.itemView.findViewById<TextView>(R.id.invite).setOnClickListener {
            contactSelected.invoke(contact)
        }

    }

    override fun getLayout(): Int {
        return R.layout.play_anytime_non_tq_friend_item
    }
}
