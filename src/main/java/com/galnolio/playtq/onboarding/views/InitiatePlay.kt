/*
 * Runs a scripted matchmaking sequence for onboarding. It shows the local player and a search
 * animation, reveals a fixed demo challenger after two seconds, and shows a pulsing get-ready
 * prompt two seconds later. Three seconds after that it adds the onboarding play screen, passing
 * the challenger as JSON. Each step is chained through postDelayed on one shared Handler, while a
 * six-second CountDownTimer updates the timer text alongside. onDestroy cancels the timer, the
 * animator and all pending callbacks, so no queued step touches the views after the fragment is
 * destroyed.
 */
package com.galnolio.playtq.onboarding.views

import android.animation.ObjectAnimator
import android.animation.PropertyValuesHolder
import android.os.Bundle
import android.os.CountDownTimer
import android.os.Handler
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.LinearInterpolator

import androidx.core.content.ContextCompat
import androidx.core.os.bundleOf
import androidx.fragment.app.FragmentManager

import com.galnolio.playtq.R
import com.galnolio.playtq.databinding.OnboardingPlayAnytimeInitiateBinding
import com.galnolio.playtq.models.User
import com.galnolio.playtq.playanytime.views.PlayAnytime
import com.galnolio.playtq.utils.Prefs
import com.galnolio.playtq.views.fragments.BaseScreen
import com.google.gson.Gson

import java.util.Locale

class InitiatePlay : BaseScreen(){

    private lateinit var binding: OnboardingPlayAnytimeInitiateBinding

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = OnboardingPlayAnytimeInitiateBinding.inflate(inflater, container, false)
        binding.viewmodel = playAnytimeInitiateViewModel

