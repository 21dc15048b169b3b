/*
 * Renders one titled, horizontally scrolling row of videos from a NewsFeedVideoSection. Every bind
 * shuffles the section's videos and refills a nested adapter with one HomeVideoSectionItem per
 * video. It then wires the view-all button to pass that same shuffled list and the section type to
 * viewAll. Taps on the child items are forwarded unchanged through videoSelected.
 */
package com.galnolio.playtq.feed.adapter

import android.content.Context
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.galnolio.playtq.R
import com.galnolio.playtq.models.NewsFeed
import com.galnolio.playtq.models.NewsFeedVideoSection
import com.xwray.groupie.GroupAdapter
import com.xwray.groupie.ViewHolder
import com.xwray.groupie.kotlinandroidextensions.Item

class HomeVideoSection(
    val context: Context,
    var videoSection: NewsFeedVideoSection,
    val viewAll: (List<NewsFeed>, NewsFeedVideoSection.Type) -> Unit,
    val videoSelected: (Int, List<NewsFeed>, NewsFeed, NewsFeedVideoSection.Type) -> Unit
) : Item() {
    /**
     * One nested adapter lives as long as this item and is reused on every bind; it is cleared
     * before each refill, so items from earlier binds do not pile up.
     */
    private val videosAdapter = GroupAdapter<ViewHolder>()

    override fun bind(holder: com.xwray.groupie.kotlinandroidextensions.ViewHolder, position: Int) {
        setup(holder)
    }

    fun setup(holder: com.xwray.groupie.kotlinandroidextensions.ViewHolder) {
        val videos = holder.containerView.findViewById<RecyclerView>(R.id.videos)
        videos.layoutManager = LinearLayoutManager(videos.context, RecyclerView.HORIZONTAL, false)
        videos.adapter = videosAdapter

        holder.containerView.findViewById<TextView>(R.id.section_title).let { title ->
            title.text = videoSection.title
        }

        // A new shuffle happens on each bind, so the order can change whenever the row is rebound.
        // Both the child items and viewAll get this one list, so an index passed back through
        // videoSelected matches what viewAll receives.
        var videoList = videoSection.videos.shuffled()
        videosAdapter.clear()
        for ((index, video) in videoList.withIndex()) {
            var item = when {
                // Index 0 is tested first, so in a one-video list the single item is marked first
                // and not last.
                index == 0 -> HomeVideoSectionItem(context, videoList, videoSection.type, index, first = true, videoSelected = { a, b, c, d -> videoSelected(a, b, c, d) })
                index == videoList.lastIndex -> HomeVideoSectionItem(context, videoList, videoSection.type, index, last = true, videoSelected = { a, b, c, d -> videoSelected(a, b, c, d) })
                else -> HomeVideoSectionItem(context, videoList, videoSection.type, index, videoSelected = {a, b, c, d -> videoSelected(a, b, c, d)})
            }
            videosAdapter.add(item)
        }

        holder.containerView.findViewById<TextView>(R.id.view_all).let { viewAllButton ->
            viewAllButton.setOnClickListener {
                viewAll(videoList, videoSection.type)
            }
        }
    }

    override fun getLayout(): Int {
        return R.layout.home_viral_video_section
    }
}
