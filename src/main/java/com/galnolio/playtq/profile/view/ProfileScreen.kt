/*
 * Shows the signed-in user's profile as a Groupie list with a top profile card and a bottom item,
 * plus a header with the user's name, coin balance and buttons for the QR code, coins and
 * settings. onActivityCreated calls bindViews first, which puts a placeholder top card at position
 * 0. It then observes the user and wallet LiveData from profileViewModel for the stored user id.
 * Each loaded user is kept in the user field and swaps in a new top card. Most navigation waits
 * until that field is set, and each destination is added over main_host_fragment on the back stack
 * with the user passed as JSON.
 */
package com.galnolio.playtq.profile.view

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.core.os.bundleOf
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.FragmentTransaction
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.LinearLayoutManager
import com.galnolio.playtq.MyApplication
import com.galnolio.playtq.R
import com.galnolio.playtq.adapters.sections.BottomProfileItem
import com.galnolio.playtq.adapters.sections.TopProfileItem
import com.galnolio.playtq.databinding.NewProfileScreenBinding
import com.galnolio.playtq.models.User
import com.galnolio.playtq.models.UserProfileActions
import com.galnolio.playtq.models.UserStore
import com.galnolio.playtq.onboarding.views.dialog.TQIQIntroDialog
import com.galnolio.playtq.utils.ClickGuard
import com.galnolio.playtq.utils.Common
import com.galnolio.playtq.utils.MiscUtils
import com.galnolio.playtq.utils.Prefs
import com.galnolio.playtq.utils.TQAnalytics
import com.galnolio.playtq.views.fragments.BaseScreen
import com.galnolio.playtq.views.fragments.DisplayImageScreen
import com.galnolio.playtq.wallet.views.BuyCoinsDialog
import com.google.gson.Gson
import com.squareup.picasso.Picasso
import com.xwray.groupie.GroupAdapter
import com.xwray.groupie.ViewHolder

class ProfileScreen : BaseScreen() {

