/*
 * Shows a two-tab pager of a user's followers and following, where the user arrives as JSON in the
 * fragment arguments. The view is inflated first, and then onActivityCreated decodes the user and
 * an action string, attaches the adapter, links the tab layout to the pager and picks the starting
 * tab from the action. The adapter compares the user's uid with the userId stored in Prefs to
 * choose the screens. When they differ, the "Other" screens are used and get the user re-encoded
 * as JSON. When they match, the plain screens are used with no arguments. The close button pops
 * the activity's back stack.
 */
package com.galnolio.playtq.profile.view

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.core.os.bundleOf
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentPagerAdapter

import com.galnolio.playtq.R
import com.galnolio.playtq.databinding.FollowMainScreenBinding
import com.galnolio.playtq.models.User
import com.galnolio.playtq.models.UserProfileActions
import com.galnolio.playtq.utils.Common
import com.galnolio.playtq.utils.Prefs
import com.galnolio.playtq.views.fragments.BaseScreen
import com.google.gson.Gson

class FollowMainScreen : BaseScreen() {

    private lateinit var binding: FollowMainScreenBinding
    private lateinit var rootView: View
    private lateinit var user: User

    private lateinit var action: String

    companion object {
        const val TAG = "FollowMainScreen"
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        binding = DataBindingUtil.inflate(inflater, R.layout.follow_main_screen, container, false)
        rootView = binding.root
        return binding.root
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        val gson = Gson()
        // Both the PROFILE and PROFILE_ACTION strings must be present, because the !! operators
        // throw if arguments or the action are null.
        user = gson.fromJson(arguments!!.getString(User.PROFILE), User::class.java)
        action = arguments!!.getString(User.PROFILE_ACTION)!!
        binding.pager.adapter = PageAdapter(childFragmentManager, context!!, user)
        binding.tabLayout.setupWithViewPager(binding.pager)
        // Any action other than SHOW_FOLLOWERS, including an unknown one, opens the Following tab
        // at index 1.
        if(action == UserProfileActions.SHOW_FOLLOWERS.toString()){
            binding.pager.currentItem = 0
        } else {
            binding.pager.currentItem = 1
        }
        binding.userName.text = Common.getNameFormat(user.name)
        binding.closeOnMore.setOnClickListener(){
            activity?.supportFragmentManager?.popBackStack()
        }
    }


    /**
     * With this behavior, only the visible tab's fragment is moved to the resumed state.
     */
    class PageAdapter(fm: FragmentManager, val context: Context, val user: User) : FragmentPagerAdapter(fm, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT) {
        override fun getPageTitle(position: Int): CharSequence? {
            return if (position == 0) "Followers" else "Following"
        }

        override fun getCount(): Int {
            // This count must match the two positions handled by getPageTitle and getItem.
            return 2
        }

        override fun getItem(position: Int): Fragment {
            if (position == 0) {
                // For example, if user.uid differs from the Prefs userId, OtherFollowersScreen is
                // returned with the user JSON. If they are equal, FollowersScreen is returned.
                return if(user.uid != Prefs.with(context).userId){
                    val followers = OtherFollowersScreen()
                    followers.arguments = bundleOf(User.PROFILE to Gson().toJson(user))
                    followers
                } else {
                    FollowersScreen()
                }
            } else {
                return if(user.uid != Prefs.with(context).userId){
                    val following = OtherFollowingScreen()
                    following.arguments = bundleOf(User.PROFILE to Gson().toJson(user))
                    following
                } else {
                    FollowingScreen()
                }
            }
        }

    }
}
