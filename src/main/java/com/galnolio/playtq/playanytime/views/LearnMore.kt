/*
 * Pages through a list of answered questions received from sharedModel.learning, one at a time.
 * Each entry pairs a Boolean with round data. The screen shows a question card holding the option
 * flagged correct with an animated percentage bar, a summary text and, for newsfeed facts with a
 * content id, a related news card with a bookmark toggle. Swipes on the main view or the news
 * card, and the next/prev click groups, all go through moveForward/moveBackward. Those slide three
 * views out, then after a 200 ms handler delay change currentLearningIndex, re-render via
 * moveLearningTo and slide the views back in. setup() must run before any paging, since the
 * observer it registers supplies learnMoreData and triggers the first render.
 */
package com.galnolio.playtq.playanytime.views

import android.animation.ObjectAnimator
import android.animation.ValueAnimator
import android.content.Context
import android.os.Bundle
import android.os.Handler
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.AccelerateDecelerateInterpolator
import android.view.animation.DecelerateInterpolator
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.Toast
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.core.os.bundleOf
import androidx.core.view.GestureDetectorCompat
import androidx.lifecycle.Observer
import com.galnolio.playtq.R
import com.galnolio.playtq.databinding.LiveQuestionCardBinding
import com.galnolio.playtq.databinding.PlayAnytimeLearnMoreBinding
import com.galnolio.playtq.databinding.RowAnswerBinding
import com.galnolio.playtq.feed.view.NewsFeedWebviewScreen
import com.galnolio.playtq.interfaces.SwipeTypeListener
import com.galnolio.playtq.models.CurrentSynchronizeRoundData
import com.galnolio.playtq.models.RoundQuestionOption
import com.galnolio.playtq.utils.DetectSwipeGestureListener
import com.galnolio.playtq.utils.FullScreenHelper
import com.galnolio.playtq.utils.Prefs
import com.galnolio.playtq.views.fragments.BaseScreen
import com.google.gson.Gson
import com.squareup.picasso.Picasso
import timber.log.Timber

/**
 * Acts as the SwipeTypeListener for the main view itself, while the related news card gets its own
 * anonymous listener with the same paging bounds plus tap handling.
 */
class LearnMore : BaseScreen(), SwipeTypeListener {

    companion object {
        const val TAG = "PlayAnytimeLearnMoreScreen"
    }

