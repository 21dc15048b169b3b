/*
 * Shows one of several profile screens, picking the fragment from the launching intent's extras.
 * onCreate checks a profile JSON extra, then a QR-code extra, then a username extra, in that
 * order. The profile and username paths add a fragment to the back stack only on a fresh start,
 * while the QR path replaces the container every time. Once a screen is chosen it runs the game,
 * challenge, live-game and online-status setup; with none of the extras it returns before any of
 * that. onBackPressed relies on the back stack these transactions build.
 */
package com.galnolio.playtq.profile.view

import android.content.Intent
import android.os.Bundle
import androidx.core.content.ContextCompat
import androidx.core.os.bundleOf
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import com.galnolio.playtq.R
import com.galnolio.playtq.databinding.ActivityProfileBinding
import com.galnolio.playtq.feed.view.MainActivity
import com.galnolio.playtq.models.User
import com.galnolio.playtq.utils.Common
import com.galnolio.playtq.utils.Prefs
import com.galnolio.playtq.views.activities.BaseActivity
import com.galnolio.playtq.views.dialogs.ConnectivityDialog
import com.google.gson.Gson
import timber.log.Timber

class ProfileActivity : BaseActivity() {

    private lateinit var binding: ActivityProfileBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        binding = DataBindingUtil.setContentView(this, R.layout.activity_profile)

        if (intent != null && intent.hasExtra(User.PROFILE)) {

            var userString = intent.getStringExtra(User.PROFILE)
            var user = Gson().fromJson(userString, User::class.java)

            // After recreation the fragment manager restores the fragment, so adding it again
            // would stack a duplicate.
            if (savedInstanceState == null) showProfile(user)


        } else if (intent!= null && intent.hasExtra(User.QR_CODE)) {

            // Only the presence of the QR extra matters; the user shown is the signed-in one
            // stored in Prefs, not a value from the intent.
            var userString = Prefs.with(this).user
            var user = Gson().fromJson(userString, User::class.java)

            // This replace is not added to the back stack, so on this path backStackEntryCount
            // stays 0 and back starts MainActivity.
            showQRCode(user)


        } else if (intent!= null && intent.hasExtra(User.USER_NAME)) {
            var username = intent.getStringExtra(User.USER_NAME)
            if (savedInstanceState == null) showProfileByUsername(username)

        } else {
            // Nothing to show without one of the known extras
            return
        }

        initiateGameProperties()
        globalListenerForChallenge()

        queryLiveGame()
        showOnlineStatus()

    }


    private fun showProfileByUsername(username: String?) {
        Timber.e("Username is $username")

        if (username == null || username.isBlank()) {
            return
        }

        var fragmentManager = supportFragmentManager
        var fragment: Fragment

        // An empty User is serialized next to the username, so the other-user screen gets a blank
        // profile and must rely on the name.
        var user = User()


        // Matching the stored username opens the own-profile screen, which takes no arguments.
        if (username == Prefs.with(this).username) {
            fragment = ProfileScreen()
            fragmentManager.beginTransaction().add(R.id.main_host_fragment, fragment, ProfileScreen.TAG).addToBackStack(ProfileScreen.TAG).commit()

        } else {
            fragment = OtherUserProfileScreen()
            fragment.arguments = bundleOf(User.PROFILE to Gson().toJson(user), User.USER_NAME to username)
            fragmentManager.beginTransaction().add(R.id.main_host_fragment, fragment, OtherUserProfileScreen.TAG).addToBackStack(OtherUserProfileScreen.TAG).commit()

        }




    }

    private fun showQRCode(user: User) {
        var fragmentManager = supportFragmentManager
       var fragment: Fragment = UserQRCodeScreen()

        fragment.arguments = bundleOf(User.PROFILE to Gson().toJson(user))

        fragmentManager.beginTransaction().replace(R.id.main_host_fragment, fragment, UserQRCodeScreen.TAG).commit()

    }

    override fun onResume() {
        // Registering here and unregistering in onPause keeps the receiver active only while the
        // activity is in the foreground.
        registerInAppReceiver()
        super.onResume()
    }

    override fun onPause() {
        try {
            // unregisterReceiver throws if the receiver is not registered; any exception here is
            // ignored.
            unregisterReceiver(broadcastReceiver)
        } catch (e: Exception) {
        }
        super.onPause()
    }

    /**
     * Offline shows a red "No connection" banner that stays up. Online changes the banner only if
     * it currently reads "No connection", so an online emission with no earlier outage shows
     * nothing. After an outage it shows the green message and fades it out 3000 ms later.
     */
    private fun showOnlineStatus() {
        val onlineStatusRunnable = Runnable {
            Common.fadeOutView(binding.onlineStatusText)
        }
        val onlineStatusHandler = android.os.Handler()
        sharedViewModel.onlineStatus.observe(this, androidx.lifecycle.Observer<Boolean> { isOnline ->
            if (isOnline) {
                if (binding.onlineStatusText.text == "No connection") {
                    binding.onlineStatusText.text = "You're back online"
                    binding.onlineStatusText.setBackgroundColor(ContextCompat.getColor(this, R.color.com_accountkit_whatsapp_green))
                    // Dropping any pending fade first means a quick offline-online-offline-online
                    // run fades the banner 3000 ms after the latest recovery, not an earlier one.
                    onlineStatusHandler.removeCallbacks(onlineStatusRunnable)
                    onlineStatusHandler.postDelayed(onlineStatusRunnable, 3000)
                    Common.fadeInView(binding.onlineStatusText)
                }
            } else {
                binding.onlineStatusText.text = "No connection"
                binding.onlineStatusText.setBackgroundColor(ContextCompat.getColor(this, R.color.redButton))
                Common.fadeInView(binding.onlineStatusText)
            }
        })
        val dialog = ConnectivityDialog(this)
        dialog.initiate()
    }


    private fun showProfile(user: User?) {
        var fragmentManager = supportFragmentManager
        var fragment: Fragment

        Timber.e("User is ${user?.uid}")

        if (user != null) {
            // Own profile is detected by uid here, unlike the username comparison in
            // showProfileByUsername.
            if (user.uid == Prefs.with(this).userId) {
                fragment = ProfileScreen()
                fragmentManager.beginTransaction().add(R.id.main_host_fragment, fragment, ProfileScreen.TAG).addToBackStack(ProfileScreen.TAG).commit()

            } else {
                fragment = OtherUserProfileScreen()
                fragment.arguments = bundleOf(User.PROFILE to Gson().toJson(user))
                fragmentManager.beginTransaction().add(R.id.main_host_fragment, fragment, OtherUserProfileScreen.TAG).addToBackStack(OtherUserProfileScreen.TAG).commit()

            }
        }


    }

    override fun onBackPressed() {

        when {
            // With one entry left, popping would leave the container empty, so the activity
            // finishes instead. With none, as on the QR path, it opens MainActivity.
            supportFragmentManager.backStackEntryCount > 1 -> super.onBackPressed()
            supportFragmentManager.backStackEntryCount == 1 -> {
                finish()
                overridePendingTransition(R.anim.slide_from_left_into_view, R.anim.slide_out_to_right)
            }
            else -> {
                startActivity(Intent(this, MainActivity::class.java))
                overridePendingTransition(R.anim.slide_from_left_into_view, R.anim.slide_out_to_right)
            }
        }

    }
}
