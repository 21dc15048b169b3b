/*
 * Builds the screen for inviting friends: a tab strip over a three-page pager (recents, friends,
 * contacts), a close button and a QR scan button. Selecting the second or third page logs an
 * analytics event. A scan result comes back through onActivityResult, which takes an invite code
 * from the scanned text and hands it to getUserByUsername. That method shows a blocking progress
 * dialog, observes a profile lookup and, on a match, opens ProfileActivity with a JSON User
 * holding only uid and name. onCreateView must inflate the binding before onActivityCreated uses
 * it.
 */
package com.galnolio.playtq.playanytime.views

import android.app.ProgressDialog
import android.content.Context
import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentPagerAdapter
import androidx.lifecycle.Observer
import androidx.viewpager.widget.ViewPager
import com.galnolio.playtq.R
import com.galnolio.playtq.databinding.PlayAnytimeInviteFriendBinding
import com.galnolio.playtq.models.User
import com.galnolio.playtq.profile.view.ProfileActivity
import com.galnolio.playtq.profile.view.TQodeScannerActivity
import com.galnolio.playtq.utils.FullScreenHelper
import com.galnolio.playtq.utils.Prefs
import com.galnolio.playtq.utils.TQAnalytics
import com.galnolio.playtq.views.fragments.BaseScreen
import com.galnolio.playtq.views.fragments.DataPasser
import com.google.gson.Gson
import com.google.zxing.integration.android.IntentIntegrator
import timber.log.Timber

class InviteFriend : BaseScreen() {

    /**
     * Assigned in onCreateView; reading it earlier throws UninitializedPropertyAccessException.
     */
    private lateinit var binding: PlayAnytimeInviteFriendBinding
    /**
     * Assigned in onAttach by casting the host context, so a host that does not implement
     * DataPasser makes attachment throw ClassCastException.
     */
    private var dataPasser: DataPasser? = null
    private var rootView: View? = null
    /**
     * Lazy, so the dialog is built on the first showLoading or hideLoading call, using the context
     * the fragment has at that moment.
     */
    private val mProgressDialog: ProgressDialog by lazy {
        return@lazy ProgressDialog(context)
    }

