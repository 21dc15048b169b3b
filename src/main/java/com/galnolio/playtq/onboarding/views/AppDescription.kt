/*
 * Shows a short app description screen, then after five seconds replaces it in the onboarding host
 * with a SignUp screen whose SHOW_EMAIL argument is false. The delay is posted on a Handler once
 * the activity is created and cancelled in onDestroyView, so the switch happens only while this
 * view still exists. Before switching it calls sharedModel.showSignUp(true).
 */
package com.galnolio.playtq.onboarding.views

import android.os.Bundle
import android.os.Handler
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.core.os.bundleOf

import com.galnolio.playtq.R
import com.galnolio.playtq.databinding.OnboardingQuickDescriptionBinding

class AppDescription : Authentication() {

    companion object {
        const val TAG = "DescriptionScreen"
    }

    private lateinit var binding: OnboardingQuickDescriptionBinding
    private val handler by lazy { Handler() }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = OnboardingQuickDescriptionBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        // Waits 5000 ms; if the view is torn down first, the pending runnable is removed and no
        // navigation happens.
        handler.postDelayed({ goToSignUp() }, 5000)
    }

    override fun onDestroyView() {
        handler.removeCallbacksAndMessages(null)
        super.onDestroyView()
    }

    private fun goToSignUp() {
        sharedModel.showSignUp(true)
        val signUp = SignUp()
        signUp.arguments = bundleOf(SignUp.SHOW_EMAIL to false)
        activity?.supportFragmentManager?.beginTransaction()?.run {
            setCustomAnimations(R.anim.slide_from_right_into_view, 0)
            // replace swaps this screen out instead of stacking SignUp on it;
            // commitAllowingStateLoss lets the delayed commit go through even after state has been
            // saved.
            replace(R.id.onboarding_host, signUp, "SignUpScreen").commitAllowingStateLoss()
        }
    }
}
