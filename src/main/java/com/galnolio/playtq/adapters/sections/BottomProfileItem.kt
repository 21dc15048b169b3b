package com.galnolio.playtq.adapters.sections

import com.galnolio.playtq.R
import com.xwray.groupie.kotlinandroidextensions.Item
import com.xwray.groupie.kotlinandroidextensions.ViewHolder

class BottomProfileItem : Item() {
    override fun bind(viewHolder: com.xwray.groupie.kotlinandroidextensions.ViewHolder, position: Int) {

    }

    override fun getLayout(): Int {
        return R.layout.bottom_profile_section
    }
}
