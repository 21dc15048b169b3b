/*
 * Builds the pages of a ViewPager from a list of headers. Each page is inflated from a layout and
 * shows the header's caption and, when there is one, its image. The image is registered with
 * Zoomy, and a tap on it reports the header to clickListener. The inflated page view is also the
 * key object that the pager tracks.
 */
package com.galnolio.playtq.feed.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import androidx.viewpager.widget.PagerAdapter
import com.ablanco.zoomy.TapListener
import com.ablanco.zoomy.Zoomy
import com.galnolio.playtq.R
import com.galnolio.playtq.models.HeaderContent
import com.squareup.picasso.Picasso

class HomeSectionPagerAdapter (
    private val mContext: Context,
    private val activity: FragmentActivity,
    val headers: List<HeaderContent>,
    val clickListener: (HeaderContent) -> Unit
) : PagerAdapter() {

    override fun instantiateItem(collection: ViewGroup, position: Int): Any {
        var item = headers[position]
        val layout = LayoutInflater.from(mContext).inflate(
            R.layout.home_flash_section,
            collection,
            false
        ) as ViewGroup
        // When imageUrl is null the safe call yields null, which is not equal to false, so a null
        // or blank URL skips loading and the freshly inflated layout keeps its own image.
        if (item.imageUrl?.isNullOrBlank() == false) {
            Picasso.get()
                .load(item.imageUrl)
                .placeholder(R.drawable.ic_feed_default_image)
                .error(R.drawable.ic_feed_default_image)
                .into(layout.findViewById<ImageView>(R.id.status))
        }
        layout.findViewById<TextView>(R.id.caption).let { captionView ->
            captionView.text = item.caption
        }

        // In this adapter, Zoomy's tap listener on the status image is the only place that calls
        // clickListener, so taps elsewhere on the page report nothing.
        val builder = Zoomy.Builder(activity)
            .enableImmersiveMode(false)
            .target(layout.findViewById<ImageView>(R.id.status))
            .tapListener(object : TapListener {
                override fun onTap(v: View?) {
                    clickListener(item)
                }
            })
        builder.register()

        // The same view must be added here and returned, because isViewFromObject compares by
        // identity and destroyItem casts the key back to a View to remove it.
        collection.addView(layout)
        return layout
    }

    override fun destroyItem(collection: ViewGroup, position: Int, view: Any) {
        collection.removeView(view as View)
    }

    override fun getCount(): Int {
        return headers.size
    }

    override fun isViewFromObject(view: View, `object`: Any): Boolean {
        return view === `object`
    }
}
