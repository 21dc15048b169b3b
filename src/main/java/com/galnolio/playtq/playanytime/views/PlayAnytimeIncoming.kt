/*
 * Runs the incoming-challenge screen: it shows the challenger's photo and name, plays the default
 * ringtone and gives the player 20 seconds to answer before closing itself. Touches on the answer
 * view go to a gesture detector whose listener is handed this screen as its SwipeTypeListener;
 * swipe up or single tap accepts, swipe down declines. Accepting asks the view model and, on a
 * reply with status true, opens InitiatePlay; declining cancels the challenge and closes. The
 * declined flag is shared between onSwipeDown and close so a declined request is not also logged
 * as missed.
 */
package com.galnolio.playtq.playanytime.views

import android.media.Ringtone
import android.media.RingtoneManager
import android.os.Build
import android.os.Bundle
import android.os.Handler
import android.text.Html
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import android.widget.Toast
import androidx.core.os.bundleOf
import androidx.core.view.GestureDetectorCompat
import androidx.lifecycle.Observer
import com.galnolio.playtq.R
import com.galnolio.playtq.databinding.PlayAnytimeIncomingBinding
import com.galnolio.playtq.interfaces.SwipeTypeListener
import com.galnolio.playtq.models.User
import com.galnolio.playtq.models.challenge.ChallengeRequest
import com.galnolio.playtq.utils.Common
import com.galnolio.playtq.utils.DetectSwipeGestureListener
import com.galnolio.playtq.utils.FullScreenHelper
import com.galnolio.playtq.utils.Prefs
import com.galnolio.playtq.utils.TQAnalytics
import com.galnolio.playtq.utils.Utils
import com.galnolio.playtq.views.fragments.BaseScreen
import com.google.gson.Gson
import com.squareup.picasso.Picasso
import com.dorbefen.api.challenge.Challenge
import java.util.Locale
import timber.log.Timber

class PlayAnytimeIncoming : BaseScreen(), SwipeTypeListener {
  private lateinit var binding: PlayAnytimeIncomingBinding
  private lateinit var challengeRequest: ChallengeRequest
  /**
   * Holds the 20-second auto-close callback; onDestroy clears it so close does not fire after the
   * screen is gone.
   */
  private var handler = Handler()
  private lateinit var gestureDetectorCompat: GestureDetectorCompat
  private lateinit var ringtone: Ringtone
  /**
   * Set only by onSwipeDown, just before it calls close, so close skips the "Missed" analytics
   * event.
   */
  private var declined = false

  companion object {
    const val TAG = "PlayIncomingScreen"
  }

  override
  fun onCreateView(
      inflater: LayoutInflater,
      container: ViewGroup?,
      savedInstanceState: Bundle?
  ): View? {
    binding = PlayAnytimeIncomingBinding.inflate(inflater, container, false)
    binding.viewmodel = playAnytimeInitiateViewModel
    return binding.root
  }

  override
  fun onCreate(savedInstanceState: Bundle?) {
    super.onCreate(savedInstanceState)
    activity?.let { FullScreenHelper.hideStatusBar(it, true) }
  }

  override
  fun onActivityCreated(savedInstanceState: Bundle?) {
    super.onActivityCreated(savedInstanceState)
    // The argument is a ChallengeRequest as JSON; it must be parsed before setup because setup and
    // every gesture handler read challengeRequest, and a missing arguments bundle throws here.
    challengeRequest = Gson()
        .fromJson(arguments!!.getString(PlayAnytime.CHALLENGE_REQUEST), ChallengeRequest::class.java)

    setup()
    Prefs.with(context!!)
        .isUserInAGame = true
  }

  private fun setup() {
    // The photo is loaded only for a non-blank uid; otherwise the view keeps whatever the layout
    // gives it.
    if (!(challengeRequest.from?.uid.isNullOrBlank())) {
      Picasso.get()
          .load(Utils.getImageUrlOf(challengeRequest.from?.uid!!))
          .placeholder(R.drawable.ic_default_profile)
          .error(R.drawable.ic_default_profile)
          .into(binding.playerAImage)
    }

    // The challenger's name goes in bold white, and a null name is passed to Common.getNameFormat
    // as an empty string.
    val desc = String.format(Locale.ENGLISH,
        "<font color='#FFFFFF'><strong>%s</strong></font><font color='#FFFFFF'> %s</font>",
        Common.getNameFormat(challengeRequest.from
            ?.name ?: ""), "want to play TQ Trivia with you")
    // Html.fromHtml turns the font and strong tags into spans so the colours and bold render in
    // the TextView.
    binding.incomingDesc.setText(Html.fromHtml(desc), TextView.BufferType.SPANNABLE)

    val gestureDetectorListener = DetectSwipeGestureListener()
    gestureDetectorListener.swipeType(this)
    gestureDetectorCompat = GestureDetectorCompat(context, gestureDetectorListener)
    // Only touches on the answer view reach the detector, so gestures elsewhere on the screen
    // neither accept nor decline.
    binding.answer.setOnTouchListener(onTouchListener)
    playRingTone()
    // 20000 ms is 20 seconds; with no gesture by then, close runs with declined still false and
    // logs the request as "Missed".
    handler.postDelayed({ this.close() }, 20000)
  }

