/*
 * Signs a user in to Firebase through Google, Facebook, Twitter, a phone OTP or an email link,
 * then routes them to the right onboarding screen. Each entry point shows the shared progress
 * dialog, obtains a provider credential, signs in with Firebase and hands the resulting
 * FirebaseUser to checkUserProfile; the failure paths dismiss the dialog and show a toast.
 * checkUserProfile caches profile fields in Prefs and looks the user up through profileViewModel.
 * A found record is routed by homeScreen to the home activity, the interest picker or profile
 * creation; a missing record is created and the interest picker is opened. Google and Facebook
 * results come back through onActivityResult, while phone verification stores the verification id
 * and number in fields that showOTPScreen later reads.
 */
package com.galnolio.playtq.onboarding.views

import android.app.ProgressDialog
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.widget.Toast
import androidx.core.os.bundleOf
import androidx.lifecycle.Observer
import com.galnolio.playtq.R
import com.galnolio.playtq.feed.view.MainActivity
import com.galnolio.playtq.models.User
import com.galnolio.playtq.utils.DeepLinkData
import com.galnolio.playtq.utils.Prefs
import com.galnolio.playtq.utils.TQAnalytics
import com.galnolio.playtq.views.fragments.BaseScreen
import com.facebook.AccessToken
import com.facebook.CallbackManager
import com.facebook.FacebookCallback
import com.facebook.FacebookException
import com.facebook.login.LoginManager
import com.facebook.login.LoginResult
import com.facebook.login.widget.LoginButton
import com.google.android.gms.auth.api.signin.GoogleSignIn
import com.google.android.gms.auth.api.signin.GoogleSignInAccount
import com.google.android.gms.auth.api.signin.GoogleSignInClient
import com.google.android.gms.auth.api.signin.GoogleSignInOptions
import com.google.android.gms.common.api.ApiException
import com.google.android.gms.tasks.OnCompleteListener
import com.google.firebase.FirebaseException
import com.google.firebase.FirebaseTooManyRequestsException
import com.google.firebase.auth.ActionCodeSettings
import com.google.firebase.auth.FacebookAuthProvider
import com.google.firebase.auth.FirebaseAuth
import com.google.firebase.auth.FirebaseAuthInvalidCredentialsException
import com.google.firebase.auth.FirebaseAuthUserCollisionException
import com.google.firebase.auth.FirebaseUser
import com.google.firebase.auth.GoogleAuthProvider
import com.google.firebase.auth.OAuthProvider
import com.google.firebase.auth.PhoneAuthCredential
import com.google.firebase.auth.PhoneAuthProvider
import com.google.gson.Gson
import net.yslibrary.android.keyboardvisibilityevent.util.UIUtil
import timber.log.Timber
import java.util.Arrays
import java.util.concurrent.TimeUnit

/**
 * Base for onboarding fragments that need sign-in; subclasses call the public entry points from
 * their own UI, and every flow ends in checkUserProfile.
 */
abstract class Authentication : BaseScreen() {

