/*
 * Entry screen of onboarding that decides, after a five-second delay, whether to go to the home
 * page or to the app description. onCreate runs first and captures any image shared into the app
 * or deep-link data from the launching intent. onActivityCreated then posts the delayed check,
 * which passes those captured values to showHomePage. onDestroy clears the handler so the delayed
 * navigation cannot run after the fragment is gone.
 */
package com.galnolio.playtq.onboarding.views

import android.content.Intent
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.os.Handler
import android.os.Parcelable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import com.galnolio.playtq.R
import com.galnolio.playtq.databinding.OnboardingSplashBinding
import com.galnolio.playtq.utils.DeepLinkData
import com.galnolio.playtq.utils.FullScreenHelper
import com.galnolio.playtq.utils.Prefs
import com.galnolio.playtq.utils.Utils
import com.google.firebase.auth.FirebaseAuth
import timber.log.Timber

class Splash : Authentication() {

    companion object {
        const val TAG = "SplashScreen"
    }

    lateinit private var binding: OnboardingSplashBinding
    private var deepLinkData: DeepLinkData? = null
    private var verifyTQodeUri: Uri? = null
    private val handler = Handler()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        binding = OnboardingSplashBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        activity?.let {
            FullScreenHelper.showSystemUI(it)
            val decor = activity?.window?.decorView;
            // API 23 and above get dark status-bar icons through the light-status-bar flag; older
            // versions clear all visibility flags.
            if (Build.VERSION.SDK_INT >= 23) {
                decor?.setSystemUiVisibility(View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR)
            } else {
                decor?.setSystemUiVisibility(0)
            }
        }

        Timber.e("DP is %s", resources.configuration.smallestScreenWidthDp.toString())
        // For a shared image, the stream URI is stored only when the user is signed in; in either
        // case onCreate returns here, so deep-link extraction is skipped.
        if (Intent.ACTION_SEND == activity?.intent?.action) {
            if (activity?.intent?.type?.startsWith("image/") == true) {
                (activity?.intent?.getParcelableExtra<Parcelable?>(Intent.EXTRA_STREAM) as? Uri)?.let {
                    if (isUserAvailable()) {
                        verifyTQodeUri = it
                    } else {
                        Toast.makeText(context, "You need to login first.", Toast.LENGTH_LONG).show()
                        return
                    }
                }
                return
            }
        }
        // A missing intent data URI becomes the string "null" before being passed to
        // Utils.extractData.
        deepLinkData = Utils.extractData(activity?.intent?.data.toString())
        if (deepLinkData != null) {
            if (!isUserAvailable()) {
                Toast.makeText(
                    context,
                    "You need to login first.",
                    Toast.LENGTH_LONG
                ).show()
            }
        }
    }

    /**
     * A user counts as available only when Firebase has a current user and Prefs records finished
     * onboarding; as a side effect, the Firebase uid is written into Prefs.
     */
    private fun isUserAvailable() : Boolean {
        val firebaseAuth = FirebaseAuth.getInstance()
        val user = firebaseAuth.currentUser

        if (user != null && Prefs.with(context!!).hasOnboarded) {
            Prefs.with(context!!).userId = user.uid
            return true
        }
        return false
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        // After five seconds, an available user goes to the home page with any shared URI or deep
        // link; anyone else is sent to the description screen.
        handler.postDelayed({
            if (isUserAvailable()) {
                showHomePage(verifyTQodeUri, deepLinkData)
            } else {
                openMiniDescription()
            }
        }, 5000)
    }

    /**
     * Signs out first, so a Firebase session without completed onboarding is dropped. The commit
     * allows state loss because it runs from a delayed callback that may fire after the activity
     * state was saved.
     */
    private fun openMiniDescription() {
        signUserOut()
        val description = AppDescription()
        activity?.supportFragmentManager?.beginTransaction()?.apply {
            setCustomAnimations(R.anim.fade_in, R.anim.fade_out)
            replace(R.id.onboarding_host, description, "DescriptionScreen")
            commitAllowingStateLoss()
        }
    }

    /**
     * Sign-out failures are swallowed so that navigation continues.
     */
    private fun signUserOut() {
        try {
            FirebaseAuth.getInstance().signOut()
        } catch (e: Exception) {
            // ignore
        }

    }

    override fun onDestroy() {
        super.onDestroy()
        handler.removeCallbacksAndMessages(null)
    }
}
