/*
 * Shows an empty-conversation screen whose buttons either pop the back stack or open a friends
 * screen in the main host container. It also reapplies the dark status bar when window focus
 * changes to true. The binding is created in onCreateView, and onActivityCreated runs later, so
 * the listeners can be wired there.
 */
package com.galnolio.playtq.views.fragments

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.Observer
import com.galnolio.playtq.R
import com.galnolio.playtq.databinding.DirectMessageEmptyBinding
import com.galnolio.playtq.utils.FullScreenHelper

class NoActiveConversationScreen : BaseScreen() {
    private lateinit var binding: DirectMessageEmptyBinding
    private lateinit var rootView: View


    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = DataBindingUtil.inflate(inflater, R.layout.direct_message_empty, container, false)
        rootView = binding.root
        return binding.root
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        initViews()
        // The observer is tied to viewLifecycleOwner, so it stops once the view is destroyed; a
        // null or false value is ignored.
        newsFeedViewModel.hasWindowFocusChanged().observe(viewLifecycleOwner, Observer {
            if (it != null && it) {
                FullScreenHelper.showDarkStatusBar(activity)
            }
        })

    }

    private fun initViews() {
        // activity!! throws if the fragment is not attached; the same manager is reused by all
        // three listeners.
        val supportFragmentManager = activity!!.supportFragmentManager
        binding.closeOnMore.setOnClickListener {
            supportFragmentManager.popBackStack()
        }

        binding.startChat.setOnClickListener {
            // The call uses add rather than replace, so this screen stays underneath, and pressing
            // back returns to it.
            supportFragmentManager.beginTransaction().add(
                R.id.main_host_fragment,
                FriendsScreen(),
                FriendsScreen.TAG
            ).addToBackStack(FriendsScreen.TAG).commit()
        }

        binding.menuItemMore.setOnClickListener {
            supportFragmentManager.beginTransaction().add(
                R.id.main_host_fragment,
                FriendsScreen(),
                FriendsScreen.TAG
            ).addToBackStack(FriendsScreen.TAG).commit()
        }
    }

    companion object {
        val TAG = "FriendScreen"
    }
}
