/*
 * Turns a RecyclerView into a feed that plays one video at a time with a single ExoPlayer.
 * playVideo is given the position of the snapped item: it closes view tracking for the previous
 * post, builds a fresh player, borrows the views of that item's PlayerAdapter holder, and prepares
 * the post's first video link through a disk cache. Player state changes drive the loader, the
 * cover image and a self-rescheduling countdown, and a finished video scrolls to the next item.
 * pauseVideo, releasePlayer and resumeVideo save and restore the playback position across
 * lifecycle changes, while the feed list is only ever appended to.
 */
package com.galnolio.playtq.feed.helpers

import android.content.Context
import android.net.Uri
import android.os.Handler
import android.util.AttributeSet
import android.view.View
import android.widget.ImageButton
import android.widget.ImageView
import android.widget.ProgressBar
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.ViewModelProviders
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.airbnb.lottie.LottieAnimationView
import com.galnolio.playtq.R
import com.galnolio.playtq.data.service.FirebaseService
import com.galnolio.playtq.feed.adapter.PlayerAdapter
import com.galnolio.playtq.feed.repository.NewsFeedRepository
import com.galnolio.playtq.feed.view.HomeScreen
import com.galnolio.playtq.feed.viewmodel.NewsFeedViewModel
import com.galnolio.playtq.interfaces.SwipeTypeListener
import com.galnolio.playtq.models.NewsFeed
import com.galnolio.playtq.utils.BaseViewModelFactory
import com.galnolio.playtq.utils.Prefs
import com.galnolio.playtq.utils.TQAnalytics
import com.galnolio.playtq.utils.VideoCache
import com.google.android.exoplayer2.ExoPlayerFactory
import com.google.android.exoplayer2.Player
import com.google.android.exoplayer2.SimpleExoPlayer
import com.google.android.exoplayer2.source.ExtractorMediaSource
import com.google.android.exoplayer2.source.MediaSource
import com.google.android.exoplayer2.trackselection.AdaptiveTrackSelection
import com.google.android.exoplayer2.trackselection.DefaultTrackSelector
import com.google.android.exoplayer2.ui.PlayerView
import com.google.android.exoplayer2.upstream.DefaultBandwidthMeter
import com.google.android.exoplayer2.upstream.DefaultHttpDataSourceFactory
import com.google.android.exoplayer2.upstream.cache.CacheDataSourceFactory
import com.dorbefen.api.newsfeed.Newsfeed
import java.util.Locale
import java.util.Objects
import timber.log.Timber

class TQVideoRecyclerView : RecyclerView, SwipeTypeListener {

	private val mHandler: Handler by lazy { Handler() }
	/**
	 * Items in adapter order; snap positions and currentPlayingPosition index straight into this
	 * list.
	 */
	private var feeds: ArrayList<NewsFeed> = arrayListOf()
	private var videoSurfaceView: PlayerView? = null
	private var videoPlayer: SimpleExoPlayer? = null

	private var mediaCoverImage: ImageView? = null
	var numberOfVideosPlayed: Int = 0
	private var progressBar: ProgressBar? = null
	private var loader: LottieAnimationView? = null

	/**
	 * Saved by pauseVideo and releasePlayer and used by the seekTo in resumeVideo.
	 */
	private var playbackPosition: Long = 0
	private var currentWindow: Int = 0
	private var playWhenReady = false
	/**
	 * Index into feeds of the post on screen; it keeps the old value until playVideo has found the
	 * new item's child view.
	 */
	private var currentPlayingPosition: Int = 0

	private lateinit var controllerView: RelativeLayout
	private lateinit var pauseView: ImageButton
	private lateinit var playView: ImageButton
	private var timer: TextView? = null

	private var fittingToFit = false

	/**
	 * Stays zero until the first playVideo attaches a player, so no view is tracked before any
	 * post has been shown.
	 */
	private var trackingStartTime: Long = 0L
	private var newsFeedViewModel: NewsFeedViewModel? = null

	private var realDurationMills: Long = 0L
	/**
	 * Reset by playVideo so that the first STATE_READY of each new video records that video's
	 * duration.
	 */
	private var realDurationSet: Boolean = false


	constructor(context: Context) : super(context) { init(context) }

	constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) { init(context) }

	/**
	 * Reads go through the shared VideoCache first and fall back to plain HTTP, sending the app
	 * name as the user agent, so replayed videos can come from disk.
	 */
	private fun buildMediaSource(uri: Uri): MediaSource {
		val videoCache = VideoCache.getInstance(context)
		val userAgent = context.getString(R.string.app_name)
		val defaultHttpDataSourceFactory = DefaultHttpDataSourceFactory(userAgent)

		val cacheDataSourceFactory = CacheDataSourceFactory(videoCache, defaultHttpDataSourceFactory)
		return ExtractorMediaSource.Factory(cacheDataSourceFactory).createMediaSource(uri)
	}

	private fun init(context: Context) {
	}

	private fun addPlayer() {
		// Only one player exists at a time: the old one is released, which also saves its position
		// and shows the cover image again.
		releasePlayer()
		val bandwidthMeter = DefaultBandwidthMeter()
		val trackSelectionFactory = AdaptiveTrackSelection.Factory(
				bandwidthMeter)
		val trackSelector = DefaultTrackSelector(trackSelectionFactory)
		this.videoPlayer = ExoPlayerFactory.newSimpleInstance(context, trackSelector)
		videoPlayer?.addListener(object : Player.DefaultEventListener() {
			override fun onPlayerStateChanged(playWhenReady: Boolean, playbackState: Int) {
				// Each state change restarts the countdown, so pausing or buffering adjusts the
				// refresh rate at once.
				updateTimer()
				when (playbackState) {
					Player.STATE_BUFFERING -> {
						Timber.e("onPlayerStateChanged: Buffering video.")
						if (loader != null) {
							loader?.visibility = View.VISIBLE
						}
					}
					Player.STATE_ENDED     -> {
						Timber.d("onPlayerStateChanged: Video ended.")
						// Move on to the next video when one is left
						if (currentPlayingPosition + 1 < feeds.size) {
							smoothScrollToPosition(currentPlayingPosition + 1)
						}
					}
					Player.STATE_IDLE      -> Timber.d("onPlayerStateChanged: State idle.")
					Player.STATE_READY     -> {
						Timber.e("onPlayerStateChanged: Ready to play.")

						if (!realDurationSet) {
							realDurationSet = true
							realDurationMills = videoPlayer?.duration ?: 0L
						}

						if (loader != null) {
							loader?.visibility = View.GONE
						}
						mediaCoverImage?.visibility = View.GONE
					}
				}
			}
		})
	}

	/**
	 * Shows the remaining time and reschedules itself. removeCallbacks keeps a single chain alive
	 * even though the listener also calls this. While playing, the next tick is aligned to the
	 * next whole second: position 3250 gives a delay of 750 ms, and position 3900 gives 100, which
	 * is under 200 and so becomes 1100. Otherwise it ticks every 1000 ms. Idle or ended stops the
	 * chain.
	 */
	internal fun updateTimer() {
		val offset = videoPlayer?.duration ?: 0L
		val position = videoPlayer?.currentPosition ?: 0L

		if (offset > 0) timer?.text = setRemainingTime(offset - position)

		mHandler.removeCallbacks(updateProgressAction)
		val playbackState = videoPlayer?.playbackState ?: Player.STATE_IDLE
		if (playbackState != Player.STATE_IDLE && playbackState != Player.STATE_ENDED) {
			var delayMs: Long
			if (videoPlayer?.playWhenReady == true && playbackState == Player.STATE_READY) {
				delayMs = 1000 - position % 1000
				if (delayMs < 200) {
					delayMs += 1000
				}
			} else {
				delayMs = 1000
			}
			mHandler.postDelayed(updateProgressAction, delayMs)
		}
	}

	private val updateProgressAction: Runnable = Runnable {
		updateTimer()
	}

	/**
	 * Drops the milliseconds and omits hours when under one hour: 95000 ms gives "1:35", and
	 * 3725000 ms gives 1 h, 2 min, 5 s, or "1:02:05".
	 */
	private fun setRemainingTime(millisUntilFinished: Long): String {
		val totalSeconds = (millisUntilFinished / 1000).toInt()
		val hours = totalSeconds / 3600
		val minutes = (totalSeconds - hours * 60 * 60) / 60
		var seconds = totalSeconds - hours * 60 * 60 - minutes * 60
		var timeLeft = ""

		if (hours < 1) {
			timeLeft = String.format(Locale.ENGLISH, "%01d:%02d", minutes, seconds)
		} else {
			timeLeft = String.format(Locale.ENGLISH, "%01d:%02d:%02d", hours, minutes, seconds)
		}

		return timeLeft
	}

	private fun setControllerClick() {
		videoSurfaceView?.let {
			controllerView = it.findViewById(R.id.play_view)
			pauseView = it.findViewById(R.id.exo_pause)
			playView = it.findViewById(R.id.exo_play)
			timer = it.findViewById(R.id.timer)

			// A tap anywhere on the overlay is forwarded to the player view's own pause or play
			// button, so the player's controls change the state while this only logs the analytics
			// event.
			controllerView.setOnClickListener(object : OnClickListener {
				override fun onClick(view: View?) {
					if (videoPlayer != null && videoPlayer?.playWhenReady!!) {
						TQAnalytics.with(context).logEvent(TQAnalytics.VIDEO_PAUSED)
						pauseView.performClick()
					} else {
						TQAnalytics.with(context).logEvent(TQAnalytics.VIDEO_PLAYED)
						playView.performClick()
					}
				}

			})
		}
	}


	/**
	 * The context must be a FragmentActivity, or the cast throws. Until this is called,
	 * trackPostView sends only the analytics event and skips the server call.
	 */
	fun setupViewModel(context: Context) {
		newsFeedViewModel = ViewModelProviders.of(context as FragmentActivity, BaseViewModelFactory {
			NewsFeedViewModel(
					NewsFeedRepository(context, FirebaseService())
			)
		}).get(NewsFeedViewModel::class.java)
	}


	/**
	 * Must run before currentPlayingPosition moves, because it reports the post that was on
	 * screen, with the time spent since its playVideo started.
	 */
	fun trackPostView() {

		val endingTime = System.currentTimeMillis()
		val diff = endingTime - trackingStartTime

		newsFeedViewModel?.let {
			val userId = Prefs.with(context).userId
			val postId = feeds[currentPlayingPosition].id ?: ""
			it.trackPostContentView(userId, postId, Newsfeed.ReactionCall.ActionType.CONTENT_VIEW, diff)
		}

		trackVideoView(diff)

	}

	private fun trackVideoView(timeSpent:Long) {
		val feed = feeds[currentPlayingPosition]
		val map = mapOf<String, Any>(
			"Post ID" to ("${feed.id}"),
			"Duration Of Deep View" to timeSpent,
			"Caption" to ("${feed.caption}"),
			"Post Source" to ("${feed.source?.name}"),
			"List Type" to ("Newsfeed"),
			"Onboarding" to ("No"),
			"Like Count" to (feed.stat.likes.toString()),
			"Like Count" to (feed.stat.likes.toString()),
			"Share Count" to (feed.stat.shares.toString()),
			"Comment Count" to (feed.stat.comments.toString()),
			"Post Type" to (if (feed.contentType == NewsFeed.Type.MIXED) "Text" else "Video"),
			"Position" to HomeScreen.getPostPosition(feed)
		)

		TQAnalytics.with(context).logEvent(
			TQAnalytics.DEEP_VIEW, map
		)
	}


	fun playVideo(snapPosition: Int) {

		realDurationSet = false
		addPlayer()

		// Closes the previous post's view before the start time and position are overwritten
		// below.
		if (trackingStartTime > 0L)
			trackPostView()

		numberOfVideosPlayed++

		val targetPosition = snapPosition

		val layoutManager = Objects.requireNonNull(this.layoutManager) as LinearLayoutManager
		val firstVisiblePos = layoutManager.findFirstVisibleItemPosition()
		// Converts the adapter position to a child index: snap 7 with first visible 5 gives child
		// 2. If that child isn't laid out, the method returns after building the new player but
		// before attaching it.
		val currentPosition = targetPosition - firstVisiblePos
		val childView = getChildAt(currentPosition) ?: return

		// PlayerAdapter stores its view holder in the item view's tag; these views become the
		// targets of the listener and the timer.
		val holder = childView.tag as PlayerAdapter.PlayerViewHolder
		mediaCoverImage = holder.mediaCoverImage
		progressBar = holder.progressBar
		loader = holder.loader
		videoSurfaceView = holder.videoView

		setControllerClick()

		videoSurfaceView?.player = videoPlayer
		trackingStartTime = System.currentTimeMillis()
		currentPlayingPosition = targetPosition

		loadPlayer(currentPlayingPosition)

	}

	private fun loadPlayer(snapPosition: Int) {
		val feed = feeds[snapPosition]
		// Only the first VIDEO media item is played; posts without a non-blank link leave the
		// player unprepared.
		val videoId: NewsFeed.Media? = feed.mediaItems.find { media -> media.type == NewsFeed.Media.Type.VIDEO }
		val src: String? = videoId?.link
		if (src.isNullOrBlank()) return

		val uri = Uri.parse(videoId?.link)
		val mediaSource = buildMediaSource(uri)
		videoPlayer?.prepare(mediaSource)
		videoPlayer?.playWhenReady = true
	}

	fun pauseVideo() {
		if (videoPlayer != null) {
			videoPlayer?.playWhenReady = false

			// Keeps the position so a later resumeVideo can seek back to it.
			playbackPosition = videoPlayer?.currentPosition?:0L
			currentWindow = videoPlayer?.currentWindowIndex?:0
		}
	}

	fun resumeVideo() {
		// Recreates the player, which first saves the current position, then reloads the same post
		// and seeks to that saved spot.
		addPlayer()
		videoSurfaceView?.player = videoPlayer

		setControllerClick()

		if (currentPlayingPosition >= 0 && currentPlayingPosition < feeds.size)
			loadPlayer(currentPlayingPosition)

		if (videoPlayer != null) {
			videoPlayer?.playWhenReady = true
			videoPlayer?.seekTo(currentWindow, playbackPosition)
		}
	}

	fun releasePlayer() {
		if (videoPlayer != null) {
			playbackPosition = videoPlayer?.currentPosition?:0L
			currentWindow = videoPlayer?.currentWindowIndex?:0
			playWhenReady = videoPlayer?.playWhenReady?:false
			videoPlayer?.release()
			videoPlayer = null
		}

		if (mediaCoverImage != null)
			mediaCoverImage?.visibility = View.VISIBLE
	}

	/**
	 * Appends to the existing list and never replaces it, so earlier positions stay valid.
	 */
	fun setVideos(feeds:List<NewsFeed>) {
		this.feeds.addAll(feeds)
	}

	fun getLastVideoId() : String? {
		// Returns null on an empty feed; otherwise the id of the last post appended.
		return if (this.feeds.isNotEmpty()) feeds.last().id else null
	}

	fun setVideo(feed:NewsFeed) {
		feeds.add(feed)
	}

}
