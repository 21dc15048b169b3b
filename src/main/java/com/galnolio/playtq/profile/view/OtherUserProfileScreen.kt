/*
 * Shows another user's profile in a two-item list and routes taps on its top item to follow,
 * unfollow, message, photo, follow-list, TQ IQ and play actions. The user arrives as JSON in the
 * arguments and is then reloaded through profileViewModel, by uid when present or else by
 * username. Each fetched user replaces recipient, renames the header and refreshes the top item. A
 * follow-status lookup then pushes a Boolean to that same item. onCreateView must run before
 * onActivityCreated, because bindViews and every observer write to binding.
 */
package com.galnolio.playtq.profile.view

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.os.bundleOf
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.LinearLayoutManager
import com.galnolio.playtq.R
import com.galnolio.playtq.adapters.sections.BottomProfileItem
import com.galnolio.playtq.adapters.sections.OtherUserTopProfileItem
import com.galnolio.playtq.databinding.OtherUserProfileScreenBinding
import com.galnolio.playtq.models.DMActiveConversation
import com.galnolio.playtq.models.User
import com.galnolio.playtq.models.UserProfileActions
import com.galnolio.playtq.onboarding.views.dialog.TQIQIntroDialog
import com.galnolio.playtq.playanytime.views.PlayAnytime
import com.galnolio.playtq.playanytime.views.PlayAnytimeActivity
import com.galnolio.playtq.utils.Common
import com.galnolio.playtq.utils.Prefs
import com.galnolio.playtq.utils.TQAnalytics
import com.galnolio.playtq.utils.Utils
import com.galnolio.playtq.views.dialogs.UnfollowUserDialog
import com.galnolio.playtq.views.fragments.BaseScreen
import com.galnolio.playtq.views.fragments.DirectMessageScreen
import com.galnolio.playtq.views.fragments.DisplayImageScreen
import com.google.gson.Gson
import com.squareup.picasso.Picasso
import com.xwray.groupie.GroupAdapter
import com.xwray.groupie.ViewHolder
import timber.log.Timber

class OtherUserProfileScreen : BaseScreen() {

    private lateinit var recipient: User
    private lateinit var binding: OtherUserProfileScreenBinding
    /**
     * Position 0 holds the top profile item and position 1 the bottom one, so every
     * notifyItemChanged(0, payload) call targets the top item. The payload is either a User or a
     * Boolean follow state.
     */
    private var mAdapter = GroupAdapter<ViewHolder>()
    /**
     * Read from the User.USER_NAME argument and used for the lookup only when recipient has no
     * uid.
     */
    private lateinit var username:String

    companion object {
        val TAG = "OtherUserProfileScreen"
    }

    /**
     * Only inflates the layout; the data is filled in later from onActivityCreated, once arguments
     * are read.
     */
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding =
            DataBindingUtil.inflate(
                inflater,
                R.layout.other_user_profile_screen,
                container,
                false
            )