    private lateinit var binding: NewProfileScreenBinding
    /**
     * Null until the first non-null user emission, so edit, photo, follow and QR taps do nothing
     * before the profile loads.
     */
    private var user: User? = null
    /**
     * Position 0 always holds the top card; initUserCardDetails depends on this when it replaces
     * it.
     */
    private var mAdapter = GroupAdapter<ViewHolder>()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // Set only here, so bindViews and the observers must run after onCreateView.
        binding = DataBindingUtil.inflate(inflater, R.layout.new_profile_screen, container, false)
        return binding.root
    }

    private fun bindViews() {
        binding.recyclerView.adapter = mAdapter
        // With no animator, replacing the top card at position 0 gives no change animation.
        binding.recyclerView.itemAnimator = null
        binding.recyclerView.layoutManager = LinearLayoutManager(binding.recyclerView.context)
        // Placeholder card with no user; its action callback routes every tap to profileAction.
        val topItem = TopProfileItem(null) {
            profileAction(it)
        }
        mAdapter.add(topItem)
        val bottomItem = BottomProfileItem()
        mAdapter.add(bottomItem)

        binding.cashOut.setOnClickListener {
            if (!MyApplication.instance.isNetworkAvailable()){
                Toast.makeText(context, "Please check your internet connection and try again", Toast.LENGTH_LONG).show()
            }
        }

        binding.qrCode.setOnClickListener {
            // The event below is logged on every tap, even when no user is loaded and no screen
            // opens.
            user?.let { user ->
                val transaction: FragmentTransaction? = activity?.supportFragmentManager?.beginTransaction()
                val qrCodeScreen = UserQRCodeScreen().apply {
                    arguments = bundleOf(User.PROFILE to Gson().toJson(user))
                }
                transaction?.add(R.id.main_host_fragment, qrCodeScreen, UserQRCodeScreen.TAG)?.addToBackStack(UserQRCodeScreen.TAG)?.commit()
            }
            context?.let { TQAnalytics.with(it).logEvent(TQAnalytics.TQCODE_CLICKED) }
        }
        binding.coinsBalanceContainer.setOnClickListener {
            // context!! throws if the fragment is detached when tapped.
            val buyCoinsDialog = BuyCoinsDialog(context!!)
            buyCoinsDialog.buyCoinsCallback = object : BuyCoinsDialog.BuyCoinsCallback {
                override fun onClose() {}

                override fun onPayment(isPaymentSuccessful: Boolean) {}

            }
            val properties = mapOf("Click Source" to "profile")
            context?.let { TQAnalytics.with(it).logEvent(TQAnalytics.COINS_HUD_CLICKED, properties) }
        }
        binding.coin.setOnClickListener {
            // Sends coin icon taps to the container's listener, so both run the same dialog and
            // analytics code.
            binding.coinsBalanceContainer.performClick()
        }
        binding.option.setOnClickListener {
            context?.let { TQAnalytics.with(it).logEvent(TQAnalytics.SETTINGS_CLICKED) }

            // Stays null when the fragment has no activity, so the safe calls below then skip the
            // commit.
            var transaction: FragmentTransaction? = null
            if (activity != null) {
                transaction = activity!!.supportFragmentManager.beginTransaction()
            }
            transaction?.add(R.id.main_host_fragment, SettingsScreen(), SettingsScreen.TAG)
                    ?.addToBackStack(SettingsScreen.TAG)?.commit()
        }

        ClickGuard.guard(binding.cashOut)
        ClickGuard.guard(binding.coinsBalanceContainer)
    }

    /**
     * Opens the follow list for the given action. The action goes in as its toString text next to
     * the user's JSON, and the fixed string is both the fragment tag and the back stack name. Does
     * nothing when user or activity is null.
     */
    private fun showFollowScreen(action: UserProfileActions) {
        user?.let { user ->
            val followMainScreen = FollowMainScreen().apply {
                arguments = bundleOf(User.PROFILE to Gson().toJson(user), User.PROFILE_ACTION to action.toString())
            }

            with(activity?.supportFragmentManager?.beginTransaction()) {
                this?.add(R.id.main_host_fragment, followMainScreen, "FollowMainScreen")
                this?.addToBackStack("FollowMainScreen")
                this?.commit()
            }
        }
    }


    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        // Must come before the observers: initUserCardDetails removes group 0, which only exists
        // once bindViews has added the placeholder.
        bindViews()
        profileViewModel.getUserR(Prefs.with(context!!).userId).observe(viewLifecycleOwner, Observer {
            // Null emissions are ignored, so the last shown user stays on screen.
            it?.let { user ->
                initUserCardDetails(user)
            }
        })

        profileViewModel.fetchWallet(Prefs.with(context!!).userId).observe(viewLifecycleOwner, Observer {
            it?.let { userStore: UserStore ->
                binding.coinsBalance.text = MiscUtils.format(userStore.coins)
            }
        })

        context?.let { TQAnalytics.with(it).logEvent(TQAnalytics.MY_PROFILE_VIEWED) }
    }

    /**
     * Dispatches card actions. Edit and photo need a loaded user and use activity!!, so they throw
     * if detached. Follow screens open through showFollowScreen, which checks user itself; their
     * analytics also need a user. Any other action is ignored.
     */
    private fun profileAction(action: UserProfileActions) {
        when(action) {
            UserProfileActions.EDIT_PROFILE -> {
                user?.let {
                    val transaction: FragmentTransaction = activity!!.supportFragmentManager.beginTransaction()
                    val editProfileScreen = EditProfileScreen().apply {
                        arguments = bundleOf(User.PROFILE to Gson().toJson(it))
                    }
                    transaction.add(R.id.main_host_fragment, editProfileScreen, EditProfileScreen.TAG).addToBackStack(EditProfileScreen.TAG).commit()
                    trackEditProfileTap(it)
                }
            }

            UserProfileActions.SHOW_PROFILE -> {
                user?.let {
                    val transaction: FragmentTransaction = activity!!.supportFragmentManager.beginTransaction()
                    val displayImageScreen = DisplayImageScreen().apply {
                        // OTHER_USER false tells the image screen this is the viewer's own
                        // profile.
                        arguments = bundleOf(User.PROFILE to Gson().toJson(it), User.OTHER_USER to false)
                    }
                    transaction.add(R.id.main_host_fragment, displayImageScreen, DisplayImageScreen.TAG).addToBackStack(DisplayImageScreen.TAG).commit()
                }
            }

            UserProfileActions.SHOW_FOLLOWERS -> {
                showFollowScreen(UserProfileActions.SHOW_FOLLOWERS)
                user?.let {
                    TQAnalytics.with(context!!).logEvent(TQAnalytics.SHOW_MY_FOLLOWERS)
                }
            }

            UserProfileActions.SHOW_FOLLOWING -> {
                showFollowScreen(UserProfileActions.SHOW_FOLLOWING)
                user?.let {
                    TQAnalytics.with(context!!).logEvent(TQAnalytics.SHOW_MY_FOLLOWINGS)
                }
            }

            UserProfileActions.SHOW_TQ_IQ -> {
                // Only constructs the dialog with the current context; context!! throws when
                // detached.
                TQIQIntroDialog(context!!)
            }
            else -> {}
        }
    }

    private fun trackEditProfileTap(user: User) {
        // Returns early unless uid and name are both non-blank, so the !! casts below cannot
        // throw.
        if (user.uid.isNullOrBlank() || user.name.isNullOrBlank()) return
        val properties = mapOf("userId" to user.uid!!, "name" to user.name!!)
        TQAnalytics.with(context!!).logEvent(TQAnalytics.EDIT_PROFILE_BUTTON_TAPPED, properties)
    }

    /**
     * Runs on every user emission. For example, the adapter [placeholder, bottom] becomes
     * [TopProfileItem(user), bottom], and a later emission replaces that card in the same way.
     */
    private fun initUserCardDetails(user: User) {
        this.user = user
        binding.username.text = Common.getNameFormat(user.name)
        // Replace the placeholder top card with one bound to the loaded user
        mAdapter.removeGroup(0)
        val topItem = TopProfileItem(user) {
            profileAction(it)
        }
        mAdapter.add(0, topItem)
        // Stores the name in Prefs, using an empty string when the name is null.
        Prefs.with(context!!).currentUserName = user.name ?: ""
        if (!user.largePhotoURL.isNullOrBlank()) {
            // fetch() downloads the large photo into Picasso's cache without a target view, and
            // only when a URL is present.
            Picasso.get().load(user.largePhotoURL).fetch()
        }
    }

    companion object {
        val TAG = "NewProfileScreen"
    }
}
