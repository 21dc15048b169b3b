/*
 * Shows a country list dialog so the user can pick a country, and reports the pick through
 * countrySelected. The constructor loads every country from a bundled JSON file through Util and
 * Gson, and wraps each one in a CountryItem that holds the callback. Typing in the search field
 * calls filter, which rebuilds the adapter rows from countryList. countryList always keeps the
 * full set, while adapterM holds only the rows now shown. Callers build the picker, then call
 * show(), and later call dismiss().
 */
package com.galnolio.playtq.onboarding.views.dialog

import android.app.Dialog
import android.content.Context
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.text.Editable
import android.text.TextUtils
import android.text.TextWatcher
import android.view.Window
import android.widget.ImageButton
import androidx.recyclerview.widget.DefaultItemAnimator
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.galnolio.playtq.R
import com.galnolio.playtq.onboarding.adapter.CountryItem
import com.galnolio.playtq.onboarding.util.Util
import com.galnolio.playtq.views.customviews.TQChatEditText
import com.google.gson.Gson
import com.xwray.groupie.GroupAdapter
import com.xwray.groupie.ViewHolder
import timber.log.Timber
import java.util.Locale

class CountryPicker(
    val context: Context,
    val countrySelected: ((country: Country) -> Unit)
) {
    /**
     * One dialog per picker; every view used below is looked up from its content view.
     */
    private val myDialog: Dialog = Dialog(context, R.style.TQDialog)
    private val adapterM = GroupAdapter<ViewHolder>()
    /**
     * The full parsed list, which filtering never replaces. It stays null if loading throws before
     * the assignment.
     */
    var countryList: ArrayList<Country>? = null

    init {
        myDialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
        myDialog.setCancelable(true)
        // The back key closes the dialog, but touches outside it do not.
        myDialog.setCanceledOnTouchOutside(false)
        myDialog.setContentView(R.layout.onboarding_country_picker)

        // Any failure while reading or parsing is only logged, so the dialog still opens, with no
        // rows.
        try {
            val json = Util.loadJSONFileAsString(context)
            val countrys = Gson().fromJson(json, Array<Country>::class.java)
            countryList = ArrayList(countrys.toList())
            for (country in countryList!!) {
                adapterM.add(CountryItem(context, country, countrySelected))
            }
        } catch (e: Exception) {
            Timber.e(e)
        }

        myDialog.findViewById<ImageButton>(R.id.close_picker).setOnClickListener {
            dismiss()
        }
        myDialog.findViewById<RecyclerView>(R.id.countries).apply {
            layoutManager = LinearLayoutManager(context)
            itemAnimator = DefaultItemAnimator()
            adapter = adapterM
        }

        myDialog.findViewById<TQChatEditText>(R.id.search_country)
            .addTextChangedListener(object : TextWatcher {
                override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {}

                override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {}

                // This runs after every edit, so each keystroke rebuilds the visible rows.
                override fun afterTextChanged(s: Editable?) {
                    if (s != null) {
                        filter(s.toString())
                    }
                }
            })
    }

    /**
     * Replaces all rows with a new CountryItem per country, keeping the input order.
     */
    private fun updateList(countries: List<Country>) {
        adapterM.clear()
        for (country in countries) {
            val item = CountryItem(context, country, countrySelected)
            adapterM.add(item)
        }
    }

    /**
     * Matches are case-insensitive substrings, found by lowercasing both sides with the default
     * locale. For example, "ind" matches the name "India", and "44" matches any dial code whose
     * text contains 44. An empty query restores every country.
     */
    fun filter(query: String) {
        if (TextUtils.isEmpty(query)) {
            updateList(countryList!!)
        } else {
            adapterM.clear()
            for (country in countryList!!) {
                if (country.name!!.toLowerCase(Locale.getDefault()).contains(query.toLowerCase(Locale.getDefault()))
                    || country.dialCode.toString().toLowerCase(Locale.getDefault()).contains(query.toLowerCase(Locale.getDefault()))
                ) {
                    val item = CountryItem(context, country, countrySelected)
                    adapterM.add(item)
                }
            }
        }
        // One full refresh after the clear and re-add, on both branches.
        adapterM.notifyDataSetChanged()
    }

    fun show() {
        // A transparent window background leaves only the layout's own background visible.
        if (myDialog.window != null) {
            myDialog.window!!.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        }
        myDialog.show()
    }

    fun dismiss() {
        // Dismisses only while showing, so calling dismiss twice does nothing the second time.
        if (myDialog.isShowing) {
            myDialog.dismiss()
        }
    }
}