        return binding.root
    }

    /**
     * Called once per view from onActivityCreated; each call adds two more items to mAdapter.
     */
    private fun bindViews() {
        binding.recyclerView.apply {
            adapter = mAdapter
            // With no item animator, the repeated payload updates to position 0 redraw the top
            // item without change animations.
            itemAnimator = null
            layoutManager = LinearLayoutManager(context)
        }
        mAdapter.apply {
            add(
                OtherUserTopProfileItem { profileAction(it) }
            )
            add(BottomProfileItem())
        }

        // The name from the arguments may be null; setUpProfile sets the header again once the
        // fetched user arrives.
        if (recipient.name != null) {
            binding.userName.text = Common.getNameFormat(recipient.name)
        }
        // Finishes the whole hosting activity with a slide-to-right exit rather than popping this
        // fragment.
        binding.closeOnMore.setOnClickListener {
            activity?.finish()
            activity?.overridePendingTransition(
                R.anim.slide_from_left_into_view,
                R.anim.slide_out_to_right
            )
        }
    }

    /**
     * Receives each action emitted by the top item; actions not listed fall into the empty else
     * branch.
     */
    private fun profileAction(action: UserProfileActions) {
        val mFragmentManager = activity?.supportFragmentManager
        when (action) {
            UserProfileActions.SHOW_PROFILE -> {
                val screen = DisplayImageScreen()
                val gson = Gson()
                screen.arguments =
                    bundleOf(
                        User.PROFILE to gson.toJson(recipient),
                        User.OTHER_USER to true
                    )

                // Uses add plus addToBackStack, so this screen stays underneath and back returns
                // to it.
                mFragmentManager?.beginTransaction()
                    ?.add(
                        R.id.main_host_fragment,
                        screen,
                        DisplayImageScreen.TAG
                    )
                    ?.addToBackStack(DisplayImageScreen.TAG)
                    ?.commit()
            }
            UserProfileActions.FOLLOW_USER -> {
                // An empty string is sent when recipient.uid is null.
                profileViewModel
                    .followAUser(
                        Prefs.with(context!!).userId,
                        recipient.uid ?: ""
                    )
                trackFollowUser(recipient)
            }
            UserProfileActions.DM -> {
                val screen = DirectMessageScreen()
                val gson = Gson()
                screen.arguments =
                    bundleOf(
                        User.PROFILE to gson.toJson(recipient),
                        DMActiveConversation.DIRECT_DM to true
                    )

                mFragmentManager?.beginTransaction()
                    ?.add(
                        R.id.main_host_fragment,
                        screen,
                        DirectMessageScreen.TAG
                    )
                    ?.addToBackStack(DirectMessageScreen.TAG)
                    ?.commit()
                trackDMTap(recipient)
            }
            UserProfileActions.UNFOLLOW_USER -> {
                // The unfollow runs only from the dialog's callback, after the user confirms.
                UnfollowUserDialog(context!!, recipient) {
                    unfollowUser(recipient)
                }
            }
            UserProfileActions.SHOW_FOLLOWING -> {
                showFollowScreen(UserProfileActions.SHOW_FOLLOWING)
                trackShowFollowing(recipient)
            }
            UserProfileActions.SHOW_FOLLOWERS -> {
                showFollowScreen(UserProfileActions.SHOW_FOLLOWERS)
                trackShowFollowers(recipient)
            }
            UserProfileActions.SHOW_TQ_IQ -> {
                TQIQIntroDialog(context!!)
            }
            UserProfileActions.PLAY_NOW -> {
                // Offline taps show a dialog instead of starting play.
                if (Utils.isConnected(context)) {
                    // canUserPlay receives energyPurchase as a callback. The activity starts only
                    // when canUserPlay returns true, and recipient travels along as JSON under
                    // PLAY_WITH.
                    if (canUserPlay {
                            energyPurchase(it)
                        }) {
                        val intent = Intent(context, PlayAnytimeActivity::class.java)
                        intent.putExtra(
                            PlayAnytime.SCREEN_TO_SHOW,
                            PlayAnytime.INITIATE_SCREEN
                        )
                        intent.putExtra(
                            PlayAnytime.PLAY_WITH,
                            Gson().toJson(recipient)
                        )
                        startActivity(intent)
                        activity?.overridePendingTransition(
                            R.anim.slide_from_right_into_view,
                            R.anim.slide_to_left_out_of_view
                        )
                    }
                } else {
                    showDialog(
                        null,
                        "You are currently offline, check your internet connection."
                    )
                }
                // Logged on every PLAY_NOW tap, whether or not play started or the device was
                // online.
                val map: MutableMap<String, String> = mutableMapOf()
                map["Click Source"] = "user profile"
                // toString turns a null uid into the text "null".
                map["Recipient ID"] = recipient.uid.toString()
                context?.let {
                    TQAnalytics.with(it)
                        .logEvent(TQAnalytics.PLAY_USER_CLICKED, map)
                }
            }
            else -> {
            }
        }
    }

    /**
     * The Boolean from the purchase callback selects the success or failure toast.
     */
    private fun energyPurchase(success: Boolean) {
        if(success){
            showToast("Energy purchased successfully.", binding.toast, binding.toastText)
        }else{
            showToast("Unable to purchase energy. Try again.", binding.toast, binding.toastText)
        }
    }

    private fun trackDMTap(user: User) {
        // Both uid and name must be non-blank, though only the uid is logged.
        if (!user.uid.isNullOrBlank() && !user.name.isNullOrBlank()) {
            val map: MutableMap<String, String> = mutableMapOf()
            map["Recipient ID"] = user.uid.toString()
            TQAnalytics.with(context!!).logEvent(TQAnalytics.MESSAGE_FROM_PROFILE, map)
        }
    }

    private fun unfollowUser(user: User) {
        // The false payload shows the top item as not following before the view model call is
        // made; user.uid!! throws if the uid is null.
        mAdapter.notifyItemChanged(0, false)
        profileViewModel
            .unfollowAUser(
                Prefs.with(context!!).userId,
                user.uid!!
            )
        trackUnfollowUser(user)
    }

    private fun showFollowScreen(action: UserProfileActions) {
        val mFragmentManager = activity?.supportFragmentManager
        val screen = FollowMainScreen()
        val gson = Gson()
        // The action goes as its enum name, for example "SHOW_FOLLOWERS", so FollowMainScreen can
        // tell which list to open.
        screen.arguments =
            bundleOf(
                User.PROFILE to gson.toJson(recipient),
                User.PROFILE_ACTION to action.toString()
            )
        mFragmentManager?.beginTransaction()
            ?.add(
                R.id.main_host_fragment,
                screen,
                "FollowMainScreen"
            )
            ?.addToBackStack("FollowMainScreen")
            ?.commit()
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        val gson = Gson()
        // recipient must be set here, before bindViews and profileAction read it.
        recipient = gson.fromJson(arguments?.getString(User.PROFILE), User::class.java)
        username = arguments?.getString(User.USER_NAME) ?: ""
        Timber.e("Username is $username")
        // Nothing to load without either a user id or a username
        if (recipient.uid == "" && username.isBlank()) {
            return
        }
        bindViews()


        // Example: uid "abc" loads via getUserR("abc"). A null or blank uid with username "sam"
        // loads via getUserUsername("sam").
        if (!recipient.uid.isNullOrBlank()) {
            profileViewModel.getUserR(recipient.uid!!)
                .observe(
                    viewLifecycleOwner,
                    Observer {
                        if (it != null) {
                            setUpProfile(it)
                            // recipient was just replaced by setUpProfile, so this is the fetched
                            // user's uid, and the !! requires the fetched user to have one.
                            isUserFollowing(recipient.uid!!)
                        }
                    })
        } else {
            profileViewModel.getUserUsername(username)
                .observe(
                    viewLifecycleOwner,
                    Observer {
                        if (it != null) {
                            setUpProfile(it)
                            // In the username path the uid is known only from the fetched user.
                            // Without one, no follow status is requested.
                            it.uid?.let {uid-> isUserFollowing(uid) }

                        }
                    })
        }

    }

    /**
     * Each non-null Boolean both updates the top item's follow button state and logs a profile
     * view, so the view event fires once per emission.
     */
    private fun isUserFollowing(recipientUid: String) {
        profileViewModel
            .amIFollowing(
                Prefs.with(context!!).userId,
                recipientUid
            )
            .observe(viewLifecycleOwner, Observer { b ->
                if (b != null) {
                    mAdapter.notifyItemChanged(0, b)
                    trackView(b)
                }
            })
    }

    private fun trackView(follow: Boolean) {
        context?.let {

            val map: MutableMap<String, String> = mutableMapOf()
            map["Recipient ID"] = recipient.uid.toString()
            map["Follow Status"] = if (follow) "following" else "not following"
            TQAnalytics.with(it).logEvent(TQAnalytics.PROFILE_VIEWED, map)
        }
    }

    /**
     * Replacing recipient makes later actions, such as DM, follow or play, send the freshly
     * fetched data instead of the argument copy.
     */
    private fun setUpProfile(user: User) {

        recipient = user
        binding.userName.text = Common.getNameFormat(user.name)
        mAdapter.notifyItemChanged(0, user)
        if (!user.largePhotoURL.isNullOrBlank()) {
            // fetch() downloads the large photo into Picasso's cache without binding it to any
            // view.
            Picasso.get().load(user.largePhotoURL).fetch()
        }
    }
}
