/*
 * Runs the onboarding screen where a user signs up or signs in by phone, email link, Google,
 * Facebook or Twitter, as a fragment on Authentication, which supplies the sign-in calls and
 * sharedModel. A LiveData flag from the shared model picks login or sign-up wording. The
 * phoneActive and twitterShowing flags pick which input panel is visible and what the main button
 * submits. Text watchers and the country picker enable the button only while the visible input
 * passes its check, and the button then passes the email, or the number with its dial code in
 * front, to the inherited call. Analytics events record each attempt and how long the page was
 * shown, timed from onStart to onStop or from onResume to onPause depending on API level.
 */
package com.galnolio.playtq.onboarding.views

import android.animation.Animator
import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.graphics.Typeface
import android.os.Build
import android.os.Bundle
import android.os.Handler
import android.text.Editable
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.TextPaint
import android.text.TextWatcher
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.text.style.StyleSpan
import android.util.Patterns
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.core.content.ContextCompat
import androidx.lifecycle.Observer

import com.galnolio.playtq.R
import com.galnolio.playtq.databinding.OnboardingSignUpBinding
import com.galnolio.playtq.onboarding.util.Util
import com.galnolio.playtq.onboarding.views.dialog.Country
import com.galnolio.playtq.onboarding.views.dialog.CountryPicker
import com.galnolio.playtq.utils.Prefs
import com.galnolio.playtq.utils.TQAnalytics

import io.michaelrocks.libphonenumber.android.PhoneNumberUtil

import net.yslibrary.android.keyboardvisibilityevent.util.UIUtil

import timber.log.Timber

/**
 * Screen state lives in isLogin, phoneActive, twitterShowing and countryCode. The listeners in
 * initViewActions need the binding, so they are attached only after onCreateView has inflated it.
 */
class SignUp : Authentication() {

    companion object {
        const val TAG = "SignUpScreen"
        /**
         * Key read from arguments in onActivityCreated; the fragment must have an arguments
         * bundle, since it is unwrapped with !!.
         */
        val SHOW_EMAIL = "show_email"
        val PHONE_NUMBER = "phone_number"
        val OTP_VERIFICATION_ID = "otp_verification"


        /**
         * Method names sent as the SignupMethod property by trackSignUp.
         */
        const val EMAIL = "email"
        const val PHONE = "phone"
        const val TWITTER = "twitter"
        const val GOOGLE = "google"
        const val FACEBOOK = "facebook"

        const val TO_LOGIN = "to_login"
    }

    /**
     * Set in onCreateView; any use before that throws UninitializedPropertyAccessException.
     */
    private lateinit var binding: OnboardingSignUpBinding
    /**
     * A new picker is kept here on every tap of the country selector, so countrySelected can
     * dismiss it.
     */
    var countryPicker: CountryPicker? = null
    /**
     * Text of the launching intent's data, or null only when the activity has no intent.
     */
    private var emailLink : String? = null
    /**
     * True while login wording is shown; it switches analytics events between their sign-in and
     * sign-up kinds.
     */
    private var isLogin = false
    /**
     * Milliseconds when the page became visible; trackPageView subtracts it to report a duration.
     */
    private var trackingStartTime  = 0L

    private val handler = Handler()

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {

        binding = OnboardingSignUpBinding.inflate(inflater, container, false)

        return binding.root
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        if (activity?.intent != null) {
            // intent.data may be null, and Kotlin's nullable toString then yields the text "null",
            // which is why onActivityCreated checks for that string as well as a real null.
            emailLink = activity?.intent?.data.toString()
        }
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)

        // LiveData delivers only while the view lifecycle is started. Each value rebuilds the
        // labels and the switch link, false for login and true for sign-up, and logs a page view.
        sharedModel.toShowSignUp().observe(viewLifecycleOwner, Observer<Boolean> { toShowSignUp ->
            if(!toShowSignUp) setupLogin() else setupSignUp()
        })

        arguments!!.getBoolean(SHOW_EMAIL, false)
        Timber.e("Email link is %s ", emailLink)
        // A link is verified only when an email was saved earlier in Prefs; with no saved email
        // only the phoneActive flag is cleared, so the main button submits by email link.
        if(emailLink != null && emailLink != "null") {
            val email = Prefs.with(this.context!!).authEmail
            if (email.isEmpty()) {
                phoneActive = false
            } else {
                verifyEmailLink(email, emailLink!!)
            }
        }

