/*
 * Shows a screen where the user enters a six-character code sent to the phone number in the
 * fragment's arguments. A 61-second countdown runs while the user waits; when it ends, a resend
 * link appears and the other sign-up options slide into view. On continue, the typed code and the
 * stored verification ID go to profileViewModel. Its answer either signs in with a server-issued
 * custom token or falls back to a phone credential built on the device. Resending starts phone
 * verification again, stores the new verification ID and restarts the countdown.
 */
package com.galnolio.playtq.onboarding.views

import android.animation.Animator
import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.os.Bundle
import android.os.CountDownTimer
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast

import androidx.core.content.ContextCompat
import androidx.lifecycle.Observer

import com.galnolio.playtq.R
import com.galnolio.playtq.databinding.OnboardingOtpEntryBinding
import com.galnolio.playtq.onboarding.model.CheckPhoneNumber
import com.galnolio.playtq.utils.TQAnalytics
import com.google.android.gms.tasks.OnCompleteListener
import com.google.android.gms.tasks.Task
import com.google.firebase.FirebaseException
import com.google.firebase.FirebaseTooManyRequestsException
import com.google.firebase.auth.AuthResult
import com.google.firebase.auth.FirebaseAuthInvalidCredentialsException
import com.google.firebase.auth.PhoneAuthCredential
import com.google.firebase.auth.PhoneAuthProvider

import java.util.Locale
import java.util.concurrent.TimeUnit

import net.yslibrary.android.keyboardvisibilityevent.util.UIUtil

import timber.log.Timber

class OTPEntry : Authentication() {

    companion object {
        const val TAG = "OTPEntryScreen"
    }

    /**
     * Valid only between onCreateView and onDestroyView, so anything that touches it later, such
     * as the timer, has to be stopped first.
     */
    private lateinit var binding: OnboardingOtpEntryBinding

    /**
     * Read from the arguments and replaced by onCodeSent after a resend, so a code typed after a
     * resend is checked against the newest request.
     */
    private var verificationID: String? = null
    private var phoneNumber: String? = null
    private var countDownTimer: CountDownTimer? = null
    /**
     * Stays true until the first setupCounter call, so the first hideSocialMedia call hides the
     * options without any animation.
     */
    private var firstTime = true

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = OnboardingOtpEntryBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onDestroyView() {
        // Cancelled before the view goes away so a pending onFinish cannot write to the binding of
        // a destroyed view.
        countDownTimer?.cancel()
        super.onDestroyView()
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        // The !! throws if the fragment has no argument Bundle. A missing key only leaves the
        // field null, which verifyToken then reports as a failed authentication.
        verificationID = arguments!!.getString(SignUp.OTP_VERIFICATION_ID)
        phoneNumber = arguments!!.getString(SignUp.PHONE_NUMBER)
        bindViews()
        // Logged after phoneNumber is read, so the page-view event carries the number.
        track(TQAnalytics.OTP_PAGEVIEW)
    }

    /**
     * Callers pass View.GONE (8) or View.VISIBLE (0), and that value becomes the slide direction:
     * 0 slides in and 8 slides out. The views are made VISIBLE first so the slide-out can be seen.
     * Afterwards they stay VISIBLE, shifted 1000 px down.
     */
    private fun hideSocialMedia(visible: Int) {
        if (!firstTime) {
            binding.socialMedia.visibility = View.VISIBLE
            binding.socialMediaLabel.visibility = View.VISIBLE
            binding.orLabel.visibility = View.VISIBLE
            binding.line.visibility = View.VISIBLE
            binding.line2.visibility = View.VISIBLE
            slideToOrOutOfView(visible, binding.socialMediaLabel,
                binding.orLabel, binding.line, binding.line2, binding.socialMedia)
        } else {
            // First call only: the options have never been shown, so they are hidden at once.
            binding.socialMedia.visibility = View.GONE
            binding.socialMediaLabel.visibility = View.GONE
            binding.orLabel.visibility = View.GONE
            binding.line.visibility = View.GONE
            binding.line2.visibility = View.GONE
        }
    }

