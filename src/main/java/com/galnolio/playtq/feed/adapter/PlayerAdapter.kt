/*
 * Shows a vertical list of news-feed videos, starting with one given feed and growing as more
 * related feeds are appended. onCreateViewHolder inflates one row layout and wraps it in
 * PlayerViewHolder, and both onBindViewHolder overloads funnel into onBind. onBind fills the
 * caption, source avatar, cover image and counters, and sets the like icon from the repository's
 * reaction lookup. Like, comment, share and add-comment taps all report back through the single
 * clickListener with a reaction type. Liking is toggled locally by likeAPost, which updates the
 * icon and count before the listener is told.
 */
package com.galnolio.playtq.feed.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageButton
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.TextView

import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView

import com.airbnb.lottie.LottieAnimationView
import com.galnolio.playtq.R
import com.galnolio.playtq.data.service.FirebaseService
import com.galnolio.playtq.feed.repository.NewsFeedRepository
import com.galnolio.playtq.models.NewsFeed
import com.galnolio.playtq.models.NewsFeedReactionType
import com.galnolio.playtq.utils.MiscUtils
import com.google.android.exoplayer2.ui.PlayerView
import com.squareup.picasso.Picasso

import de.hdodenhof.circleimageview.CircleImageView

import jp.wasabeef.picasso.transformations.BlurTransformation

import timber.log.Timber

