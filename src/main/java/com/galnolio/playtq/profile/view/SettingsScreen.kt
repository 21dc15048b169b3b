/*
 * Settings fragment that inflates its view binding and, once the activity exists, wires every
 * settings row to an action. Tapping a row opens a screen over main_host_fragment with a
 * back-stack entry, starts an activity, logs an analytics event, shows a rating dialog or shares
 * an invite. Before wiring the rows, it fills the chat visitor details from Prefs and shows the
 * app version.
 */
package com.galnolio.playtq.profile.view

import android.content.Intent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.Observer
import com.galnolio.playtq.R
import com.galnolio.playtq.databinding.SettingsBinding
import com.galnolio.playtq.livegame.view.SpecialGameScreen
import com.galnolio.playtq.models.Rating
import com.galnolio.playtq.utils.MiscUtils
import com.galnolio.playtq.utils.Prefs
import com.galnolio.playtq.utils.SocialEventUtil
import com.galnolio.playtq.utils.TQAnalytics
import com.galnolio.playtq.views.dialogs.HelpDialog
import com.galnolio.playtq.views.fragments.BaseScreen
import com.zopim.android.sdk.api.ZopimChat
import com.zopim.android.sdk.model.VisitorInfo
import com.zopim.android.sdk.prechat.ZopimChatActivity
import net.yslibrary.android.keyboardvisibilityevent.util.UIUtil
import android.os.Bundle
import java.util.Locale

class SettingsScreen : BaseScreen() {

    private lateinit var binding: SettingsBinding

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // Inflated without attaching to the container, because the fragment system attaches the
        // returned root itself. The lateinit binding must be set here before bindViews reads it.
        binding = SettingsBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        // Runs after onCreateView, so binding is ready. The context!! calls inside bindViews throw
        // if the fragment has been detached.
        bindViews()
    }

    private fun bindViews() {
        val info = context?.applicationContext?.applicationInfo
        // The visitor name joins the display name and username with two spaces and "@", so "Ann"
        // and "ann1" give "Ann  @ann1".
        ZopimChat.setVisitorInfo(VisitorInfo.Builder().name(Prefs.with(context!!).currentUserName + "  @" + Prefs.with(context!!).username).phoneNumber(Prefs.with(context!!).userPhone).build())
        // The version label is changed only when the install path is known. Otherwise it keeps its
        // layout defaults.
        if (info != null && info.sourceDir != null) {
            // Version name is read from the installed APK archive
            val versionInfo = context?.packageManager?.getPackageArchiveInfo(info.sourceDir, 0)
            binding.versionName.visibility = View.VISIBLE
            // Locale.ENGLISH keeps the label format the same whatever the device locale is.
            binding.versionName.text = String.format(Locale.ENGLISH, "Version %s", versionInfo?.versionName)
        }
        binding.specialGame.setOnClickListener {
            // add rather than replace keeps this screen under the new one, and the back-stack
            // entry lets Back remove it.
            activity?.supportFragmentManager?.beginTransaction()?.add(R.id.main_host_fragment, SpecialGameScreen(), SpecialGameScreen.TAG)?.addToBackStack(SpecialGameScreen.TAG)?.commit()
        }
        // The FAQ row is hidden, so its listener fires only if something makes the row visible
        // again.
        binding.faq.visibility = View.GONE
        binding.faq.setOnClickListener {
            HelpDialog(context!!)
        }
        binding.notification.setOnClickListener {
            context?.let {
                TQAnalytics.with(it).logEvent(TQAnalytics.NOTIFICATION_SETTINGS_CLICKED)
            }
            val fragmentManager = activity?.supportFragmentManager
            fragmentManager?.beginTransaction()?.add(R.id.main_host_fragment, NotificationSettingsScreen(), NotificationSettingsScreen.TAG)?.addToBackStack(NotificationSettingsScreen.TAG)?.commit()
        }
        binding.winnings.setOnClickListener {
            context?.let {
                TQAnalytics.with(it).logEvent(TQAnalytics.WINNINGS_CLICKED)
            }
            activity?.startActivity(CashOutActivity.launchActivity(context))
            activity?.overridePendingTransition(R.anim.slide_from_right_into_view, R.anim.slide_to_left_out_of_view)
        }
        binding.rateUs.setOnClickListener {
            // A rating returned for the user is shown as is. A null result builds a default Rating
            // marked as not rated on the store, with a fixed question.
            ratingViewModel.getUserRating(Prefs.with(context!!).userId).observe(viewLifecycleOwner, Observer<Rating?> {
                it?.let {
                    showRatingDialog(it)
                } ?: run {
                    val ratingItem = Rating()
                    ratingItem.hasRatedOnPlaystore = false
                    ratingItem.question = "Did you enjoy playing TQ... ?"
                    showRatingDialog(ratingItem)
                }
            })
        }
        binding.update.setOnClickListener {
            MiscUtils.gotoPlaystore(context!!)
        }
        binding.liveChat.setOnClickListener {
            context?.let {
                TQAnalytics.with(it).logEvent(TQAnalytics.GET_HELP_CLICKED)
            }
            activity?.startActivity(Intent(context, ZopimChatActivity::class.java))
        }
        binding.invite.setOnClickListener {
            SocialEventUtil.genericShareToOthers(context!!, "Invite a friend", BaseScreen.getSocialShareCaption(context!!))
        }
        binding.closeOnMore.setOnClickListener {
            UIUtil.hideKeyboard(activity)
            // Pops the top back-stack entry, which closes this screen when it was opened with
            // addToBackStack.
            activity?.supportFragmentManager?.popBackStack()
        }
    }

    companion object {
        val TAG = "SettingsScreen"
    }
}