    // direction 0 slides the views up into place, anything else slides them down out of view
    private fun slideToOrOutOfView(direction: Int, vararg viewToAnimate: View) {
        val animatorSet = AnimatorSet()
        val animations: MutableList<Animator> = ArrayList()
        for (view in viewToAnimate) {
            if (direction == 0) {
                animations.add(ObjectAnimator.ofFloat(view,
                        View.TRANSLATION_Y, 1000f, 0f))
            } else {
                animations.add(ObjectAnimator.ofFloat(view,
                        View.TRANSLATION_Y, 0f, 1000f))
            }
        }
        animatorSet.playTogether(animations)
        animatorSet.duration = 1500
        animatorSet.start()
    }

    /**
     * hideSocialMedia runs before firstTime is cleared. The first call therefore hides the options
     * instantly, and later calls after a resend slide them out.
     */
    private fun setupCounter() {
        binding.resendMessage.visibility = View.GONE
        binding.countDownTimer.visibility = View.VISIBLE
        hideSocialMedia(View.GONE)
        firstTime = false
        // Counts down 61 s, ticking every second. The extra second lets the first tick, at about
        // 60 900 ms, show 01:00.
        countDownTimer = object : CountDownTimer(61000, 1000) {
            override fun onTick(millisUntilFinished: Long) {
                // Example: 45 300 ms gives 45 s, 0 hours, 0 minutes and 45 seconds, shown as
                // "00:45".
                val seconds = (millisUntilFinished / 1000).toInt()
                val hours = seconds / 3600
                var totalNormalSeconds = seconds - hours * 60 * 60
                var minutes = totalNormalSeconds / 60
                var seconds2 = totalNormalSeconds - minutes * 60
                // The hours-and-minutes format applies only from 3600 s up, which a 61 s timer
                // never reaches.
                if (hours < 1) {
                    binding.countDownTimer.text =
                            String.format(Locale.ENGLISH, "%02d:%02d", minutes, seconds2)
                } else {
                    binding.countDownTimer.text =
                            String.format(Locale.ENGLISH, "%02d:%02d", hours, minutes)
                }
            }

            // Reached only if the timer was not cancelled first by verifyToken or onDestroyView.
            override fun onFinish() {
                userDidntGetToken()
            }
        }.start()
    }

    fun setupLogin() {
        binding.signUpLabel.text = "Login"
    }

    fun setupSignUp() {
        binding.signUpLabel.text = "Sign Up"
    }