    /**
     * Replaced as a whole by each non-null emission of sharedModel.learning. While it is empty,
     * size - 1 is -1, so the forward bound checks fail and nothing pages.
     */
    private var learnMoreData: List<Pair<Boolean, CurrentSynchronizeRoundData>> = mutableListOf()
    /**
     * Assigned only in moveLearningTo, and read by showWebview and both card builders, so those
     * must run after the first render.
     */
    private lateinit var currentLearning: Pair<Boolean, CurrentSynchronizeRoundData>
    /**
     * Kept across observer emissions, so a new list is rendered at the position the user was
     * already on.
     */
    private var currentLearningIndex = 0
    private lateinit var binding: PlayAnytimeLearnMoreBinding
    /**
     * Assigned only when a newsfeed attachment with a content id is rendered, and otherwise keeps
     * the last such id. The bookmark toggle and label both key off it.
     */
    private var currentNewsFeed: String? = null
    /**
     * Created on first use from a click or gesture callback, so it posts to the main thread;
     * onDestroyView drops its pending runnables so the delayed re-render never touches a torn-down
     * view.
     */
    private val handler: Handler by lazy { Handler() }
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        activity?.let {
            FullScreenHelper.hideStatusBar(it, true)
        }
    }
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Binds the shared play-anytime view model into the layout's data-binding variable.
        binding = PlayAnytimeLearnMoreBinding.inflate(inflater, container, false).apply {
            viewmodel = playAnytimeInitiateViewModel
        }
        return binding.root
    }
    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        setup()
        // Clears the in-game flag in Prefs whenever this screen's view is set up.
        Prefs.with(context!!).isUserInAGame = false
        val detectSwipeGestureListener = DetectSwipeGestureListener()
        detectSwipeGestureListener.swipeType(this)
        // Must be assigned before the touch listener below is attached, because onTouchListener
        // reads this lateinit detector on every event.
        gestureDetectorCompat = GestureDetectorCompat(context, detectSwipeGestureListener)
        binding.mainView.setOnTouchListener(onTouchListener)

        // Swipes on the related news card page through the learnings, a tap opens the article
        val relatedNewsSwipeListener = DetectSwipeGestureListener()
        // Mirrors the class-level swipe bounds so paging works from either surface; a single tap
        // on the news card opens the article instead.
        relatedNewsSwipeListener.swipeType(object : SwipeTypeListener {
            override fun onSingleTap() {
                super.onSingleTap()
                showWebview()
            }

            override fun onSwipeLeft() {
                super.onSwipeLeft()
                // Example with three learnings: at index 2 the check is 2 < 2, false, so a left
                // swipe on the last learning does nothing.
                if (currentLearningIndex < learnMoreData.size - 1)
                    moveForward()

            }

            override fun onSwipeRight() {
                super.onSwipeRight()
                if (currentLearningIndex > 0)
                    moveBackward()
            }

        })
        relatedNewsGestureDetector = GestureDetectorCompat(context, relatedNewsSwipeListener)
        // This listener returns true for every event, so touches on the news card are consumed
        // there and do not also page through the main view's detector.
        binding.relatedNews.setOnTouchListener(relatedNewsTouchListener)
    }

    override fun onDestroyView() {
        // Removes any delayed slide-in still queued by moveForward or moveBackward.
        handler.removeCallbacksAndMessages(null)
        super.onDestroyView()
    }

    /**
     * Runs only when the current fact has an attachment. It copies contentId into id and
     * displayImage into displayImageUrl before handing the object to newsFeedViewModel and
     * serialising it as the "news_feed" argument. The article is added on top of
     * main_host_fragment and put on the back stack, so Back returns here.
     */
    private fun showWebview() {
        currentLearning.second.fact?.attachment?.let {
            val webviewScreen = NewsFeedWebviewScreen()
            it.id = it.contentId
            it.displayImageUrl = it.displayImage
            newsFeedViewModel.updatedNewsFeed(it)
            webviewScreen.arguments = bundleOf("news_feed" to Gson().toJson(
                currentLearning.second.fact!!.attachment),
                NewsFeedWebviewScreen.FROM_GAME to true)
            activity?.supportFragmentManager?.beginTransaction()
                ?.add(R.id.main_host_fragment, webviewScreen, NewsFeedWebviewScreen.TAG)
                ?.addToBackStack(NewsFeedWebviewScreen.TAG)
                ?.commit()
        }
    }

    private lateinit var gestureDetectorCompat: GestureDetectorCompat
    /**
     * Returning true for every event, including the initial down, keeps the whole gesture on this
     * view so the detector can see complete flings.
     */
    private val onTouchListener = View.OnTouchListener { _, event ->
        gestureDetectorCompat.onTouchEvent(event)
        true
    }
    private lateinit var relatedNewsGestureDetector: GestureDetectorCompat
    private val relatedNewsTouchListener = View.OnTouchListener { _, event ->
        relatedNewsGestureDetector.onTouchEvent(event)
        true
    }

    /**
     * Steps to the next learning unless the last one is already shown.
     */
    override fun onSwipeLeft() {
        super.onSwipeLeft()
        if (currentLearningIndex < learnMoreData.size - 1)
            moveForward()

    }

    override fun onSwipeRight() {
        super.onSwipeRight()
       if (currentLearningIndex > 0)
           moveBackward()
    }

    private fun setup() {
        // Tied to viewLifecycleOwner so emissions stop with the view; null emissions are ignored,
        // and each non-null list re-renders at the current index through init().
        sharedModel.learning.observe(viewLifecycleOwner, Observer {
            it?.let {
                learnMoreData = it
                init()
            }
        })

        // A failure to pop the back stack is logged rather than allowed to crash the screen.
        binding.close.setOnClickListener { try {
            activity?.supportFragmentManager?.popBackStack()
        } catch (e: Exception) {
            Timber.e(e)
        } }

        // Toggles the bookmark for currentNewsFeed. If it is cached it is removed and the icon and
        // label revert, with true as the last argument to updateBookmark. Otherwise it is cached
        // and marked saved, with false as the last argument.
        binding.saveGroup.setAllOnClickListener {
            if(Prefs.with(context!!).getCachePost.contains(currentNewsFeed)){
                Prefs.with(context!!).removeCachePost(currentNewsFeed ?: "")
                binding.saveMe.setImageDrawable(
                    ContextCompat.getDrawable(
                        context!!,
                        R.drawable.ic_play_anytime_save_for_later
                    )
                )
                binding.saveForLaterLabel.setText(getString(R.string.save_for_later))
                playAnytimeInitiateViewModel.updateBookmark(Prefs.with(context!!).userId,currentNewsFeed ?: "",true)
            }else{
                Toast.makeText(context,"Post bookmarked successfully.",Toast.LENGTH_SHORT).show()
                Prefs.with(context!!).cachePost(currentNewsFeed ?: "")
                binding.saveMe.setImageDrawable(
                    ContextCompat.getDrawable(context!!,
                        R.drawable.ic_bookmark_filled_white))
                binding.saveForLaterLabel.setText("Saved")
                playAnytimeInitiateViewModel.updateBookmark(Prefs.with(context!!).userId,currentNewsFeed ?: "",false)
            }
        }

    }

    /**
     * Slides the three panels 1000 px left over 250 ms. After 200 ms, 50 ms before the exit ends,
     * it swaps in the next learning and slides the panels in from 1000 px right.
     */
    private fun moveForward() {
        var animator = ObjectAnimator.ofFloat(binding.relatedNews, View.TRANSLATION_X, 0f, -1000f)
        animator.run {
            duration = 250
            interpolator = AccelerateDecelerateInterpolator()
            start()
        }

        animator = ObjectAnimator.ofFloat(binding.funFactSummary, View.TRANSLATION_X, 0f, -1000f)
        animator.run {
            duration = 250
            interpolator = AccelerateDecelerateInterpolator()
            start()
        }

        animator = ObjectAnimator.ofFloat(binding.questionCardStackView, View.TRANSLATION_X, 0f, -1000f)
        animator.run {
            duration = 250
            interpolator = AccelerateDecelerateInterpolator()
            start()
        }

        // The index is checked again here because the next click group calls moveForward without a
        // bound check. At the last learning the panels still animate, but the same learning is
        // rendered again.
        handler.postDelayed({
            if (currentLearningIndex < learnMoreData.size - 1)
                currentLearningIndex++
            moveLearningTo(currentLearningIndex)

            var animator = ObjectAnimator.ofFloat(binding.relatedNews, View.TRANSLATION_X, 1000f, 0f)
            animator.run {
                duration = 250
                interpolator = AccelerateDecelerateInterpolator()
                start()
            }

            animator = ObjectAnimator.ofFloat(binding.funFactSummary, View.TRANSLATION_X, 1000f, 0f)
            animator.run {
                duration = 250
                interpolator = AccelerateDecelerateInterpolator()
                start()
            }

            animator = ObjectAnimator.ofFloat(binding.questionCardStackView, View.TRANSLATION_X, 1000f, 0f)
            animator.run {
                duration = 250
                interpolator = AccelerateDecelerateInterpolator()
                start()
            }

        }, 200)
    }

    /**
     * Mirror of moveForward: the panels leave to the right, and the previous learning enters from
     * the left.
     */
    private fun moveBackward() {
        var animator = ObjectAnimator.ofFloat(binding.relatedNews, View.TRANSLATION_X, 0f, 1000f)
        animator.run {
            duration = 250
            interpolator = AccelerateDecelerateInterpolator()
            start()
        }

        animator = ObjectAnimator.ofFloat(binding.funFactSummary, View.TRANSLATION_X, 0f, 1000f)
        animator.run {
            duration = 250
            interpolator = AccelerateDecelerateInterpolator()
            start()
        }

        animator = ObjectAnimator.ofFloat(binding.questionCardStackView, View.TRANSLATION_X, 0f, 1000f)
        animator.run {
            duration = 250
            interpolator = AccelerateDecelerateInterpolator()
            start()
        }

        // As in moveForward, the runnable guards the index itself. At index 0 a prev click
        // animates but re-renders learning 0.
        handler.postDelayed({
            if (currentLearningIndex > 0)
                currentLearningIndex--
            moveLearningTo(currentLearningIndex)

            var animator = ObjectAnimator.ofFloat(binding.relatedNews, View.TRANSLATION_X, -1000f, 0f)
            animator.run {
                duration = 250
                interpolator = AccelerateDecelerateInterpolator()
                start()
            }

            animator = ObjectAnimator.ofFloat(binding.funFactSummary, View.TRANSLATION_X, -1000f, 0f)
            animator.run {
                duration = 250
                interpolator = AccelerateDecelerateInterpolator()
                start()
            }

            animator = ObjectAnimator.ofFloat(binding.questionCardStackView, View.TRANSLATION_X, -1000f, 0f)
            animator.run {
                duration = 250
                interpolator = AccelerateDecelerateInterpolator()
                start()
            }

        }, 200)
    }

    /**
     * Runs on every observer emission, rendering the current index and wiring the next/prev click
     * groups to the same animated paging as swipes.
     */
    private fun init() {
        moveLearningTo(currentLearningIndex)
        binding.nextGroup.setAllOnClickListener {
            moveForward()
        }
        binding.prevGroup.setAllOnClickListener {
            moveBackward()
        }
    }

    /**
     * The enabled state and icons come from currentLearningIndex, not from index; every caller
     * passes currentLearningIndex. Example with three learnings: index 0 gives a grey, disabled
     * prev and an enabled next, while index 2 gives an enabled prev and a grey, disabled next.
     */
    private fun moveLearningTo(index: Int) {

        if (currentLearningIndex > 0) {
            binding.prev.isEnabled = true
            binding.prev.setImageDrawable(
                ContextCompat.getDrawable(
                    context!!,
                    R.drawable.ic_play_anytime_prev
                )
            )
        } else {
            binding.prev.setImageDrawable(
                ContextCompat.getDrawable(
                    context!!,
                    R.drawable.ic_previous_gray
                )
            )
            binding.prev.isEnabled = false
        }

        if (currentLearningIndex < learnMoreData.size - 1) {
            binding.next.isEnabled = true
            binding.next.setImageDrawable(
                ContextCompat.getDrawable(
                    context!!,
                    R.drawable.ic_play_anytime_next
                )
            )
        } else {
            binding.next.setImageDrawable(
                ContextCompat.getDrawable(
                    context!!,
                    R.drawable.ic_next_grey
                )
            )
            binding.next.isEnabled = false
        }

        // index must lie within learnMoreData, because the list is indexed directly.
        currentLearning = learnMoreData[index]

        // The stack view is emptied first, so it only ever holds the card for the current
        // learning.
        if (binding.questionCardStackView.childCount > 0) {
            binding.questionCardStackView.removeAllViews()
            binding.questionCardStackView.clearAnimation()
        }

        binding.questionCardStackView.addView(createQuestionAnswerCardView())

        val fact = currentLearning.second.fact
        // Example: a "text" fact sets the summary here, skips the attachment branch, and keeps its
        // text because the check at the else branch is false. A fact of any other type has its
        // summary cleared there.
        if (fact?.type.equals("text", ignoreCase = true) ||
            fact?.type.equals("newsfeed", ignoreCase = true)
        ) {
            binding.funFactSummary.text = fact?.content ?: ""
            binding.funFactSummary.visibility = View.VISIBLE
        }

        val attachment = fact?.attachment
        // The related news card and save group appear only for a "newsfeed" fact whose attachment
        // has a non-blank contentId. A newsfeed fact without one keeps its summary but hides the
        // card.
        if (attachment != null &&
            !attachment.contentId.isNullOrBlank() &&
            fact?.type.equals("newsfeed", ignoreCase = true)
        ) {
            binding.saveGroup.visibility = View.VISIBLE
            currentNewsFeed = attachment.contentId
            binding.relatedNews.visibility = View.VISIBLE
            binding.source.text = attachment.source?.name
            val sourceImage = attachment.source?.displayImage
            // Blank image URLs skip loading; otherwise Picasso shows the default source image
            // while loading and on error.
            if (!sourceImage.isNullOrBlank()) {
                Picasso.get().load(sourceImage)
                    .placeholder(R.drawable.ic_feed_default_source_image)
                    .error(R.drawable.ic_feed_default_source_image)
                    .into(binding.sourceImage as ImageView)
            }

            val featuredImage = attachment.displayImage
            if (!featuredImage.isNullOrBlank()) {
                Picasso.get().load(featuredImage)
                    .placeholder(R.drawable.ic_feed_default_image)
                    .error(R.drawable.ic_feed_default_image)
                    .into(binding.featuredImage)
            }

            binding.caption.text = attachment.caption
        } else {
            if (!fact?.type.equals("text", ignoreCase = true) &&
                !fact?.type.equals("newsfeed", ignoreCase = true)
            )
                binding.funFactSummary.text = ""
            binding.saveGroup.visibility = View.INVISIBLE
            binding.relatedNews.visibility = View.GONE
        }
        // Re-syncs the bookmark label and icon on every render, using whatever id currentNewsFeed
        // holds at that point.
        if(Prefs.with(context!!).getCachePost.contains(currentNewsFeed)){
            binding.saveForLaterLabel.setText("Saved")
            binding.saveMe.setImageDrawable(
                ContextCompat.getDrawable( context!!,R.drawable.ic_bookmark_filled_white))

        }else{
            binding.saveForLaterLabel.setText(getString(R.string.save_for_later))
            binding.saveMe.setImageDrawable(
                ContextCompat.getDrawable(
                    context!!,
                    R.drawable.ic_play_anytime_save_for_later
                )
            )
        }
    }

    /**
     * Builds a fresh question card. The counter is one-based: index 0 with total 5 shows "1/5".
     * Only the option flagged correct is listed, not all answers. The pair's Boolean picks the
     * correct or incorrect animation.
     */
    private fun createQuestionAnswerCardView(): View {
        val currentData = currentLearning.second

        val inflater =
            context?.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
        val card =
            LiveQuestionCardBinding.inflate(inflater)
        card.questionText.text = currentData.question?.text
        card.qIndex.text = "${currentData.index + 1}/${currentData.total}"


        val correctAnswer = currentLearning.first
        val selected = currentData.answers.find { it.correct }


        if (correctAnswer)
            card.countdownAnim.setAnimation("tqlite_correct_answer.json")
        else
            card.countdownAnim.setAnimation("tqlite_incorrect_answer.json")

        val params = LinearLayout.LayoutParams(
            LinearLayout.LayoutParams.MATCH_PARENT,
            LinearLayout.LayoutParams.WRAP_CONTENT
        )

        // Margins are raw pixel values, 5 px above and below the option row.
        params.setMargins(
            0, // Left
            5,  // Top
            0, // Right
            5      // Bottom
        )

        // When an option is flagged correct, the animation is made visible and set to play once at
        // half speed. Without one, it plays with whatever settings the inflated layout has.
        selected?.let {
            val newChoice = createQuestionOptionView(it)
            newChoice.layoutParams = params
            card.questionOptionsList.addView(newChoice)
            card.countdownAnim.visibility = View.VISIBLE

            card.countdownAnim.repeatCount = 0
            card.countdownAnim.speed = 0.5f

        }


        card.countdownAnim.playAnimation()
        return card.root
    }

    /**
     * Builds the single answer row. The bar's background colour follows the current pair's
     * Boolean, and the label shows the share as a percentage with one decimal, so 0.256 becomes
     * "25.6%". String.format uses the default locale, so the decimal separator may differ by
     * device.
     */
    private fun createQuestionOptionView(optionChoice: RoundQuestionOption): View {
        val inflater =
            context?.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
        val optionBinding =
            RowAnswerBinding.inflate(inflater)

        optionBinding.optionText.text = optionChoice.option ?: ""
        val percentage = optionChoice.percentage
        optionBinding.optionText.isEnabled = false
        optionBinding.optionText.gravity = Gravity.START or Gravity.CENTER_VERTICAL
        if (currentLearning.first) {
            optionBinding.percButton.background =
                ContextCompat.getDrawable(context!!, R.drawable.live_option_correct_bg)
        } else {
            optionBinding.percButton.background =
                ContextCompat.getDrawable(context!!, R.drawable.live_option_wrong_bg)
        }
        val params = optionBinding.percButton.layoutParams as ConstraintLayout.LayoutParams
        optionBinding.percentage.text = "%.1f%%".format(percentage * 100)
        // Small non-zero shares still get a visible bar of at least 10%
        ValueAnimator.ofFloat(0f, if (percentage < 0.1f && percentage > 0.0f) 0.1f else percentage.toFloat()).apply {
            duration = 2000
            interpolator = DecelerateInterpolator()
            addUpdateListener {
                // The same params object is mutated on each frame and reassigned, which makes the
                // ConstraintLayout lay out again with the new width fraction.
                params.matchConstraintPercentWidth = it.animatedValue as Float
                optionBinding.percButton.layoutParams = params
            }
            start()
        }
        return optionBinding.root
    }
}
