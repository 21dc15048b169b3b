/*
 * Shows three notification switches for incoming calls, news updates and live games, and keeps
 * each one in step with both local preferences and the user's stored settings. The switches start
 * from Prefs, then take the user's settings from profileViewModel whenever that data arrives. Each
 * toggle sends a one-key map to the view model and writes the same value back to Prefs. The close
 * control pops this screen off the back stack.
 */
package com.galnolio.playtq.profile.view

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.Observer
import com.galnolio.playtq.databinding.SettingsNotificationsBinding
import com.galnolio.playtq.utils.Prefs
import com.galnolio.playtq.views.fragments.BaseScreen

class NotificationSettingsScreen : BaseScreen() {

    private lateinit var binding: SettingsNotificationsBinding

    companion object {
        val TAG = "NotificationSettingsScreen"
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // Passes false so the fragment manager, not the inflater, attaches the root to the
        // container.
        binding = SettingsNotificationsBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        // Runs once the view exists and the fragment is attached, since bindViews reads the
        // context with !!.
        bindViews()
    }

    /**
     * Function to init values of switches
     */
    private fun bindViews() {
        /**
         * Init switches from the values stored in the app preferences
         */
        binding.callSwitch.isChecked = Prefs.with(context!!).allowIncomingCall
        binding.newsUpdateSwitch.isChecked = Prefs.with(context!!).allowNewsUpdate
        binding.liveGameSwitch.isChecked = Prefs.with(context!!).allowLiveGame

        /**
         * Update switches from the user's settings once the user data is loaded
         */
        profileViewModel.getUser(Prefs.with(context!!).userId).observe(viewLifecycleOwner, Observer{
            // A null user or null settings keeps the switches at their Prefs values, and a null
            // field shows as off.
            it?.let { user ->
                user.settings?.let {
                    binding.callSwitch.isChecked = it.allowIncomingCall ?: false
                    binding.newsUpdateSwitch.isChecked = it.allowNewsUpdate ?: false
                    binding.liveGameSwitch.isChecked = it.allowLiveGame ?: false
                }
            }
        })

        /**
         * Allow incoming call
         */
        binding.callSwitch.setOnCheckedChangeListener { _, isChecked ->
            profileViewModel.updateUserSettings(Prefs.with(context!!).userId, mapOf("allowIncomingCall" to isChecked))
            // Caching locally lets the next opening of this screen show the choice before the user
            // data loads.
            Prefs.with(context!!).allowIncomingCall = isChecked
        }

        /**
         * Receive app news/updates
         */
        binding.newsUpdateSwitch.setOnCheckedChangeListener { _, isChecked ->
            profileViewModel.updateUserSettings(Prefs.with(context!!).userId, mapOf("allowNewsUpdate" to isChecked))
            Prefs.with(context!!).allowNewsUpdate = isChecked
        }

        /**
         * Receive notifications about live games
         */
        binding.liveGameSwitch.setOnCheckedChangeListener { _, isChecked ->
            profileViewModel.updateUserSettings(Prefs.with(context!!).userId, mapOf("allowLiveGame" to isChecked))
            Prefs.with(context!!).allowLiveGame = isChecked
        }

        binding.closeOnMore.setOnClickListener {
            // Does nothing if the fragment has no activity.
            activity?.supportFragmentManager?.popBackStack()
        }
    }
}