    private fun bindViews() {
        // Tied to the view lifecycle so updates stop with the view. false shows the login label
        // and true shows the sign-up label.
        sharedModel.toShowSignUp().observe(viewLifecycleOwner, Observer {
            if (!it) {
                setupLogin()
            } else {
                setupSignUp()
            }
        })
        // The countdown starts as soon as the views are bound.
        setupCounter()
        binding.otp.addTextChangedListener(object : TextWatcher{
            // Only this callback does work. Clearing the field in onCodeSent also comes through
            // here and disables the button again.
            override fun afterTextChanged(s: Editable?) {
                s?.let {
                    // Blank text disables the button. Only exactly six characters enable
                    // it, and any other non-blank length disables it.
                    if (!it.isBlank()) {
                        if (it.length == 6) {
                            binding.continueOtp.background =
                                ContextCompat.getDrawable(context!!, R.drawable.onboarding_background_blue)
                            binding.continueOtp.isEnabled = true
                        } else {
                            binding.continueOtp.background =
                                ContextCompat.getDrawable(context!!, R.drawable.disabled_background_join_game)
                            binding.continueOtp.isEnabled = false
                        }
                    } else {
                        binding.continueOtp.background =
                            ContextCompat.getDrawable(context!!, R.drawable.disabled_background_join_game)
                        binding.continueOtp.isEnabled = false
                    }
                }
            }

            override fun beforeTextChanged(
                s: CharSequence?,
                start: Int,
                count: Int,
                after: Int
            ) {

            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {

            }

        })

        binding.continueOtp.setOnClickListener {
            verifyToken()
        }

        // Each option has a group and an icon with the same action. The event is logged after the
        // sign-up flow is started.
        binding.facebookGroup.setOnClickListener {
            facebookSignUp(binding.facebookDecoy)
            trackAltSignupMethod("facebook")
        }

        binding.facebook.setOnClickListener {
            facebookSignUp(binding.facebookDecoy)
            trackAltSignupMethod("facebook")
        }

        binding.twitterGroup.setOnClickListener {
            twitterSignUp()
            trackAltSignupMethod("twitter")
        }

        binding.twitter.setOnClickListener {
            twitterSignUp()
            trackAltSignupMethod("twitter")
        }

        binding.google.setOnClickListener {
            googleSignUp()
            trackAltSignupMethod("google")
        }

        binding.googleGroup.setOnClickListener {
            googleSignUp()
            trackAltSignupMethod("google")
        }

        binding.email.setOnClickListener {
            showSignUp(true)
            trackAltSignupMethod("email")
        }

        binding.emailGroup.setOnClickListener {
            showSignUp(true)
            trackAltSignupMethod("email")
        }

        // Closes this screen by popping the back stack. Nothing happens if the fragment has no
        // activity.
        binding.closeOnMore.setOnClickListener {
            activity?.supportFragmentManager?.popBackStack()
        }
    }

    /**
     * Runs when the countdown ends. It slides the options in and turns the countdown text into a
     * resend link. The !! throws if phoneNumber is null.
     */
    private fun userDidntGetToken() {
        hideSocialMedia(View.VISIBLE)
        binding.resendMessage.visibility = View.VISIBLE
        binding.countDownTimer.visibility = View.VISIBLE
        binding.countDownTimer.text = " Resend Code"
        binding.countDownTimer.setOnClickListener {
            resendOTP(phoneNumber!!)
        }
    }

    /**
     * Callback for doesUserExist. Only a non-null answer with status true and a non-blank token
     * takes the custom-token path. A null answer, a false status or a blank token all verify the
     * code on the device.
     */
    private fun doesPhoneExist(it: CheckPhoneNumber?) {
        if (it != null && it.status == true && !it.token.isNullOrBlank()) {
            signInWithToken(it.token!!)
        } else {
            verifyOTPWithClient(phoneNumber)
        }
    }

    /**
     * Signs in with the token from the server. On failure it removes the loading state and shows a
     * toast, leaving the user on this screen to retry.
     */
    private fun signInWithToken(it: String) {
        firebaseAuth.signInWithCustomToken(it)
            .addOnCompleteListener(object: OnCompleteListener<AuthResult> {
                override fun onComplete(authT: Task<AuthResult>) {
                    if (authT.isSuccessful) {
                        Timber.e("signInWithCustomToken:success")
                        val user = firebaseAuth.currentUser
                        // Passes the newly signed-in user and the phone number on to
                        // checkUserProfile.
                        checkUserProfile(user, null, null, false, phoneNumber, "phone", true)
                    } else {
                        Timber.e(authT.exception)
                        hideLoadingAuth()
                        Toast.makeText(context, "Authentication failed.",
                            Toast.LENGTH_SHORT).show()
                    }
                }
            })
    }

    /**
     * Runs on the continue button, which is enabled only for six characters. It hides the keyboard
     * and shows loading before the asynchronous check starts.
     */
    private fun verifyToken() {
        UIUtil.hideKeyboard(activity)
        track(TQAnalytics.OTP_CONTINUE)
        showLoading("Verifying...")
        Timber.e("Here %s %s ", verificationID, phoneNumber)
        if (verificationID != null && phoneNumber != null) {
            // doesPhoneExist receives the result, so the flow continues only when the view model
            // invokes the callback.
            profileViewModel.doesUserExist(phoneNumber!!, verificationID!!, binding.otp.text.toString(), ::doesPhoneExist)
        } else {
            hideLoadingAuth()
            Toast.makeText(context, "Authentication failed.",
                Toast.LENGTH_SHORT).show()
        }
        // Cancelled in both branches so the resend link cannot appear during verification. The
        // countdown text stays frozen at its last value.
        countDownTimer?.cancel()
    }

    /**
     * Builds a credential from the latest verification ID and the typed code. When verificationID
     * is null, nothing runs.
     */
    private fun verifyOTPWithClient(phoneNumber: String?) {
        verificationID?.let { verId->
            val credential = PhoneAuthProvider.getCredential(verId, binding.otp.text.toString())
            signInWithPhoneAuthCredential(credential, phoneNumber)
        }
    }

    /**
     * Starts a new phone verification for the same number. Its callbacks decide whether the user
     * signs in at once or gets a fresh code.
     */
    private fun resendOTP(phoneNumber: String) {
        showLoading("Resending OTP...")
        val callbacks = object :
            PhoneAuthProvider.OnVerificationStateChangedCallbacks() {
            // Verification finished without a typed code, so sign-in goes straight ahead with the
            // credential provided.
            override fun onVerificationCompleted(credential: PhoneAuthCredential) {
                signInWithPhoneAuthCredential(credential, phoneNumber)
            }

            override fun onVerificationFailed(e: FirebaseException) {
                hideLoadingAuth()
                if (e is FirebaseAuthInvalidCredentialsException) {
                    Timber.e("Invalid request")
                } else if (e is FirebaseTooManyRequestsException) {
                    Timber.e("Quota exhausted")
                }
                Timber.e(e)
                // Show a message and update the UI
                hideLoadingAuth()
                Toast.makeText(context, "Unable to verify the phone number", Toast.LENGTH_SHORT).show()
            }

            // Stores the new verification ID so the next verifyToken checks against it, then
            // resets the input.
            override fun onCodeSent(
                verificationId: String,
                token: PhoneAuthProvider.ForceResendingToken
            ) {
                Timber.e("onCodeSent:$verificationId")
                verificationID = verificationId
                hideLoadingAuth()
                Toast.makeText(context, "OTP Resent", Toast.LENGTH_SHORT).show()
                // Clearing the field passes through the TextWatcher, which disables the continue
                // button.
                binding.otp.setText("")
                // firstTime is already false, so this call slides the options back out as the new
                // countdown starts.
                setupCounter()
            }
        }

        // Uses a 60-second timeout and binds the callbacks to the activity. The !! throws if the
        // fragment is detached.
        PhoneAuthProvider.getInstance().verifyPhoneNumber(
            phoneNumber, // Phone number to verify
            60, // Timeout duration
            TimeUnit.SECONDS, // Unit of timeout
            activity!!, // Activity (for callback binding)
            callbacks
        )
        // Logged as soon as the request is made, before any callback reports success or failure.
        track(TQAnalytics.RESEND_CODE)
    }

    private fun track(event: String) {
        // A null phoneNumber is logged as the string "null" because of toString.
        val params =
            mapOf(Pair("phoneNumber", phoneNumber.toString()))
        // Without a context, for example after detaching, the event is dropped.
        context?.let { TQAnalytics.with(it).logEvent(event, params) }
    }

    private fun trackAltSignupMethod(method: String) {
        // Records a switch from phone sign-up to the chosen method, such as "google".
        val params = mapOf(Pair("old", "phoneNumber"), Pair("new", method))
        context?.let {
            TQAnalytics.with(it).logEvent(TQAnalytics.ALT_SIGNUP_METHOD, params)
        }
    }
}