        return binding.root
    }

    private var currentUserId: String? = null
    private var user: User? = null
    /**
     * The no-argument Handler binds to the looper of the thread that creates the fragment. Every
     * delayed step shares it, so one call in onDestroy clears them all.
     */
    private val handler = Handler()
    private var countDown: CountDownTimer? = null

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        // This locally built user is the challenger: showPlayerB displays its name, and
        // showReadyScreen serializes it into the next screen's arguments.
        user = User()
        user!!.name = "FALZ"
        user!!.uid = "demo_player"
        setup()

    }

    private fun setup() {
        currentUserId = Prefs.with(context!!).userId

        binding.playerA.text = "You"
        binding.playerAImage.setImageDrawable(ContextCompat.getDrawable(context!!, R.drawable.ic_default_profile))

        binding.close.visibility = View.INVISIBLE
        binding.playerBImage.visibility = View.INVISIBLE
        binding.playerB.visibility = View.INVISIBLE
        binding.timer.visibility = View.VISIBLE
        binding.status.setText(R.string.looking_for_random)

        binding.lookingForChallenger.visibility = View.VISIBLE
        // A repeat count of 0 means the animation plays once and stops.
        binding.lookingForChallenger.repeatCount = 0
        binding.lookingForChallenger.playAnimation()

        binding.inviteFriend.visibility = View.GONE
        binding.inviteFriendPlain.visibility = View.GONE
        binding.callingButton.visibility = View.GONE

        // The timer starts right away and runs in parallel. Reveal happens at 2 s, the ready
        // screen at 4 s and navigation at 7 s, so the 6 s countdown has already ended when the
        // next screen is added.
        handler.postDelayed({
            binding.lookingForChallenger.visibility = View.GONE
            showPlayerB()
            }, 2000)

        initiateTimer()
    }

    private fun showPlayerB() {
        binding.playerBImage.visibility = View.VISIBLE
        binding.playerB.visibility = View.VISIBLE
        binding.playerBImage.setImageDrawable(ContextCompat.getDrawable(context!!, R.mipmap.falz_large))
        binding.playerB.text = user?.name

        // The same animation view is reused with a different asset, which also plays once.
        binding.lookingForChallenger.setAnimation("search_explosion_particles.json")
        binding.lookingForChallenger.visibility = View.VISIBLE
        binding.lookingForChallenger.repeatCount = 0
        binding.lookingForChallenger.playAnimation()

        binding.status.text = "Challenger Found"
        handler.postDelayed({
            showReadyScreen()
        }, 2000)
    }

    override fun onDestroy() {
        super.onDestroy()
        countDown?.cancel()
        // The get-ready animator repeats forever, so it has to be cancelled explicitly.
        getReadyAnim?.cancel()
        // A null token removes every pending callback and message on this handler.
        handler.removeCallbacksAndMessages(null)
    }

    private var getReadyAnim: ObjectAnimator? = null

    private fun animateGetReady(){
        val holder = PropertyValuesHolder
            .ofFloat(View.ALPHA, 1f, 0f)
        // Alpha goes from 1 to 0 over 1000 ms and then reverses, so one fade-out-and-in cycle
        // takes 2 s and repeats until cancelled.
        val anim = ObjectAnimator.ofPropertyValuesHolder(binding.getReady, holder).apply {
            interpolator = LinearInterpolator()
            duration = 1000
            repeatCount = ObjectAnimator.INFINITE
            repeatMode = ObjectAnimator.REVERSE
        }

        anim.start()
        // The animator is kept so both the navigation step and onDestroy can cancel it.
        getReadyAnim = anim
    }

    private var challengeId: String? = null

    private fun showReadyScreen() {
        binding.challengeStatus.text = "Challenger Accepted"
        binding.ready.visibility = View.VISIBLE

        animateGetReady()

        hideInitiateSection()

        handler.postDelayed({
            getReadyAnim?.cancel()
            // If the fragment is no longer attached, activity is null and the safe-call chain
            // skips the transaction entirely.
            val ft: FragmentManager? = activity?.supportFragmentManager
            val onboardingPlayAnytime = OnboardingPlayAnytime()
            onboardingPlayAnytime.arguments = bundleOf("CHALLENGE_ID" to challengeId, PlayAnytime.PLAY_WITH to Gson().toJson(user))

            // Using add instead of replace puts the new screen, tagged "PlayAnytime", on top of
            // this one inside onboarding_host, and it fades in.
            ft?.beginTransaction()
                ?.setCustomAnimations(
                    android.R.anim.fade_in,
                    android.R.anim.fade_out)
                ?.add(R.id.onboarding_host, onboardingPlayAnytime, "PlayAnytime")?.commit()
        }, 3000)
    }

    private fun hideInitiateSection() {
        binding.inviteFriend.visibility = View.GONE
        binding.inviteFriendPlain.visibility = View.GONE
        binding.callingButton.visibility = View.GONE
        binding.timer.visibility = View.GONE
        binding.status.visibility = View.GONE
    }

    private fun initiateTimer() {
        binding.timer.visibility = View.VISIBLE
        countDown = object : CountDownTimer(
            6000,1000) {
            override fun onTick(millisUntilFinished: Long) {
                // Integer division truncates, so 5999 ms gives 5 s. With a 6000 ms total, hours is
                // always 0. For example, 5000 ms gives 0 minutes and 5 seconds, shown as "00:05".
                var totalSecs: Int = (millisUntilFinished/1000).toInt()
                var hours: Int = totalSecs / 3600
                var minutes: Int = (totalSecs - hours * 60 * 60) / 60
                var seconds: Int = totalSecs - hours * 60 * 60 - minutes * 60

                // Below one hour show mm:ss, otherwise hh:mm
                if(hours < 1){
                    binding.timer.text = String.format(Locale.ENGLISH, "%02d:%02d", minutes, seconds)
                }else{
                    binding.timer.text = String.format(Locale.ENGLISH, "%02d:%02d", hours, minutes)
                }
            }

            // Nothing happens when the countdown ends. The handler chain, not this timer, moves
            // the flow forward.
            override fun onFinish() {
            }
        }
        countDown?.start()
    }

    companion object {
        const val TAG = "OnboardingInitiatePlayScreen"
    }
}
