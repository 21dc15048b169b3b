/*
 * Binds one video card in the horizontal row. It sets margins by the card's place in the row, then
 * loads the post's image or falls back to a default. For non-VIDEO sections it hides the play
 * overlay. A tap on the card or the overlay sends the card's index, the whole list, the post and
 * the section type to videoSelected. The post is read as posts[count], so count must be a valid
 * index into posts.
 */
package com.galnolio.playtq.feed.adapter

import android.content.Context
import android.view.View
import android.view.ViewGroup
import android.widget.ImageButton
import android.widget.ImageView
import android.widget.RelativeLayout
import com.galnolio.playtq.R
import com.galnolio.playtq.models.NewsFeed
import com.galnolio.playtq.models.NewsFeedVideoSection
import com.squareup.picasso.Picasso
import com.xwray.groupie.kotlinandroidextensions.Item
import com.xwray.groupie.kotlinandroidextensions.ViewHolder

class HomeVideoSectionItem(
    val context: Context,
    var posts: List<NewsFeed>,
    val type: NewsFeedVideoSection.Type,
    val count: Int,
    val last: Boolean = false,
    val first: Boolean = false,
    private val videoSelected: (Int, List<NewsFeed>, NewsFeed, NewsFeedVideoSection.Type) -> Unit
) : Item() {
    override fun bind(viewHolder: ViewHolder, position: Int) {
        val scale = context.resources.displayMetrics.density
        // Converts dp to pixels with rounding. At density 2.0, 10*2+0.5 = 20.5 gives 20 px and
        // 20*2+0.5 = 40.5 gives 40 px. Inner sides get 10 dp and the row's outer edges get 20 dp.
        val removeDp = (10 * scale + 0.5f).toInt()
        val viewPaddingDp = (20 * scale + 0.5f).toInt()

        var params = RelativeLayout.LayoutParams(
            ViewGroup.LayoutParams.WRAP_CONTENT,
            ViewGroup.LayoutParams.WRAP_CONTENT
        )

        // last is checked before first, so an item flagged with both would get the last-item
        // margins; the caller in HomeVideoSection sets at most one flag.
        when {
            last -> {
                params.setMargins(removeDp, 0, viewPaddingDp, 0)
                viewHolder.itemView.layoutParams = params
            }

            first -> params.apply {
                setMargins(viewPaddingDp, 0, removeDp, 0)
                viewHolder.itemView.layoutParams = this
            }

            else -> params.apply {
                setMargins(removeDp, 0, removeDp, 0)
                viewHolder.itemView.layoutParams = this
            }
        }

        var post = posts[count]

        if (post.displayImageUrl?.isNullOrBlank() == false) {
            Picasso.get()
                .load(post.displayImageUrl)
                .placeholder(R.drawable.ic_feed_default_image)
                .error(R.drawable.ic_feed_default_image)
                .into(viewHolder.containerView.findViewById<ImageView>(R.id.video_image))
        } else {
            // Cancelling first stops a pending Picasso load from an earlier bind of this recycled
            // view from later replacing the default image.
            val imageView = viewHolder.containerView.findViewById<ImageView>(R.id.video_image)
            Picasso.get().cancelRequest(imageView)
            imageView.setImageResource(R.drawable.ic_feed_default_image)
        }
        if (type != NewsFeedVideoSection.Type.VIDEO) {
            viewHolder.containerView.findViewById<ImageButton>(R.id.video_overlay).visibility = View.GONE
        }

        // The overlay and the whole card send the same arguments, so a tap anywhere on the card
        // selects this post.
        viewHolder.containerView.findViewById<ImageButton>(R.id.video_overlay).setOnClickListener {
            videoSelected(count, posts, post, type)
        }

        viewHolder.itemView.setOnClickListener {
            videoSelected(count, posts, post, type)
        }
    }

    override fun getLayout(): Int {
        return R.layout.home_viral_video_section_item
    }
}
