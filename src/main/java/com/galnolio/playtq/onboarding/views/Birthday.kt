/*
 * Lets the user pick a birth date, stores it on a User parsed from the "User_Details" JSON
 * argument, and moves on in onboarding. Every picker change runs onDateChanged, which snaps future
 * dates back to today and enables Continue only for dates at least 18 years ago. On Continue the
 * date is saved through profileViewModel when the uid is not blank. The screen then adds
 * ShareTQode if Prefs already holds a photo. Otherwise it slides its views out and adds
 * ProfilePhoto 600 ms later.
 */
package com.galnolio.playtq.onboarding.views

import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.os.Bundle
import android.os.Handler
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.DatePicker

import androidx.core.content.ContextCompat

import com.galnolio.playtq.R
import com.galnolio.playtq.databinding.OnboardingBirthdayBinding
import com.galnolio.playtq.models.User
import com.galnolio.playtq.utils.Prefs
import com.galnolio.playtq.views.fragments.BaseScreen
import com.google.gson.Gson

import java.util.Calendar

class Birthday : BaseScreen(), DatePicker.OnDateChangedListener {

    companion object {
        const val TAG = "BirthdayScreen"
    }

    private lateinit var binding: OnboardingBirthdayBinding
    /**
     * Stays null until the user changes the picker; while null, Continue leaves user.dob as it
     * was.
     */
    var myCalendar: Calendar? = null
    var user: User? = null
    private val handler by lazy { Handler() }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = OnboardingBirthdayBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        val gson = Gson()
        // The screen must be created with arguments; arguments!! throws if there are none.
        user = gson.fromJson<User>(arguments!!.getString("User_Details", ""), User::class.java)
        bindViews()
    }

    private fun bindViews() {
        animateViewsUp()

        binding.continueCreateProfile.setOnClickListener {
            // Copies the picked date only after a change, so an untouched picker keeps any dob the
            // parsed user already had.
            if (myCalendar != null) user?.dob = myCalendar?.time

            // The birthday is saved only when there is a non-blank uid and a dob; the navigation
            // below runs either way.
            user?.uid?.takeIf { it.isNotBlank() }?.run {
                if (user?.dob != null) profileViewModel.updateUserBirthday(this, user?.dob!!)
            }

            // A stored photo skips the photo step and goes straight to sharing.
            if (Prefs.with(context!!).currentUserPhoto.isNotBlank()) {
                goToShare()
            } else {
                goToPhoto()
            }
        }

        binding.closeOnMore.setOnClickListener {
            activity?.supportFragmentManager?.popBackStack()
        }

        // Opens on today's date with this screen as the listener, so each scroll runs
        // onDateChanged.
        var today: Calendar = Calendar.getInstance()
        binding.datePicker.init(
            today.get(Calendar.YEAR), today.get(Calendar.MONTH),
            today.get(Calendar.DAY_OF_MONTH), this
        )
    }

    private fun goToShare() {
        val shareScreen = ShareTQode()
        activity?.supportFragmentManager?.beginTransaction()?.run {
            setCustomAnimations(R.anim.slide_from_right_into_view, R.anim.slide_to_left_out_of_view)
            // add places the share screen over this one instead of replacing it, so this fragment
            // stays underneath.
            add(R.id.onboarding_host, shareScreen, "ShareScreen").commit()
        }
    }

    private fun animateViewsUp() {
        AnimatorSet().apply {
            playTogether(
                ObjectAnimator.ofFloat(binding.datePicker, View.TRANSLATION_Y, 1000F, 0F),
                ObjectAnimator.ofFloat(binding.continueCreateProfile, View.TRANSLATION_Y, 1000F, 0F)
            )
            // Both views rise 1000 px from below into place over 1.5 s.
            duration = 1500
            start()
        }
    }

    private fun goToPhoto() {
        removeViewsToLeft()
        // After the 600 ms wait, the 1000 ms slide-out is only partly done when the photo screen
        // is added; onDestroyView removes this post if the view goes first.
        handler.postDelayed({
            val photoScreen = ProfilePhoto()
            activity?.supportFragmentManager?.beginTransaction()?.run {
                setCustomAnimations(R.anim.slide_from_right_into_view, R.anim.slide_to_left_out_of_view)
                add(R.id.onboarding_host, photoScreen, "ProfilePhotoScreen").commitAllowingStateLoss()
            }
        }, 600)
    }

    override fun onDestroyView() {
        // Clears the delayed photo navigation so it cannot run against a destroyed view.
        handler.removeCallbacksAndMessages(null)
        super.onDestroyView()
    }

    private fun removeViewsToLeft() {
        AnimatorSet().apply {
            playTogether(
                ObjectAnimator.ofFloat(binding.datePicker, View.TRANSLATION_X, 0F, -1000F),
                ObjectAnimator.ofFloat(binding.continueCreateProfile, View.TRANSLATION_X, 0F, -1000F)
            )
            duration = 1000
            start()
        }
    }

    override fun onDateChanged(view: DatePicker?, year: Int, monthOfYear: Int, dayOfMonth: Int) {

        // Both calendars keep the current time of day and differ only in year, month and day, so
        // the checks below compare full instants.
        val today: Calendar = Calendar.getInstance()
        myCalendar = Calendar.getInstance()
        myCalendar?.set(Calendar.YEAR, year)
        myCalendar?.set(Calendar.MONTH, monthOfYear)
        myCalendar?.set(Calendar.DAY_OF_MONTH, dayOfMonth)

        // A future date resets the picker to today and leaves Continue as it was; myCalendar still
        // holds the rejected future date until the reset fires the listener again.
        if (myCalendar!!.time > today.time) {
            binding.datePicker.updateDate(
                today.get(Calendar.YEAR), today.get(Calendar.MONTH), today.get(Calendar.DAY_OF_MONTH)
            )
            binding.datePicker.animate()
        } else {
            // Continue is enabled only when the picked date is at least 18 years before now.
            val fiveYearsBack: Calendar = Calendar.getInstance()
            // Example: for a birthday on this calendar day exactly 18 years ago, the picked
            // instant is slightly later than the cutoff, so the check fails and Continue stays
            // disabled until one day earlier is picked.
            fiveYearsBack.add(Calendar.YEAR, -18)

            if (fiveYearsBack.time >= myCalendar!!.time) {
                binding.continueCreateProfile.background =
                    ContextCompat.getDrawable(context!!, R.drawable.onboarding_background_blue)
                binding.continueCreateProfile.isEnabled = true
            } else {
                binding.continueCreateProfile.background =
                    ContextCompat.getDrawable(context!!, R.drawable.disabled_background_join_game)
                binding.continueCreateProfile.isEnabled = false
            }
        }
    }
}