/** Adapter for the recycler view containing the video list. */
class PlayerAdapter(
    val feed: NewsFeed,
    private val clickListener: (NewsFeed, NewsFeedReactionType) -> Unit
) :
    RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * Backing list for every row; it always holds the constructor feed first, and
     * addMoreRelatedFeeds only appends, so it never shrinks below one item.
     */
    private val feeds: MutableList<NewsFeed> = mutableListOf(feed)

    class PlayerViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {

        // Each holder builds its own repository and uses it only to check whether the bound feed
        // already has a stored reaction.
        private var newsFeedRepository = NewsFeedRepository(itemView.context, FirebaseService())

        private val blur = BlurTransformation(itemView.context)

        private val parent: View = itemView
        var videoView: PlayerView = itemView.findViewById(R.id.video_view)

        var mediaCoverImage: ImageView = itemView.findViewById(R.id.thumb_nail)

        private val caption: TextView = itemView.findViewById(R.id.caption) as TextView
        private val commentLayout: LinearLayout = itemView.findViewById(R.id.comment_on_video)
        private val commentCount: TextView = itemView.findViewById(R.id.comment_on_video_count)
        private val likeLayout: LinearLayout = itemView.findViewById(R.id.like_on_video)
        private val likeButton: ImageButton = itemView.findViewById(R.id.like_button)
        private val commentButton: ImageButton = itemView.findViewById(R.id.comment_button)
        private val shareButton: ImageButton = itemView.findViewById(R.id.share)

        private val likeCount: TextView = itemView.findViewById(R.id.like_on_video_count)
        private val shareLayout: LinearLayout = itemView.findViewById(R.id.share_on_video)
        private val shareCount: TextView = itemView.findViewById(R.id.share_on_video_count)
        private val source: CircleImageView = itemView.findViewById(R.id.source_image)

        var progressBar: ProgressBar = itemView.findViewById(R.id.loading)
        var loader: LottieAnimationView = itemView.findViewById(R.id.loader)

        var addComment: TextView = itemView.findViewById(R.id.add_comment)

        // Like count as currently shown on screen; onBind resets it from the feed's stats and
        // likeAPost moves it by one per tap.
        var currentLikeCount = 0L

        fun onBind(
            feed: NewsFeed,
            clickListener: (NewsFeed, NewsFeedReactionType) -> Unit
        ) {
            // Storing the holder in the root view's tag lets code that only has itemView get back
            // to this holder.
            parent.tag = this
            caption.text = feed.caption
            if (feed.source?.displayImage != null
                && !feed.source?.displayImage!!.isBlank()
            ) {
                Picasso.get().load(feed.source?.displayImage)
                    .placeholder(R.drawable.ic_feed_default_source_image)
                    .error(R.drawable.ic_feed_default_source_image)
                    .into(source)
            } else {
                // Cancelling first stops a still-pending load from an earlier bind of this
                // recycled view from replacing the default avatar.
                Picasso.get().cancelRequest(source)
                source.setImageResource(R.drawable.ic_feed_default_source_image)
            }

            // The cover is made visible on every bind because a recycled row may have had it
            // hidden.
            mediaCoverImage.visibility = View.VISIBLE

            if (feed.displayImageUrl != null && !feed.displayImageUrl!!.isBlank()) {
                Picasso.get()
                    .load(
                        feed.displayImageUrl
                    )
                    .into(mediaCoverImage)
            } else {
                Picasso.get().cancelRequest(mediaCoverImage)
                mediaCoverImage.setImageDrawable(null)
            }


            // A null lookup means no stored reaction, so the plain icon is used; any non-null
            // result shows the liked icon. A feed with a null id throws here.
            if (newsFeedRepository.isFeedReactionAvailable(feed.id!!) == null) {
                likeButton.setImageDrawable(
                    ContextCompat.getDrawable(
                        itemView.context,
                        R.mipmap.like_on_video
                    )
                )
            } else {
                likeButton.setImageDrawable(
                    ContextCompat.getDrawable(
                        itemView.context,
                        R.mipmap.liked_on_video
                    )
                )
            }

            feed.stat.apply {
                // Counts of zero or below show blank text rather than "0".
                if (likes > 0) {
                    currentLikeCount = likes
                    likeCount.text = MiscUtils.format(likes)
                } else {
                    currentLikeCount = 0
                    likeCount.text = ""
                }

                if (comments > 0) {
                    commentCount.text = MiscUtils.format(comments)
                } else {
                    commentCount.text = ""
                }

                if (shares > 0) {
                    shareCount.text = MiscUtils.format(shares)
                } else {
                    shareCount.text = ""
                }
            }


            // Each tap toggles: likeAPost flips the state, and its liked flag picks LIKE_POST or
            // UNLIKE_POST for the listener.
            likeLayout.setOnClickListener {
                Timber.e("CLicked")
                val likedFeed = likeAPost(feed)

                if (likedFeed.liked) {
                    clickListener.invoke(likedFeed, NewsFeedReactionType.LIKE_POST)
                } else {
                    clickListener.invoke(likedFeed, NewsFeedReactionType.UNLIKE_POST)
                }
            }

            // The icon buttons forward to their layouts so the icon and the surrounding area run
            // the same handler.
            likeButton.setOnClickListener {
                likeLayout.performClick()
            }

            commentButton.setOnClickListener {
                commentLayout.performClick()
            }

            commentLayout.setOnClickListener {
                clickListener.invoke(
                    feed,
                    NewsFeedReactionType.COMMENT_ON_POST
                )
            }

            shareButton.setOnClickListener {
                shareLayout.performClick()
            }

            shareLayout.setOnClickListener {
                clickListener.invoke(feed, NewsFeedReactionType.SHARE_POST)
            }

            addComment.setOnClickListener {
                clickListener.invoke(
                    feed,
                    NewsFeedReactionType.COMMENT_ON_POST
                )
            }
        }

        /** Method for liking or unliking a post. */
        private fun likeAPost(newsFeed: NewsFeed): NewsFeed {
            // The toggle direction comes from the repository lookup, not from newsFeed.liked, so
            // the stored reaction decides like or unlike.
            if (newsFeedRepository.isFeedReactionAvailable(newsFeed.id!!) == null) {
                likeButton.setImageDrawable(
                    ContextCompat.getDrawable(
                        itemView.context,
                        R.mipmap.liked_on_video
                    )
                )
                // Example: a feed bound with 4 likes goes to 5 and shows the formatted 5; starting
                // from 0 it becomes 1.
                currentLikeCount++
                if (currentLikeCount > 0) {
                    likeCount.text = "${MiscUtils.format(currentLikeCount)}"
                } else {
                    likeCount.text = "1"
                }
                newsFeed.liked = true
            } else {
                likeButton.setImageDrawable(
                    ContextCompat.getDrawable(
                        itemView.context,
                        R.mipmap.like_on_video
                    )
                )
                // Example: from 1 the count drops to 0, and the text is cleared to match how
                // onBind shows zero.
                currentLikeCount--
                if (currentLikeCount > 0) {
                    likeCount.text = "${MiscUtils.format(currentLikeCount)}"
                } else {
                    likeCount.text = ""
                }
                newsFeed.liked = false
            }

            // The feed passed in is the same object held in feeds, so a later rebind of this
            // position shows the updated count.
            newsFeed.stat.likes = currentLikeCount

            return newsFeed
        }
    }

    /**
     * The view is inflated without attaching to the parent; RecyclerView attaches it itself.
     */
    override fun onCreateViewHolder(viewGroup: ViewGroup, position: Int): RecyclerView.ViewHolder {
        val itemView = LayoutInflater.from(viewGroup.context)
            .inflate(R.layout.news_feed_video_item, viewGroup, false)
        return PlayerViewHolder(
            itemView
        )
    }

    /** Method for adding more related feeds. */
    fun addMoreRelatedFeeds(fs: List<NewsFeed>) {
        feeds.addAll(fs)
    }

    /**
     * The cast holds because onCreateViewHolder only creates PlayerViewHolder rows.
     */
    override fun onBindViewHolder(viewHolder: RecyclerView.ViewHolder, position: Int) {
        (viewHolder as PlayerViewHolder).onBind(
            feeds[position],
            clickListener
        )
    }

    override fun onBindViewHolder(
        holder: RecyclerView.ViewHolder,
        position: Int,
        payloads: MutableList<Any>
    ) {
        // Each payload is bound as a full NewsFeed in order, so with several payloads the last one
        // decides what is shown; a payload of any other type throws on the cast.
        if (payloads.isNotEmpty()) {
            for (payload in payloads) {
                (holder as PlayerViewHolder).onBind(payload as NewsFeed, clickListener)
            }
        } else {
            // With no payloads the base class forwards to the two-argument onBindViewHolder, which
            // binds feeds[position].
            super.onBindViewHolder(holder, position, payloads)
        }
    }

    /**
     * Always at least one, since the initial feed is never removed.
     */
    override fun getItemCount(): Int {
        return feeds.size
    }
}
