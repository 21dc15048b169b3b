/*
 * Shows the screen after a confirmation e-mail has been sent. It inflates the verify-email layout
 * and puts the stored auth e-mail into a label, styled bold and navy. It also wires the sign-in
 * buttons to the Authentication base class's phone and social flows. In onActivityCreated, views
 * are bound first, and one second later the social-media block is made visible and slid up into
 * place. The shared model's sign-up flag chooses between login and sign-up wording.
 */
package com.galnolio.playtq.onboarding.views

import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.graphics.Typeface
import android.os.Bundle
import android.os.Handler
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.TextPaint
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.text.style.StyleSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.lifecycle.Observer

import com.galnolio.playtq.R
import com.galnolio.playtq.databinding.OnboardingVerifyEmailBinding
import com.galnolio.playtq.utils.Prefs

class ConfirmationEmailSent : Authentication() {

    companion object {
        const val TAG = "ConfirmationEmailSentScreen"
    }

    private lateinit var binding: OnboardingVerifyEmailBinding
    /**
     * Holds the delayed slide-up runnable, so onDestroy can remove it and it cannot run after the
     * fragment is destroyed.
     */
    private val handler = Handler()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = OnboardingVerifyEmailBinding.inflate(inflater, container, false)
        return binding.root
    }

    /**
     * Runs after onCreateView, so binding is already set before bindViews and the animations use
     * it.
     */
    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)

        bindViews()
        // The 1000 ms delay lets the label animation start before the social block moves.
        handler.postDelayed(object:Runnable {
            override fun run() {
                slideSocialMediaUp()
            }
        }, 1000)
        animateView(binding.verificationLabel)
    }

    private fun slideSocialMediaUp() {
        binding.signUp.visibility = View.VISIBLE
        binding.line2.visibility = View.VISIBLE
        binding.line.visibility = View.VISIBLE
        binding.socialMediaLabel.visibility = View.VISIBLE
        binding.orLabel.visibility = View.VISIBLE
        binding.social.visibility = View.VISIBLE

        // All six views start 1000 px below their place and return to translation 0 together over
        // 2500 ms.
        AnimatorSet().apply {
            playTogether(
                ObjectAnimator.ofFloat(binding.signUp, View.TRANSLATION_Y, 1000f, 0f),
                ObjectAnimator.ofFloat(binding.line, View.TRANSLATION_Y, 1000f, 0f),
                ObjectAnimator.ofFloat(binding.line2, View.TRANSLATION_Y, 1000f, 0f),
                ObjectAnimator.ofFloat(binding.social, View.TRANSLATION_Y, 1000f, 0f),
                ObjectAnimator.ofFloat(binding.socialMediaLabel, View.TRANSLATION_Y, 1000f, 0f),
                ObjectAnimator.ofFloat(binding.orLabel, View.TRANSLATION_Y, 1000f, 0f)
            )
            duration = 2500
        }.start()
    }

    fun setupLogin() {
        binding.signUpLabel.text = "Login"
        binding.signUp.text = "Login with Phone Number"
    }

    fun setupSignUp() {
        binding.signUpLabel.text = "Sign Up"
        binding.signUp.text = "Sign Up with Phone Number"
    }

    private fun bindViews() {
        // Observing with viewLifecycleOwner stops updates once the view is destroyed. A false
        // value gives login wording, and true gives sign-up wording.
        sharedModel.toShowSignUp().observe(viewLifecycleOwner, Observer<Boolean> {
            if (!it) {
                setupLogin()
            } else {
                setupSignUp()
            }
        })

        setupVerifyLabel()
        setupResendLabel()


        binding.signUp.setOnClickListener { _ ->
            showSignUp(false)
        }

        // For each provider, the group and its icon start the same flow, so a tap on either area
        // behaves the same.
        binding.facebookGroup.setOnClickListener { _ ->
            facebookSignUp(binding.facebookDecoy)
        }

        binding.facebook.setOnClickListener { _ ->
            facebookSignUp(binding.facebookDecoy)
        }

        binding.twitterGroup.setOnClickListener { _ ->
            twitterSignUp()
        }

        binding.twitter.setOnClickListener { _ ->
            twitterSignUp()
        }

        binding.google.setOnClickListener { _ ->
            googleSignUp()
        }

        binding.googleGroup.setOnClickListener { _ ->
            googleSignUp()
        }

        binding.closeOnMore.setOnClickListener { _ ->
            activity?.supportFragmentManager?.popBackStack()
        }
    }


    private fun setupVerifyLabel() {
        val email = Prefs.with(context!!).authEmail
        val text = String.format(getString(R.string.to_verify_text), email)
        val ss = SpannableStringBuilder(text)
        // The bold range covers the first occurrence of the e-mail in the formatted text. For
        // example, an e-mail of 10 characters found at index 20 spans 20 to 30.
        ss.setSpan(StyleSpan(Typeface.BOLD), text.indexOf(email), text.indexOf(email) + email.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)

        // Only colours the e-mail address; tapping it does nothing
        val clickable = object : ClickableSpan() {
            override fun onClick(widget: View) {

            }

            override fun updateDrawState(ds: TextPaint) {
                ds.isUnderlineText = false
                ds.color = context!!.resources.getColor(R.color.navy_blue)
            }
        }

        // The same range gets the ClickableSpan, and LinkMovementMethod lets the label's spans
        // receive touch events.
        ss.setSpan(clickable, text.indexOf(email), text.indexOf(email) + email.length, 0)
        binding.verificationLabel.movementMethod = LinkMovementMethod.getInstance()
        binding.verificationLabel.text = ss
    }

    private fun setupResendLabel() {
        binding.resendEmailAction.setOnClickListener {
            // Reads the e-mail from Prefs again on each tap, so it matches the one shown in the
            // label.
            signUpWithEmailLink(Prefs.with(context!!).authEmail, true)
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // A null token removes every pending callback and message on this handler, including the
        // slide-up.
        handler.removeCallbacksAndMessages(null)
    }
}
