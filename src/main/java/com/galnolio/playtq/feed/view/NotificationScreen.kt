/*
 * Shows one list that merges the personal and general notification streams from
 * notificationViewModel, observed with the view lifecycle. The list is redrawn whenever either
 * stream or the unread set changes. showNotifications rebuilds the adapter's two sections from the
 * current lists on each call. The set of items counted as New is taken from the first unread
 * delivery and refreshed only while or when the fragment is hidden, so an item that is read does
 * not jump sections while the user is looking at it.
 */
package com.galnolio.playtq.feed.view

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.LinearLayoutManager
import com.galnolio.playtq.adapters.NotificationAdapter
import com.galnolio.playtq.databinding.FragmentNotificationBinding
import com.galnolio.playtq.models.Notification
import com.galnolio.playtq.utils.Prefs
import com.galnolio.playtq.views.activities.BaseActivity
import com.galnolio.playtq.views.fragments.BaseScreen

/**
 * The Notifications tab: the user's personal notifications and the general ones, newest first,
 * those still unread under "New" and the rest under "Earlier". A tap routes like an in-app
 * notification and marks it read.
 */
class NotificationScreen : BaseScreen() {

    private lateinit var binding: FragmentNotificationBinding
    private lateinit var notificationAdapter: NotificationAdapter
    private var personalNotifications: List<Notification> = listOf()
    private var generalNotifications: List<Notification> = listOf()
    /**
     * Stays null until the first unread delivery; the observer uses this to tell the first
     * delivery apart from later ones.
     */
    private var unreadIds: List<String>? = null

    /**
     * Opening the tab clears the unread marks; the ones shown as New stay while the tab is in view.
     */
    private var newIds: List<String> = listOf()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        binding = FragmentNotificationBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        notificationAdapter = NotificationAdapter(requireContext()) { (activity as? BaseActivity)?.onInAppClicked(it) }
        binding.notificationList.layoutManager = LinearLayoutManager(context)
        binding.notificationList.adapter = notificationAdapter

        notificationViewModel.retrievePersonalNotifications(Prefs.with(requireContext()).userId).observe(viewLifecycleOwner, Observer {
            personalNotifications = it ?: listOf()
            showNotifications()
        })
        notificationViewModel.retrieveGeneralNotifications().observe(viewLifecycleOwner, Observer {
            generalNotifications = it ?: listOf()
            showNotifications()
        })
        notificationViewModel.getUnreadNotification().observe(viewLifecycleOwner, Observer {
            // For example, if the first delivery is [a, b], newIds becomes [a, b]. If a is read
            // while the tab is showing, the next delivery [b] only updates unreadIds, so a stays
            // under New until the tab is hidden.
            val first = unreadIds == null
            unreadIds = it ?: listOf()
            if (first || isHidden) {
                newIds = unreadIds!!
                showNotifications()
            }
        })
    }

    override fun onHiddenChanged(hidden: Boolean) {
        super.onHiddenChanged(hidden)
        // The fragment can be hidden before onActivityCreated has built the adapter; skipping in
        // that case avoids touching an uninitialised lateinit.
        if (hidden && ::notificationAdapter.isInitialized) {
            newIds = unreadIds ?: listOf()
            showNotifications()
        }
    }

    private fun showNotifications() {
        // A notification without createdAt sorts as 0 and lands last. The sort is stable, so items
        // with equal times keep personal before general.
        val all = (personalNotifications + generalNotifications).sortedByDescending { it.createdAt?.time ?: 0L }
        val (new, earlier) = all.partition { newIds.contains(it.id) }
        notificationAdapter.init()
        notificationAdapter.setNewNotifications(new.toMutableList())
        notificationAdapter.setEarlierNotifications(earlier.toMutableList())
        binding.emptyState.visibility = if (all.isEmpty()) View.VISIBLE else View.GONE
    }

    companion object {
        val TAG = "NotificationScreen"
    }
}