        // Listeners and the default country are set up after the link check, on views already
        // inflated.
        initViewActions()
    }

    /**
     * Removes both the Twitter sign-up button and the data view from the layout; the twitter,
     * email and emailGroup handlers call it when they leave the Twitter state.
     */
    private fun hideTwitter(){
         binding.data.visibility = View.GONE
         binding.twitterSignUp.visibility = View.GONE

    }
    private fun initViewActions(){

        // Each provider has a group listener and an icon listener that do the same work. Focus is
        // cleared from both text fields first, so neither keeps it while the provider flow starts.
        binding.googleGroup.setOnClickListener {
            binding.phone.clearFocus()
            binding.emailAddress.clearFocus()
            googleSignUp()
            trackSignUp(GOOGLE)
        }

        binding.google.setOnClickListener {
            binding.phone.clearFocus()
            binding.emailAddress.clearFocus()
            googleSignUp()
            trackSignUp(GOOGLE)
        }

        binding.facebook.setOnClickListener {
            binding.phone.clearFocus()
            binding.emailAddress.clearFocus()
            facebookSignUp(binding.facebookDecoy)
            trackSignUp(FACEBOOK)
        }

        binding.facebookGroup.setOnClickListener {
            binding.phone.clearFocus()
            binding.emailAddress.clearFocus()
            facebookSignUp(binding.facebookDecoy)
            trackSignUp(FACEBOOK)
        }

        binding.twitter.setOnClickListener {
            binding.phone.clearFocus()
            binding.emailAddress.clearFocus()
            // While twitterShowing is true, the Twitter icon does not start Twitter sign-up: it
            // swaps to the phone panel, hides the Twitter button and resets the icon and label.
            // Once the flag is false, a tap starts twitterSignUp and logs the attempt.
            if(twitterShowing){
                updateViewToPhone()
                hideTwitter()
                twitterShowing = false
                binding.twitterLabel.text = getString(R.string.twitter)
                binding.twitter.setImageDrawable(ContextCompat.getDrawable(context!!, R.drawable.ic_onboarding_with_twitter))
            } else{
                twitterSignUp()
                trackSignUp(TWITTER)
            }
        }

        binding.twitterGroup.setOnClickListener {
            binding.phone.clearFocus()
            binding.emailAddress.clearFocus()
            if(twitterShowing) {
                updateViewToPhone()
                hideTwitter()
                twitterShowing = false
                binding.twitter.setImageDrawable(
                    ContextCompat.getDrawable(
                        context!!,
                        R.drawable.ic_onboarding_with_twitter
                    )
                )
                binding.twitterLabel.text = getString(R.string.twitter)
            }else{
                twitterSignUp()
                trackSignUp(TWITTER)
            }
        }

        // The dedicated Twitter sign-up button starts Twitter sign-up whatever twitterShowing
        // holds.
        binding.twitterSignUp.setOnClickListener {
            binding.phone.clearFocus()
            binding.emailAddress.clearFocus()
            twitterSignUp()
            trackSignUp(TWITTER)

        }

        // Choosing email leaves the Twitter state and then toggles between the email and phone
        // panels through emailSignUp.
        binding.emailGroup.setOnClickListener {
            binding.phone.clearFocus()
            twitterShowing = false
            binding.twitterLabel.text = getString(R.string.twitter)
            binding.twitter.setImageDrawable(ContextCompat.getDrawable(context!!, R.drawable.ic_onboarding_with_twitter))

            hideTwitter()
            emailSignUp()
        }

        binding.email.setOnClickListener {
            binding.phone.clearFocus()
            twitterShowing = false
            hideTwitter()
            binding.twitterLabel.text = getString(R.string.twitter)
            binding.twitter.setImageDrawable(ContextCompat.getDrawable(context!!, R.drawable.ic_onboarding_with_twitter))

            emailSignUp()
        }


        // Runs after every edit of the email field, so the main button is blue and enabled only
        // while the text matches the email pattern.
        binding.emailAddress.addTextChangedListener(object: TextWatcher{
            override fun afterTextChanged(s: Editable?) {
                // Blank input disables the button and returns early.
                if(s == null || s.isBlank()) { checkIfEmailIsValid(); return }

                if(isEmailValid(s.toString())){
                      binding.signUp.background = ContextCompat.getDrawable(context!!, R.drawable.onboarding_background_blue)
                    binding.signUp.isEnabled = true
                }else{
                    binding.signUp.background = ContextCompat.getDrawable(context!!, R.drawable.disabled_background_join_game)
                    binding.signUp.isEnabled = false
                }
            }

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            }

        })

        binding.phone.addTextChangedListener(object : TextWatcher{
            override fun afterTextChanged(s: Editable?) {
                // Validity depends on countryCode at the time of typing. Picking a new country
                // re-runs the check through countrySelected. Blank input disables the button.
                if(s == null || s.isBlank()) {
                    binding.signUp.background = ContextCompat.getDrawable(context!!, R.drawable.disabled_background_join_game)
                    binding.signUp.isEnabled = false
                    return
                }
                val valid = Util.isPhoneNumberValid(s.toString(), countryCode)
                // A null result from Util counts as invalid.
                if(valid != null && valid.valid){
                    binding.signUp.background = ContextCompat.getDrawable(context!!, R.drawable.onboarding_background_blue)
                    binding.signUp.isEnabled = true
                }else{
                    binding.signUp.background = ContextCompat.getDrawable(context!!, R.drawable.disabled_background_join_game)
                    binding.signUp.isEnabled = false
                }

            }

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            }

        })

        // phoneActive decides what is submitted: the email text goes to the email-link flow,
        // otherwise the number is built from countryCode and the typed digits.
        binding.signUp.setOnClickListener{
            UIUtil.hideKeyboard(activity)
            if(!phoneActive){
                signUpWithEmailLink(binding.emailAddress.text.toString())
                trackSignUp(EMAIL)


            }else{
                var number  = countryCode + binding.phone.text.toString()
                // Example: with countryCode "+234" and typed "08031234567", the joined
                // "+23408031234567" starts with "+2340", so the first typed digit is dropped,
                // giving "+2348031234567". The comparison ignores case.
                if(number.startsWith("+2340", true)){
                    //remove the leading 0 after the country code
                    number = countryCode + binding.phone.text.toString().substring(1)
                }
                trackSignUp(PHONE)
                signUpWithPhoneNumber(number)
            }
        }

        binding.countryPickerEdit.setOnClickListener {
            // The picker's callback hands the chosen Country to countrySelected, which also
            // dismisses it.
            countryPicker = CountryPicker(context!!, { country ->
                countrySelected(country)
            })

            countryPicker?.show()
        }

        // Runs last so a dial code is set and shown before the user can type a number.
        setDefaultCountry()

    }

    /**
     * Logs an attempt event with the method as SignupMethod, as sign-in or sign-up according to
     * isLogin; with no context nothing is logged.
     */
    private fun trackSignUp(signupMethod : String){
        context?.let {
            val props = mapOf("SignupMethod" to signupMethod)
                if(!isLogin)
                    TQAnalytics.with(it).logEvent(TQAnalytics.SIGNUP_ATTEMPTED, props)
                else
                    TQAnalytics.with(it).logEvent(TQAnalytics.SIGN_IN_ATTEMPTED, props)
        }
    }

    /**
     * Dial code put in front of the typed number and passed to the phone check; starts as "+234"
     * and is replaced by setDefaultCountry or countrySelected.
     */
    var countryCode = "+234"
    private fun setDefaultCountry(){
        // If no user country is found, the region is null, and libphonenumber reports code 0 for
        // an unknown region, in which case the default code is kept.
        val countryCodeString = Util.getUserCountry(context!!)?.toUpperCase()
        val phoneUtil = PhoneNumberUtil.createInstance(context)
        val regionDialCode = phoneUtil.getCountryCodeForRegion(countryCodeString)
        if(regionDialCode == 0) { binding.code.text = countryCode; return }
        // Example: region "NG" gives 234, so countryCode becomes "+234" and the label reads "NG
        // +234".
        countryCode = "+" + regionDialCode.toString()
        binding.code.text = "$countryCodeString $countryCode"
    }

    /**
     * Public so the CountryPicker callback can reach it. Focus moves to the phone field once the
     * picker closes, so the user can keep typing.
     */
    fun countrySelected(country : Country){
        countryPicker?.dismiss()
        binding.phone.requestFocus()
        // A country without a dial code falls back to the initial "+234", and the label shows the
        // code actually used.
        countryCode = country.dialCode ?: "+234"
        binding.code.text ="${country.code} $countryCode"
        checkIfPhoneIsValid()
    }

    /**
     * Uses the platform Patterns.EMAIL_ADDRESS regex and requires the whole text to match, not a
     * part of it.
     */
    fun isEmailValid(email: String): Boolean {
        return Patterns.EMAIL_ADDRESS.matcher(email).matches()
    }

    /**
     * Acts as a toggle: from the phone panel it shows email, and from email it goes back to phone.
     */
    private fun emailSignUp() {
        if(phoneActive){
            updateViewToEmail()

        } else{
           updateViewToPhone()
        }
    }

    /**
     * Starts true, so the phone panel is the default input and the main button submits a phone
     * number.
     */
    private var phoneActive = true
    /**
     * Starts true, which makes the Twitter icon a way back to the phone panel until the user
     * leaves the Twitter state.
     */
    private var twitterShowing = true

    private fun updateViewToEmail(){
        // The button state is recomputed from the email field, because the current state came from
        // the phone check.
        checkIfEmailIsValid()
        phoneActive = false

        // The email button now offers the way back, so it shows the phone icon and label.
        binding.email.setImageDrawable(ContextCompat.getDrawable(context!!, R.drawable.ic_onboarding_phone))
        binding.emailLabel.text = "Phone"

        binding.phoneLabel.visibility = View.VISIBLE
        binding.phoneLabel.text = getString(R.string.email_address)
        binding.emailAddress.visibility = View.VISIBLE
        // INVISIBLE rather than GONE keeps the phone field's space in the layout, so the email
        // field takes its place without shifting other views.
        binding.phone.visibility = View.INVISIBLE

        binding.signUp.visibility = View.VISIBLE

        binding.countrySelector.visibility = View.GONE
        binding.verificationLabel.text = getString(R.string.verification_email)

        if(isLogin)
            binding.signUp.text = getString(R.string.sign_in_email)
        else
            binding.signUp.text =  getString(R.string.sign_up_email)

        fadeInViews(binding.emailAddress, binding.phoneLabel, binding.verificationLabel, binding.signUp)
    }

    private fun checkIfEmailIsValid() {
         if(isEmailValid(binding.emailAddress.text.toString())){
             binding.signUp.background = ContextCompat.getDrawable(context!!, R.drawable.onboarding_background_blue)
             binding.signUp.isEnabled = true
         }else{
             binding.signUp.background = ContextCompat.getDrawable(context!!, R.drawable.disabled_background_join_game)
             binding.signUp.isEnabled = false
         }
    }

    private fun updateViewToPhone(){
        // Recomputes the button state from the phone text and the current countryCode before the
        // phone panel is shown.
        checkIfPhoneIsValid()

        phoneActive = true

        binding.email.setImageDrawable(ContextCompat.getDrawable(context!!, R.drawable.ic_onboarding_with_email))
        binding.emailLabel.text = getString(R.string.email)

        binding.emailAddress.visibility = View.INVISIBLE
        binding.phone.visibility = View.VISIBLE
        binding.phoneLabel.visibility = View.VISIBLE
        binding.countrySelector.visibility = View.VISIBLE
        binding.signUp.visibility = View.VISIBLE
        binding.verificationLabel.visibility = View.VISIBLE
        binding.phoneLabel.text = getString(R.string.phone_number)
        binding.verificationLabel.text = getString(R.string.verification_sms)
        binding.signUp.text =  getString(R.string.sign_up_phone)
        if(isLogin)
            binding.signUp.text = getString(R.string.sign_in_phone)
        else
            binding.signUp.text =  getString(R.string.sign_up_phone)

        // The phone field, its label and every part of the country selector fade in together.
        val views = arrayOf<View>(
            binding.phone,
            binding.phoneLabel,
            binding.code,
            binding.countryPickerEdit,
            binding.dropDown,
            binding.seperator,
            binding.verificationLabel,
            binding.signUp
        )
        fadeInViews(*views)
    }

    /**
     * Same rules as the phone text watcher, but it reads the field directly, so it can run when
     * the country or panel changes without any edit.
     */
    private fun checkIfPhoneIsValid() {
        val valid = Util.isPhoneNumberValid(binding.phone.text.toString(), countryCode)
        if(valid != null && valid.valid){
            binding.signUp.background = ContextCompat.getDrawable(context!!, R.drawable.onboarding_background_blue)
            binding.signUp.isEnabled = true
        }else{
            binding.signUp.background = ContextCompat.getDrawable(context!!, R.drawable.disabled_background_join_game)
            binding.signUp.isEnabled = false
        }
    }



    /**
     * Builds one alpha animator from 0 to 1 per view and plays them all at once over 500 ms; each
     * view turns fully transparent when the set starts.
     */
    private fun fadeInViews(vararg views: View){
        val animatorSet = AnimatorSet()
        val animators = ArrayList<Animator>()

        for(view in views){
            val viewAnimator = ObjectAnimator.ofFloat(view, View.ALPHA, 0F, 1F)
            animators.add(viewAnimator)
        }

        animatorSet.playTogether(animators)
        animatorSet.duration = 500
        animatorSet.start()
    }

    /**
     * Called by the shared-model observer and by the link in the sign-up text. The page view it
     * logs measures from trackingStartTime, which it does not reset.
     */
    private fun setupLogin(){
        isLogin = true
        trackPageView()

        binding.signUpLabel.text = getString(R.string.log_in_label)
        if(phoneActive)
            binding.signUp.text = "Sign in with Phone"
        else
            binding.signUp.text = "Sign in with Email"
        binding.buttonTwitterLabel.text = "Sign in with Twitter"

        val spannableString  = SpannableStringBuilder("Don't have an account?${' '}${"Sign Up Instead"}")
        // "Don't have an account?" is 22 characters, so bold starts at index 22 (the space) and
        // runs to the end, while the link starts at 23, on "Sign Up Instead".
        spannableString.setSpan(StyleSpan(Typeface.BOLD), 22, spannableString.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)

        // Tapping the link calls setupSignUp, so the two setups flip the wording back and forth
        // without touching the shared model.
        spannableString.setSpan(object : ClickableSpan() {

            override fun onClick(textView: View) {
                setupSignUp()
            }

            // Removes the default link underline and colours the link blue; this needs an attached
            // context.
            override fun updateDrawState(ds: TextPaint) {
                ds.isUnderlineText = false
                ds.setColor(context!!.resources.getColor(R.color.default_blue))
            }
        }, 23, spannableString.length, 0)

        // LinkMovementMethod is needed for the ClickableSpan to receive taps.
        binding.alreadyHaveAnAccount.movementMethod = LinkMovementMethod.getInstance()
        binding.alreadyHaveAnAccount.text = spannableString
    }

    private fun setupSignUp(){
        isLogin = false
        trackPageView()

        binding.signUpLabel.text = getString(R.string.sign_up_label)
        if(phoneActive)
            binding.signUp.text = "Sign up with Phone"
        else
            binding.signUp.text = "Sign up with Email"
        binding.buttonTwitterLabel.text = "Sign up with Twitter"

        val spannableString  = SpannableStringBuilder("Already have an account?${' '}${"Login Instead"}")
        // "Already have an account?" is 24 characters, so bold starts at 24 and the link at 25, on
        // "Login Instead".
        spannableString.setSpan(StyleSpan(Typeface.BOLD), 24, spannableString.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)

        spannableString.setSpan(object : ClickableSpan() {

            override fun onClick(textView: View) {
                setupLogin()
            }

            override fun updateDrawState(ds: TextPaint) {
                ds.isUnderlineText = false
                ds.setColor(context!!.resources.getColor(R.color.default_blue))
            }
        }, 25, spannableString.length, 0)

        binding.alreadyHaveAnAccount.movementMethod = LinkMovementMethod.getInstance()
        binding.alreadyHaveAnAccount.text = spannableString
    }

    private fun trackPageView(){
        // twitterShowing wins: until the user leaves the Twitter state, the method is reported as
        // twitter even while the phone panel is shown.
        val provider = if(twitterShowing) "twitter" else if(phoneActive) "phone" else "email"
        // Example: if the page became visible at 10,000 ms and this runs at 25,000 ms, the
        // duration is 15,000 ms.
        val extras = mapOf("SignupMethod" to provider, "duration" to ( System.currentTimeMillis() - trackingStartTime))
        context?.let {
            if(isLogin)
                TQAnalytics.with(it).logEvent(TQAnalytics.SIGN_IN_PAGEVIEW, extras)
            else
                TQAnalytics.with(it).logEvent(TQAnalytics.SIGNUP_PAGEVIEW, extras)
        }
    }

    override fun onStart() {
        super.onStart()
        // Above API level M the visible period runs from onStart to onStop, and at M and below
        // from onResume to onPause. Each start has a matching end under the same condition, so
        // only one pair is active on a device.
        if(Build.VERSION.SDK_INT > Build.VERSION_CODES.M)
            trackingStartTime = System.currentTimeMillis()
    }

    override fun onResume() {
        super.onResume()
        if(Build.VERSION.SDK_INT <= Build.VERSION_CODES.M)
            trackingStartTime = System.currentTimeMillis()
    }

    override fun onPause() {
        super.onPause()
        if(Build.VERSION.SDK_INT <= Build.VERSION_CODES.M){
            trackPageView()
        }
    }

    override fun onStop() {
        super.onStop()
        if(Build.VERSION.SDK_INT > Build.VERSION_CODES.M){
            trackPageView()
        }
    }


    override fun onDestroy() {
        super.onDestroy()
        // Passing null removes every pending callback and message posted to handler, so none runs
        // after the fragment is destroyed.
        handler.removeCallbacksAndMessages(null)
    }



}