    companion object {
        const val TAG = "InviteFriendScreen"
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        activity?.let {
            FullScreenHelper.showSystemUI(it)
            val decorView = activity?.window?.decorView
            // Show Status Bar and make the status colour dark.
            decorView?.apply {
                // The light-status-bar flag exists only from API 23, so older versions get just
                // the visible flag; the assignment replaces any flags set before.
                systemUiVisibility = if (Build.VERSION.SDK_INT >= 23) {
                    View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR
                } else {
                    View.SYSTEM_UI_FLAG_VISIBLE
                }
            }
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {


        binding = DataBindingUtil.inflate(inflater, R.layout.play_anytime_invite_friend, container, false)
        rootView = binding.root

        return binding.root
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)

        // The non-null assertion throws if the fragment is detached, but by onActivityCreated it
        // has a context.
        binding.pager.adapter = PageAdapter(childFragmentManager, context!!)
        // With three pages, a limit of 2 keeps every page alive whichever one is selected.
        binding.pager.offscreenPageLimit = 2
        // Tab labels come from PageAdapter.getPageTitle.
        binding.tabLayout.setupWithViewPager(binding.pager)

        binding.pager.addOnPageChangeListener(object : ViewPager.OnPageChangeListener {
            override fun onPageScrollStateChanged(state: Int) {
            }

            override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {
            }

            override fun onPageSelected(position: Int) {
                // These positions follow PageAdapter: 1 is Friends and 2 is Contacts, so selecting
                // Recents logs nothing.
                if (position == 1) {
                    context?.let {
                        TQAnalytics.with(it)
                            .logEvent(TQAnalytics.FRIENDS_TAB_CLICKED)
                    }
                }

                if (position == 2) {
                    context?.let {
                        TQAnalytics.with(it)
                            .logEvent(TQAnalytics.CONTACT_TAB_CLICKED)
                    }
                }
            }
        })

        binding.closeOnMore.setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View?) {
                activity?.finish()
                // Called right after finish so the slide animation replaces the default exit
                // transition.
                activity?.overridePendingTransition(R.anim.slide_from_left_into_view, R.anim.slide_out_to_right)
            }

        })

        binding.qrCode.setOnClickListener {
            // forSupportFragment sends the scan result to this fragment's onActivityResult rather
            // than to the activity's.
            val intentIntegrator = IntentIntegrator.forSupportFragment(this@InviteFriend)
            intentIntegrator.setCaptureActivity(TQodeScannerActivity::class.java)
            intentIntegrator.setOrientationLocked(true)
            intentIntegrator.initiateScan()
            activity?.overridePendingTransition(R.anim.slide_from_right_into_view, R.anim.slide_to_left_out_of_view)
        }

        context?.let {
            // Runs each time the activity is created: it clears the in-game flag and logs a page
            // view.
            Prefs.with(it)
                .isUserInAGame = false

            TQAnalytics.with(it)
                .logEvent(TQAnalytics.NEW_GAMEPAGE_VIEW)
        }
    }

    /*
    * Handles the result of the QR code scan.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
       val result = IntentIntegrator.parseActivityResult(requestCode, resultCode,data)
        // parseActivityResult gives null for request codes the scanner did not start, so those go
        // to super; a cancelled scan gives a result with null contents and is ignored.
        if (result!= null){
            if (result.contents!=null){
                val user = User()
                // The invite code is the part after the last "user/".
                val parsedData =  result.contents.split("user/")
                if (parsedData.isNotEmpty()){
                    user.inviteCode = parsedData.last()
                    getUserByUsername(user.inviteCode!!)
                }else{
                    Toast.makeText(context, "Error in encoded data.", Toast.LENGTH_SHORT).show()
                }

            }
        }else{
            super.onActivityResult(requestCode, resultCode, data)
        }
    }

    /**
     * The dialog cannot be cancelled by back or an outside touch, so only hideLoading closes it.
     */
    private fun showLoading(message: String?) {
        mProgressDialog.isIndeterminate = true
        mProgressDialog.setMessage(message)
        mProgressDialog.setCancelable(false)
        mProgressDialog.setCanceledOnTouchOutside(false)
        mProgressDialog.show()
    }

    private fun hideLoading() {
        if (mProgressDialog.isShowing) {
            mProgressDialog.dismiss()
        }
    }

    private fun getUserByUsername(inviteCode: String) {
        showLoading("Verifying...")
        Timber.e("Invite code %s ",inviteCode)
        // The observer is tied to this fragment's lifecycle; both branches dismiss the dialog
        // before acting.
        profileViewModel.getUserUsername(inviteCode).observe(this, Observer {
            if(it!=null){
                hideLoading()
                // A fresh User carrying only uid and name is serialised with Gson under the
                // User.PROFILE extra.
                val user = User()
                user.uid = it.uid
                user.name = it.name
                val intent = Intent(context, ProfileActivity::class.java)
                intent.putExtra(User.PROFILE, Gson().toJson(user))
                startActivity(intent)

                activity?.overridePendingTransition(R.anim.slide_from_right_into_view, R.anim.slide_to_left_out_of_view)
            }else{
                hideLoading()
                Toast.makeText(context,"User no longer available.",Toast.LENGTH_SHORT).show()
            }
        })

    }


    override fun onAttach(context: Context) {
        super.onAttach(context)
        dataPasser = context as DataPasser
    }


    /**
     * Serves a fixed set of three pages; BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT lets only the
     * visible page reach the resumed state.
     */
    class PageAdapter internal constructor(fm: FragmentManager, val context: Context) :
        FragmentPagerAdapter(fm, FragmentPagerAdapter.BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT) {


        /**
         * The adapter calls this only when no fragment exists yet for a position, and each call
         * builds a new instance; position 2 falls through to the else branch.
         */
        override fun getItem(position: Int): Fragment {
            return when (position) {
                0 -> {
                    Recent()
                }

                1 -> {
                    TQFriends()
                }

                else -> {
                    NotTQFriends()
                }
            }
        }

        override fun getPageTitle(position: Int): CharSequence? {

            return when (position) {

                0 -> "Recents"
                1 -> "Friends"
                else -> "Contacts"
            }
        }

        /**
         * This count must match the branches in getItem and getPageTitle and the positions checked
         * in onPageSelected.
         */
        override fun getCount(): Int {
            return 3
        }

    }

}
