/*
 * Groupie list row for a country picker: it shows the country's flag, loaded from an asset named
 * after its code, with the country's name and dial code, and passes the country to the callback
 * when the row is tapped.
 */
package com.galnolio.playtq.onboarding.adapter

import android.content.Context

import com.galnolio.playtq.R
import com.galnolio.playtq.onboarding.util.Util
import com.galnolio.playtq.onboarding.views.dialog.Country
import com.xwray.groupie.kotlinandroidextensions.Item
import com.xwray.groupie.kotlinandroidextensions.ViewHolder

import timber.log.Timber

class CountryItem(val context: Context, val country: Country, private val countrySelected: (country: Country) -> Unit)
    : Item() {

    override fun bind(viewHolder: ViewHolder, position: Int) {
        // Any failure while binding, such as a missing asset or view, is only logged, which leaves
        // the row partly bound and possibly without a click handler.
        try {

            // A code "us" gives the asset name "us.png".
            val imageStr = country.code + ".png"
            val stream = Util.loadDrawableFromAsset(context, imageStr)
            viewHolder.containerView.flag.setImageDrawable(stream)
            viewHolder.containerView.name.text = "${country.name} (${country.dialCode})"
            viewHolder.itemView.setOnClickListener {
                countrySelected(country)
            }
        } catch (e: Exception) {
            Timber.e(e)
        }
    }

    override fun getLayout(): Int {
        return R.layout.onboarding_country_picker_item
    }

}

// The layout's views by id, as kotlinx.android.synthetic named them.
private val android.view.View.flag get() = findViewById<android.widget.ImageView>(R.id.flag)!!
private val android.view.View.name get() = findViewById<android.widget.TextView>(R.id.name)!!