    /**
     * Set in onCreate, so googleSignUp must not run before the fragment has been created.
     */
    private lateinit var mGoogleSignInClient: GoogleSignInClient
    val firebaseAuth by lazy { FirebaseAuth.getInstance() }
    /**
     * Created lazily from the fragment's context on first use, so showLoading and hideLoadingAuth
     * need the fragment to be attached.
     */
    private val progress by lazy { ProgressDialog(context) }
    /**
     * The same instance must receive Facebook activity results in onActivityResult for the
     * registered FacebookCallback to fire.
     */
    private val callbackManager: CallbackManager by lazy { CallbackManager.Factory.create() }
    private val provider by lazy { OAuthProvider.newBuilder("twitter.com") }
    /**
     * Remembered by checkUserProfile so that showInterestPicker, which takes no arguments, can tag
     * its analytics event with the method that was used.
     */
    private var signUpMethod = ""

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The ID token is requested because firebaseAuthWithGoogle builds the Firebase credential
        // from acct.idToken; without it that token would be missing.
        val gso = GoogleSignInOptions.Builder(GoogleSignInOptions.DEFAULT_SIGN_IN)
            .requestIdToken(getString(R.string.default_web_client_id))
            .requestEmail()
            .build()
        // Build a GoogleSignInClient with the options specified by gso.
        mGoogleSignInClient = GoogleSignIn.getClient(context!!, gso)
    }


    /**
     * Request code that marks the Google sign-in result; onActivityResult sends every other
     * request code to the Facebook callback manager.
     */
    private val G_SIGN_IN = 77

    /**
     * Adds SignUp on top of the onboarding host without a back-stack entry, passing the email flag
     * through its arguments.
     */
    fun showSignUp(email: Boolean) {
        val signUp = SignUp()
        val args = bundleOf(SignUp.SHOW_EMAIL to email)
        signUp.arguments = args

        activity?.supportFragmentManager?.beginTransaction()?.add(R.id.onboarding_host, signUp, "SignUpScreen")
            ?.commit()
    }

    /**
     * The progress dialog stays up until onActivityResult, firebaseAuthWithGoogle or
     * checkUserProfile dismisses it.
     */
    fun googleSignUp() {
        UIUtil.hideKeyboard(activity)
        showLoading("Just a sec...")
        val signInIntent = mGoogleSignInClient.signInIntent
        startActivityForResult(signInIntent, G_SIGN_IN)
    }

    /**
     * Filled by onCodeSent; showOTPScreen passes it to OTPEntry, so it must be set before that
     * screen opens.
     */
    private var storedPhoneVerificationId: String? = null
    /**
     * Kept so that showOTPScreen can hand the number to OTPEntry together with the verification
     * id.
     */
    private var phoneNumber: String? = null
    /**
     * Finishes a phone sign-in from a credential, either one produced automatically in
     * onVerificationCompleted or one supplied by a caller, and forwards the number so saveUser can
     * store it for a new user.
     */
    fun signInWithPhoneAuthCredential(credential: PhoneAuthCredential, phoneNumber: String?) {
        firebaseAuth.signInWithCredential(credential)
            .addOnCompleteListener(
                OnCompleteListener {
                    if (it.isSuccessful) {
                        Timber.d("signInWithCredential:success")
                        val user = it.result?.user
                        //update ui with success
                        checkUserProfile(user, method = "phone", phoneNumber = phoneNumber)
                    } else {
                        // Invalid-credential failures get their own toast; every other failure
                        // gets the generic one, and the dialog is dismissed in both cases.
                        Timber.e(it.exception)
                        // Sign in failed, display a message and update the UI
                        if (it.exception is FirebaseAuthInvalidCredentialsException) {
                            // The verification code entered was invalid
                            hideLoadingAuth()
                            Toast.makeText(context, "Invalid code supplied", Toast.LENGTH_SHORT).show()
                        } else {
                            hideLoadingAuth()
                            Toast.makeText(context, "Authentication Failed.", Toast.LENGTH_SHORT).show()
                        }
                    }
                }
            )
    }


    /**
     * Routes results by request code: G_SIGN_IN goes to the Google path, and everything else is
     * handed to the Facebook CallbackManager.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (requestCode == G_SIGN_IN) {
            // The Task returned from this call is always completed, no need to attach
            // a listener.
            val task = GoogleSignIn.getSignedInAccountFromIntent(data)
            // getResult throws ApiException when Google sign-in failed or was cancelled, and the
            // catch block dismisses the dialog and shows a toast.
            try {
                val account = task.getResult(ApiException::class.java)
                firebaseAuthWithGoogle(account)
            } catch (e: ApiException) {
                hideLoadingAuth()
                Timber.e(e)
                // The ApiException status code indicates the detailed failure reason.
                // Please refer to the GoogleSignInStatusCodes class reference for more information.
                Toast.makeText(context, "Unable to log in with google.", Toast.LENGTH_SHORT).show()
            }
        } else {
            // Pass the activity result back to the Facebook SDK
            callbackManager.onActivityResult(requestCode, resultCode, data)
        }
    }


    /**
     * A null account counts as a failure and ends with the generic toast.
     */
    private fun firebaseAuthWithGoogle(acct: GoogleSignInAccount?) {
        if (acct != null) {
            // Only the ID token is passed; the access-token argument is null.
            val credential = GoogleAuthProvider.getCredential(acct.idToken, null)
            firebaseAuth.signInWithCredential(credential)
                .addOnCompleteListener { task ->
                    if (task.isSuccessful) {
                        // Sign in success, update UI with the signed-in user's information
                        val user = firebaseAuth.currentUser
                        checkUserProfile(user, method = "google")
                    } else {
                        // If sign in fails, display a message to the user.
                        hideLoadingAuth()
                        // If the task failed without an exception the dialog is still dismissed,
                        // but no toast is shown.
                        if (task.exception != null) {
                            if (task.exception is FirebaseAuthUserCollisionException) {
                                Toast.makeText(context, "An account already exist with this email address.", Toast.LENGTH_LONG)
                                    .show()

                            } else Toast.makeText(context, "Authentication Failed.", Toast.LENGTH_SHORT).show()
                        }
                    }
                }
        } else {
            hideLoadingAuth()
            Toast.makeText(context, "Authentication Failed.", Toast.LENGTH_SHORT).show()
        }
    }

    /**
     * Shows the dialog, sets the read permissions on the button, binds it to this fragment and
     * starts the login; the result reaches the callback below through onActivityResult and
     * callbackManager.
     */
    fun facebookSignUp(view: LoginButton) {
        showLoading("Just a sec...")
        UIUtil.hideKeyboard(activity)
        view.performClick()
        // If you are using in a fragment, call loginButton.setFragment(this);
        view.setPermissions("email", "public_profile")
        view.setFragment(this)
        LoginManager.getInstance().logInWithReadPermissions(this, Arrays.asList("public_profile", "email")
        )
        // Success passes the access token on to Firebase; cancel and error only dismiss the dialog
        // and log.
        LoginManager.getInstance().registerCallback(
            callbackManager,
            object : FacebookCallback<LoginResult?> {
                override fun onSuccess(loginResult: LoginResult?) {
                    Timber.e("facebook:onSuccess: ${loginResult.toString()}?")
                    handleFacebookAccessToken(loginResult?.accessToken ?: throw NullPointerException())
                }

                override fun onCancel() {
                    Timber.e("facebook:Cancel")
                    hideLoadingAuth()
                }

                override fun onError(exception: FacebookException) {
                    Timber.e(exception)
                    hideLoadingAuth()
                }
            }
        )
    }

    /**
     * A task exception is checked first and returns early with a collision-specific or generic
     * toast, so the isSuccessful branch below only runs when there is no exception.
     */
    private fun handleFacebookAccessToken(token: AccessToken) {
        val credential = FacebookAuthProvider.getCredential(token.token)
        firebaseAuth.signInWithCredential(credential)
            .addOnCompleteListener { task ->
                if (task.exception != null) {
                    hideLoadingAuth()
                    if (task.exception is FirebaseAuthUserCollisionException) {
                        Toast.makeText(context, "An account already exist with this email address.", Toast.LENGTH_LONG)
                            .show()
                    } else {
                        Toast.makeText(context, "Authentication Failed.", Toast.LENGTH_SHORT).show()
                    }
                    return@addOnCompleteListener
                }
                // On success a toast is shown and the dialog is left up for checkUserProfile,
                // which dismisses it once the profile lookup answers.
                if (task.isSuccessful) {
                    // Sign in success, update UI with the signed-in user's information
                    Toast.makeText(context, "Facebook Authentication success.", Toast.LENGTH_SHORT).show()
                    val user = firebaseAuth.currentUser

                    //update ui with success
                    checkUserProfile(user, method = "facebook")

                } else {
                    // If sign in fails, display a message to the user.
                    hideLoadingAuth()
                    Toast.makeText(context, "Authentication Failed.", Toast.LENGTH_SHORT).show()
                }
            }
    }

    /**
     * Uses OAuthProvider for "twitter.com"; both branches share the same success and failure
     * handling.
     */
    fun twitterSignUp() {
        showLoading("Just a sec...")
        val pendingAuthResult = firebaseAuth.pendingAuthResult
        // A sign-in started earlier may still be pending; if so, its result is taken here instead
        // of launching a new provider flow.
        if (pendingAuthResult != null) {
            pendingAuthResult
                .addOnSuccessListener {
                    // User is signed in.
                    // IdP data available in
                    // authResult.getAdditionalUserInfo().getProfile().
                    val username = it.additionalUserInfo?.profile?.get("screen_name")
                    // The profile map's values are converted with toString before being passed,
                    // and checkUserProfile stores them in Prefs only for the "twitter" method.
                    val email = it.additionalUserInfo?.profile?.get("email")
                    checkUserProfile(it.user, username.toString(), email.toString(), method = "twitter")
                }
                .addOnFailureListener { exception ->
                    hideLoadingAuth()
                    if (exception is FirebaseAuthUserCollisionException) {
                        Toast.makeText(context, "An account already exist with this email address.", Toast.LENGTH_LONG)
                            .show()

                    } else Toast.makeText(context, "Authentication Failed.", Toast.LENGTH_SHORT).show()
                    // Handle failure.
                    Timber.e(exception)
                }
        } else {
            // Starts a fresh provider sign-in, which requires the fragment to be attached to an
            // activity.
            firebaseAuth
                .startActivityForSignInWithProvider(activity!!, provider.build())
                .addOnSuccessListener {
                    // User is signed in.
                    // IdP data available in
                    // authResult.getAdditionalUserInfo().getProfile().
                    val username = it.additionalUserInfo?.profile?.get("screen_name")
                    val email = it.additionalUserInfo?.profile?.get("email")
                    checkUserProfile(it.user, username.toString(), email.toString(), method = "twitter")
                }
                .addOnFailureListener { exception ->
                    hideLoadingAuth()
                    if (exception is FirebaseAuthUserCollisionException) {
                        Toast.makeText(context, "An account already exist with this email address.", Toast.LENGTH_LONG)
                            .show()

                    } else Toast.makeText(context, "Authentication Failed.", Toast.LENGTH_SHORT).show()
                    // Handle failure.
                    Timber.e(exception)
                }
        }


    }

    /**
     * Sends a sign-in link that is handled in the app. With resendAction true, success only shows
     * a toast; otherwise it opens the confirmation screen.
     */
    fun signUpWithEmailLink(email: String, resendAction: Boolean = false) {
        showLoading("Verifying...")
        val action = ActionCodeSettings.newBuilder()
            .setUrl("https://app.sample-game.example")
            .setHandleCodeInApp(true) // This must be set to true
            .setAndroidPackageName(
                "com.galnolio.playtq",
                true, /* installIfNotAvailable */
                "21" /* minimum app version */
            ).build()

        // Saving the address in Prefs.authEmail lets it be supplied later as cachedEmail to
        // verifyEmailLink, which needs the same address to finish the sign-in.
        firebaseAuth.sendSignInLinkToEmail(email, action).addOnSuccessListener {
            hideLoadingAuth()
            Prefs.with(context!!).authEmail = email
            if (resendAction) Toast.makeText(context, "Email has been sent again!", Toast.LENGTH_LONG).show()
            if (!resendAction) {
                showEmailSent()
            }
        }.addOnFailureListener {
            Timber.e("Email FAILED.")
            Timber.e(it)
            hideLoadingAuth()
            Toast.makeText(
                context,
                "We are unable to send a verification mail. Please try other sign in methods.",
                Toast.LENGTH_SHORT
            ).show()
            Timber.e(it)
        }
    }


    /**
     * Added on top with a back-stack entry, so pressing back returns to the screen underneath.
     */
    private fun showEmailSent() {
        val dialog = ConfirmationEmailSent()
        val t = activity?.supportFragmentManager?.beginTransaction()
        t?.setCustomAnimations(
            R.anim.slide_from_right_into_view,
            R.anim.slide_to_left_out_of_view
        )
        t?.add(R.id.onboarding_host, dialog, "ConfirmationEmailSentScreen")
            ?.addToBackStack("ConfirmationEmailSentScreen")?.commit()
    }

    /**
     * Stores the number before verification starts so showOTPScreen can read it once onCodeSent
     * fires; the request times out after 60 seconds.
     */
    fun signUpWithPhoneNumber(phoneNumber: String) {
        this.phoneNumber = phoneNumber
        showLoading("Sending otp...")

        val callbacks = object : PhoneAuthProvider.OnVerificationStateChangedCallbacks() {

            // Called when verification completes without the user typing a code; sign-in then goes
            // straight to signInWithPhoneAuthCredential.
            override fun onVerificationCompleted(credential: PhoneAuthCredential) {
                signInWithPhoneAuthCredential(credential, phoneNumber)
            }

            // Both branches only log; the user sees the same toast whatever the cause.
            override fun onVerificationFailed(e: FirebaseException) {
                hideLoadingAuth()
                if (e is FirebaseAuthInvalidCredentialsException) {
                    Timber.e("Invalid request")
                } else if (e is FirebaseTooManyRequestsException) {
                    // The SMS quota for the project has been exceeded
                    Timber.e("Quota exhausted")
                }
                Timber.e(e)
                Toast.makeText(context, "Unable to verify the phone number", Toast.LENGTH_SHORT).show()
            }

            // Storing the id before showOTPScreen is required, because that screen reads
            // storedPhoneVerificationId into its arguments.
            override fun onCodeSent(
                verificationId: String,
                token: PhoneAuthProvider.ForceResendingToken
            ) {
                Timber.e("onCodeSent:" + verificationId)

                // Save verification ID so we can use it later
                storedPhoneVerificationId = verificationId
                showOTPScreen()
            }
        }
        // start phone verification
        PhoneAuthProvider.getInstance().verifyPhoneNumber(
            phoneNumber, // Phone number to verify
            60, // Timeout duration
            TimeUnit.SECONDS, // Unit of timeout
            activity!!, // Activity (for callback binding)
            callbacks
        )
    }

    /**
     * Dismisses the dialog first, then passes the stored verification id and phone number to
     * OTPEntry, which is added on top with a back-stack entry.
     */
    private fun showOTPScreen() {
        hideLoadingAuth()
        val dialog = OTPEntry()
        val args = bundleOf(
            SignUp.OTP_VERIFICATION_ID to storedPhoneVerificationId,
            SignUp.PHONE_NUMBER to phoneNumber
        )
        dialog.arguments = args
        val t = activity?.supportFragmentManager?.beginTransaction()
        t?.setCustomAnimations(
            R.anim.slide_from_right_into_view,
            R.anim.slide_to_left_out_of_view
        )

        t?.add(R.id.onboarding_host, dialog, "OTPEntryScreen")?.addToBackStack("OTPEntryScreen")?.commit()
    }

    /**
     * Links that Firebase does not recognise as sign-in links are rejected with a toast, and no
     * dialog is shown.
     */
    fun verifyEmailLink(cachedEmail: String, emailLink: String) {
        // Confirm the link is a sign-in with email link.
        if (firebaseAuth.isSignInWithEmailLink(emailLink)) {
            showLoading("Verifying...")

            // The client SDK will parse the code from the link for you.
            firebaseAuth.signInWithEmailLink(cachedEmail, emailLink)
                .addOnSuccessListener {
                    // You can access the new user via result.getUser()
                    // Additional user info profile *not* available via:
                    // result.getAdditionalUserInfo().getProfile() == null
                    // You can check if the user is new or existing:
                    // result.getAdditionalUserInfo().isNewUser()
                    if (it != null) {
                        Timber.e("Successfully signed in with email link!")
                        checkUserProfile(it.user, method = "email")
                    } else {
                        hideLoadingAuth()
                        Toast.makeText(context, "Unable to sign you in", Toast.LENGTH_SHORT).show()
                        Timber.e("Sign in fail")
                    }
                }
                .addOnFailureListener { exception ->
                    Timber.e(exception)
                    hideLoadingAuth()
                    Toast.makeText(context, "Unable to sign you in.", Toast.LENGTH_SHORT).show()
                }
        } else Toast.makeText(context, "Not a valid email link.", Toast.LENGTH_SHORT).show()
    }

    /**
     * Check if the [user] already exists in Firestore
     */
    fun checkUserProfile(
        user: FirebaseUser?,
        username: String? = null,
        email: String? = null,
        showProgress: Boolean = true,
        phoneNumber: String? = null,
        method: String,
        existingUser: Boolean = false
    ) {
        // A null user does nothing at all, so any dialog that is showing stays up.
        if (user != null) {
            // Local user data is cleared before the new identity's values are written below.
            notificationRepository.deleteAllUserData()
            signUpMethod = method
            if(showProgress) showLoading("Verifying...")
            Timber.e("User is %s ", user.uid)
            // The uid is stored before the lookup, so Prefs holds it whether the user turns out to
            // be new or existing.
            Prefs.with(context!!).userId = user.uid
            Timber.e("Photo url %s", user.photoUrl.toString())
            // toString on a null Uri yields the text "null", so the check below filters it; a
            // missing photo therefore never overwrites a stored one.
            val photoUrl = user.photoUrl.toString()
            if (photoUrl != "null" && photoUrl.isNotBlank())
                Prefs.with(context!!).currentUserPhoto = photoUrl

            if (user.displayName != null && user.displayName!!.isNotBlank())
                Prefs.with(context!!).currentUserName = user.displayName!!

            if (user.phoneNumber != null && user.phoneNumber!!.isNotBlank())
                Prefs.with(context!!).userPhone = user.phoneNumber!!

            //For twitter
            if (method == "twitter") {
                Prefs.with(context!!).username = username ?: ""
                Prefs.with(context!!).email = email ?: ""
            }

            // Observed with this fragment as lifecycle owner, so routing happens inside the
            // observer and runs again if a new value is emitted.
            profileViewModel.getUser(user.uid)
                .observe(this, Observer { u ->
                    hideLoadingAuth()
                    // A non-null value means an existing record: homeScreen routes it and a
                    // sign-in event is logged. A null value creates the record and starts the
                    // interest picker.
                    if (u != null) {
                        //Save username
                        if (method == "twitter") Prefs.with(context!!).username =
                            username ?: u.username ?: ""

                        homeScreen(u)
                        TQAnalytics.with(context!!)
                            .logEvent(TQAnalytics.SIGN_IN_SUCCESS, mapOf("SignupMethod" to method))
                    } else {
                        // The phone number is only non-null when this call came from the phone
                        // path.
                        saveUser(user, phoneNumber)
                        showInterestPicker()
                        context?.let {
                            TQAnalytics.with(it)
                                .logEvent(TQAnalytics.NEW_SIGNUP, mapOf("SignupMethod" to method))
                        }

                    }
                })
        }

    }

    /**
     * Thin wrapper so that record creation happens in one place.
     */
    private fun saveUser(user: FirebaseUser, phoneNumber: String?) {
        profileViewModel.createUser(user, phoneNumber)
    }


    /**
     * Reuses the single lazy dialog: dismissing first lets a later call replace the message
     * without stacking dialogs, and cancelling is disabled so the user cannot leave mid-flow.
     */
    fun showLoading(message: String, dim: Boolean = false) {
        progress.dismiss()
        progress.isIndeterminate = true
        progress.setCancelable(false)
        if (dim) progress.window?.setDimAmount(0.8F)
        progress.setCanceledOnTouchOutside(false)
        progress.setMessage(message)
        progress.show()
    }

    /**
     * Safe to call when the dialog is not showing; it is called on every failure path.
     */
    fun hideLoadingAuth() {
        progress.dismiss()
    }

    /**
     * Uses replace, which clears whatever is in the onboarding host. commitAllowingStateLoss lets
     * the transaction proceed from async callbacks even if the activity state was already saved.
     */
    private fun showInterestPicker() {
        context?.let {
            TQAnalytics.with(it).logEvent(TQAnalytics.SIGNUP_SUCCESS, mapOf("SignupMethod" to signUpMethod))
        }
        val interests = InterestPicker()
        val t = activity?.supportFragmentManager?.beginTransaction()
        t?.setCustomAnimations(
            R.anim.slide_from_right_into_view,
            R.anim.slide_to_left_out_of_view
        )
        t?.replace(R.id.onboarding_host, interests, "InterestPickerScreen")
            ?.commitAllowingStateLoss()
    }

    /**
     * Marks onboarding as done before leaving, then finishes the hosting activity so back does not
     * return to sign-in.
     */
    fun showHomePage(verifyTQodeUri: Uri? = null, deepLinkData: DeepLinkData? = null) {
        Prefs.with(context!!).hasOnboarded = true
        val intent = Intent(context, MainActivity::class.java)
        intent.putExtra(MainActivity.VERIFY_TQODE, verifyTQodeUri)
        // Gson serialises a null DeepLinkData as the text "null", so the extra is always present.
        intent.putExtra(MainActivity.DEEP_LINK_DATA, Gson().toJson(deepLinkData))

        startActivity(intent)
        activity?.overridePendingTransition(
            R.anim.slide_from_right_into_view,
            R.anim.slide_to_left_out_of_view
        )
        activity?.finish()
    }

    /**
     * Prefs values are filled only when blank, so values already taken from the FirebaseUser in
     * checkUserProfile win over the stored record's.
     */
    private fun homeScreen(savedUser: User) {
        context?.let {
            if (Prefs.with(it).currentUserPhoto.isBlank())
                Prefs.with(it).currentUserPhoto = savedUser.photoURL ?: ""

            if (Prefs.with(it).currentUserName.isBlank())
                Prefs.with(it).currentUserName = savedUser.name ?: ""

            if (Prefs.with(it).userPhone.isBlank())
                Prefs.with(it).userPhone = savedUser.phoneNumber ?: ""
        }
        Timber.e("user is %s ", Gson().toJson(savedUser))
        // A user who is not a newbie goes home. A newbie with name "Ana" and a blank firstName
        // goes to the interest picker. A newbie with both blank goes to CreateProfile, and one
        // with a firstName goes home.
        if (!savedUser.isNewbie) {
            showHomePage()
        } else {
            if ((savedUser.name.isNullOrBlank().not() && savedUser.firstName.isNullOrBlank()))
                showInterestPicker()
            else if (savedUser.firstName.isNullOrBlank()) {
                // CreateProfile replaces the host content with no exit animation and no back-stack
                // entry.
                val profile = CreateProfile()
                val t = activity?.supportFragmentManager?.beginTransaction()
                t?.setCustomAnimations(
                    R.anim.slide_from_right_into_view,
                    0
                )
                t?.replace(R.id.onboarding_host, profile, "CreateProfileScreen")
                    ?.commit()
            } else showHomePage()
        }
    }
}
