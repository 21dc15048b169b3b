/*
 * Static Groupie row that only inflates its layout; bind sets nothing, so the row has no data and
 * no click handling.
 */
package com.galnolio.playtq.onboarding.adapter

import com.galnolio.playtq.R
import com.xwray.groupie.kotlinandroidextensions.Item
import com.xwray.groupie.kotlinandroidextensions.ViewHolder

class FunPartItem : Item() {

    override fun bind(viewHolder: ViewHolder, position: Int) {
    }

    override fun getLayout(): Int {
        return R.layout.onboarding_fun_part_item
    }

}
