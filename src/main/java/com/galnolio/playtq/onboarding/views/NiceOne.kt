/*
 * A fragment screen that, once its activity is created, slides a trophy in from the right and a
 * continue button up from below, then starts a confetti stream one second later. Tapping continue
 * disables the button, slides both views off to the left and, 600 ms later, adds CreateProfile
 * into onboarding_host. Both delayed actions share one lazily created Handler, and onDestroy drops
 * all its pending callbacks so neither runs after the fragment is destroyed.
 */
package com.galnolio.playtq.onboarding.views

import android.animation.ObjectAnimator
import android.graphics.Color
import android.os.Bundle
import android.os.Handler
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.galnolio.playtq.R
import com.galnolio.playtq.databinding.OnboardingNiceOneBinding
import nl.dionsegijn.konfetti.models.Shape
import nl.dionsegijn.konfetti.models.Size

class NiceOne : Authentication() {

    companion object {
        const val TAG = "NiceOneScreen"
    }

    private lateinit var binding: OnboardingNiceOneBinding
    private val handler by lazy { Handler() }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        binding = OnboardingNiceOneBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)

        binding.continueNiceOne.setOnClickListener {
            // Disabled at once so that repeated taps cannot queue more than one CreateProfile
            // transaction.
            it.isEnabled = false
            val animator = ObjectAnimator.ofFloat(binding.trophy, View.TRANSLATION_X, 0f, -1000f)
            animator.duration = 1000
            animator.start()
            val continueAnimator = ObjectAnimator.ofFloat(binding.continueNiceOne, View.TRANSLATION_X, 0f, -1000f)
            continueAnimator.duration = 1000
            continueAnimator.start()

            val transaction = activity?.supportFragmentManager?.beginTransaction()
            val createProfile = CreateProfile()
            transaction?.setCustomAnimations(R.anim.slide_from_right_into_view, 0,
                R.anim.slide_from_left_into_view, 0)

            // Show the profile screen once the exit animations are under way
            handler.postDelayed(
                {
                    // commitAllowingStateLoss lets the commit go through even if state was saved
                    // during the 600 ms wait.
                    transaction?.add(R.id.onboarding_host, createProfile, "CreateProfileScreen")?.commitAllowingStateLoss()
                }, 600
            )
        }

        handler.postDelayed(
            {
                // The spawn line runs from 50 px left of the view to 50 px past its right edge at
                // y -50, just above the top. It emits 300 particles per second for 5000 ms, and
                // each lives up to 5000 ms.
                binding.viewKonfetti.build()
                    .addColors(Color.YELLOW, Color.GREEN, Color.MAGENTA)
                    .setDirection(0.0, 359.0)
                    .setSpeed(1f, 5f)
                    .setFadeOutEnabled(true)
                    .setTimeToLive(5000L)
                    .addShapes(Shape.RECT, Shape.CIRCLE)
                    .addSizes(Size(12, 5f))
                    .setPosition(-50f, binding.viewKonfetti.width + 50f, -50f, -50f)
                    .streamFor(300, 5000L)
            }, 1000
        )

        var animator = ObjectAnimator.ofFloat(binding.trophy, View.TRANSLATION_X, 1000f, 0f)
        animator.duration = 1000
        animator.start()
        binding.continueNiceOne.visibility = View.VISIBLE
        animator = ObjectAnimator.ofFloat(binding.continueNiceOne, View.TRANSLATION_Y, 1000f, 0f)
        animator.duration = 1000
        animator.start()
    }

    override fun onDestroy() {
        super.onDestroy()
        handler.removeCallbacksAndMessages(null)
    }

}