  private fun playRingTone() {
    val uri = RingtoneManager.getDefaultUri(RingtoneManager.TYPE_RINGTONE)
    // ringtone is a lateinit property assigned here; stopRingtone swallows the exception thrown if
    // it is read before this runs.
    ringtone = RingtoneManager.getRingtone(context, uri)
    ringtone.play()
  }

  /**
   * The nested lambdas run immediately and in order: log the event (unless declined), stop the
   * ringtone, then finish the activity.
   */
  fun close() {
    {
      // A decline has already logged its own "Declined" event, so logging "Missed" here would
      // record the request twice.
      if (!declined) {
        val eventParams = mapOf(
            "Challenge ID" to challengeRequest.challengeId.toString(),
            "Initiator ID" to challengeRequest.from
                ?.uid.toString(),
            "Outcome" to "Missed"
        )
        Timber.e("Missed challeng %s ", Gson().toJson(eventParams))
        TQAnalytics.with(context!!)
            .logEvent(TQAnalytics.IncomingChallengeRequest, eventParams)
      }
      stopRingtone()

      if (activity != null) {
        activity?.finish()
        activity?.overridePendingTransition(R.anim.slide_from_left_into_view, R.anim.slide_out_to_right)
      }
    }.invoke()
  }

  override
  fun onDestroy() {
    stopRingtone()
    // Passing null removes every pending callback and message, including the auto-close.
    handler.removeCallbacksAndMessages(null)
    if (activity != null) {
      FullScreenHelper.showSystemUI(activity!!)
      val decorView = activity
          ?.window?.decorView
      // From API 23 the light-status-bar flag gives dark status icons; older versions just make
      // the system UI visible again.
      if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
        decorView?.systemUiVisibility = View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR
      } else {
        decorView?.systemUiVisibility = View.SYSTEM_UI_FLAG_VISIBLE
      }
    }
    super.onDestroy()
  }

  override fun onSwipeDown() {
    super.onSwipeDown()
    Toast.makeText(context, "Rejecting", Toast.LENGTH_SHORT)
        .show()
    val eventParams = mapOf(
        "Challenge ID" to challengeRequest.challengeId.toString(),
        "Initiator ID" to challengeRequest.from
            ?.uid.toString(),
        "Outcome" to "Declined"
    )
    Timber.e("Decline are %s ", Gson().toJson(eventParams))
    TQAnalytics.with(context!!)
        .logEvent(TQAnalytics.IncomingChallengeRequest, eventParams)
    // challengeId!! throws if the request has no id; the cancel is sent before declined is set and
    // the screen closes.
    playAnytimeInitiateViewModel.cancelChallenge(Prefs.with(context!!)
        .userId, challengeRequest.challengeId!!)
    // Must be set before close so close skips the missed-event branch.
    declined = true
    close()
  }

  override fun onSingleTap() {
    super.onSingleTap()
    acceptChallenge()
  }

  fun stopRingtone() {
    try {
      // The empty catch also covers the case where ringtone was never assigned.
      ringtone.stop()
    } catch (e: Exception) {
    }
  }

  private fun acceptChallenge() {
    Toast.makeText(context, "Accepting", Toast.LENGTH_SHORT)
        .show()
    // Hiding the answer view stops further touches from reaching the detector and sending a second
    // accept.
    binding.answer.visibility = View.GONE

    stopRingtone()
    playAnytimeInitiateViewModel.acceptChallenge(Prefs.with(context!!)
        .userId, challengeRequest.challengeId!!)
        .observe(this, Observer<Challenge.ChallengeRequestReply> { data ->
          if (data != null) {
            // A null reply or a status other than true changes nothing, leaving the screen open
            // with the ringtone stopped until the timeout closes it.
            if (data.status == true) {
              val eventParams = mapOf(
                  "Challenge ID" to challengeRequest.challengeId.toString(),
                  "Initiator ID" to challengeRequest.from
                      ?.uid.toString(),
                  "Outcome" to "Accepted"
              )
              Timber.e("Accept are %s ", Gson().toJson(eventParams))
              TQAnalytics.with(context!!)
                  .logEvent(TQAnalytics.IncomingChallengeRequest, eventParams)
              val user = User()
              user.name = challengeRequest.from
                  ?.name
              user.uid = challengeRequest.from
                  ?.uid

              // Navigate to the play screen with the challenger
              val fm = activity?.supportFragmentManager
              // Pops the top back-stack entry, then adds InitiatePlay with the challenger as User
              // JSON, the challenge id and READY_SCREEN set to true.
              fm?.popBackStack()
              val initiatePlayScreen = InitiatePlay()
              initiatePlayScreen.arguments = bundleOf(
                  PlayAnytime.PLAY_WITH to Gson().toJson(user),
                  "CHALLENGE_ID" to challengeRequest.challengeId,
                  PlayAnytime.READY_SCREEN to true)
              fm?.beginTransaction()
                  ?.add(R.id.main_host_fragment, initiatePlayScreen, "InitiatePlayScreen")
                  ?.addToBackStack("InitiatePlayScreen")
                  ?.commit()
            }
          }
        })
  }

  override fun onSwipeUp() {
    super.onSwipeUp()
    acceptChallenge()
  }

  private val onTouchListener = View.OnTouchListener { v, event ->
    gestureDetectorCompat.onTouchEvent(event)
    // Returning true consumes every touch so the detector receives the whole down, move and up
    // sequence it needs to recognise a swipe or tap.
    true
  }
}
