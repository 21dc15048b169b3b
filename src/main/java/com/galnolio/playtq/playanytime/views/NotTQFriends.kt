/*
 * Shows the user's phone contacts as a searchable list in which tapping a row sends an invite.
 * onActivityCreated observes the user's contacts from profileViewModel: a non-null result goes to
 * setupContact, which stores it in mContacts and rebuilds the adapter, and a null result goes to
 * setupEmptyState. Typing in the search box calls filter, which rebuilds the adapter from
 * mContacts, so mContacts is the shared source for both paths. The sync path runs from the
 * addContact dialog into syncContact, which asks for permission, loads contacts, observes the
 * result and sets a ten-second timeout on handler; onDestroyView clears that timeout and the
 * progress dialog.
 */
package com.galnolio.playtq.playanytime.views

import android.Manifest
import android.app.ProgressDialog
import android.os.Bundle
import android.os.Handler
import android.text.Editable
import android.text.TextUtils
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.AnimationUtils
import android.widget.Toast
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.DefaultItemAnimator
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.galnolio.playtq.R
import com.galnolio.playtq.databinding.PlayAnytimeNonTqFriendsBinding
import com.galnolio.playtq.models.PhoneContact
import com.galnolio.playtq.onboarding.views.dialog.SyncContactDialog
import com.galnolio.playtq.playanytime.adapter.NotFriendItem
import com.galnolio.playtq.utils.Prefs
import com.galnolio.playtq.utils.TQAnalytics
import com.galnolio.playtq.utils.TaskLoadContacts
import com.galnolio.playtq.utils.Utils
import com.galnolio.playtq.views.fragments.BaseScreen
import com.nabinbhandari.android.permissions.PermissionHandler
import com.nabinbhandari.android.permissions.Permissions
import com.xwray.groupie.GroupAdapter
import com.xwray.groupie.ViewHolder
import java.util.Locale

class NotTQFriends : BaseScreen() {

    lateinit var binding: PlayAnytimeNonTqFriendsBinding

    /**
     * Holds only NotFriendItem rows, rebuilt from mContacts by setupContact and filter.
     */
    private val mAdapter = GroupAdapter<ViewHolder>()
    private var mProgressDialog: ProgressDialog? = null
    private var rootView: View? = null
    /**
     * The full unfiltered list, replaced by setupContact; filter reads it so that clearing the
     * search brings back every row.
     */
    private var mContacts: MutableList<PhoneContact> = ArrayList()
    var syncContactDialog: SyncContactDialog? = null
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        binding = PlayAnytimeNonTqFriendsBinding.inflate(inflater, container, false)
        rootView = binding.root
        return binding.root
    }

    override fun onDestroyView() {
        // Dropping pending callbacks cancels the sync timeout, so it cannot touch binding or show
        // a toast after the view is gone.
        handler.removeCallbacksAndMessages(null)
        hideLoading()
        super.onDestroyView()
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        // A non-null but empty list still goes to setupContact, which shows the noContact view
        // rather than the empty state.
        profileViewModel.getUserContacts(Prefs.with(context!!).userId).observe(viewLifecycleOwner, Observer {
            if (it != null)
                setupContact(it)
            else
                setupEmptyState()
        })

        binding.recyclerView.run {
            layoutManager = LinearLayoutManager(context)
            itemAnimator = DefaultItemAnimator()
            adapter = mAdapter
        }

        // The shimmer stays visible until the first result reaches setupContact or
        // setupEmptyState.
        binding.shimmer.run {
            visibility = View.VISIBLE
            startShimmerAnimation()
        }

        binding.searchFriends.addTextChangedListener(object : TextWatcher {
            // Runs filter after every edit, so each keystroke rebuilds the whole list.
            override fun afterTextChanged(s: Editable?) {
                if (s != null) filter(s.toString())
            }

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            }
        })

        binding.addContact.setOnClickListener {
            // The dialog's callback runs syncContact, which dismisses this dialog first.
            syncContactDialog = SyncContactDialog(this.context!!) {
                syncContact()
            }
        }
    }

    private var scrollingUp = false
    /**
     * Used when no data is returned and when a sync times out; it hides the search box and the
     * list together.
     */
    internal fun setupEmptyState() {
        binding.shimmer.run {
            visibility = View.GONE
            stopShimmerAnimation()
        }

        binding.run {
            emptyState.visibility = View.VISIBLE
            noContact.visibility = View.GONE
            searchFriends.visibility = View.GONE
            recyclerView.visibility = View.GONE
        }
    }

    private fun updateList(contacts: List<PhoneContact>) {
        // This only appends items and never clears the adapter, so its callers clear it first.
        if (contacts.isNotEmpty()) {
            for (contact in contacts) {
                mAdapter.add(NotFriendItem(
                        contact = contact,
                        contactSelected = { pC -> selectedContact(pC) }
                ))
            }
        }
    }

    private val scrollListener = object : RecyclerView.OnScrollListener() {
        override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
            super.onScrolled(recyclerView, dx, dy)

            // A positive dy means the content moves toward later rows, so the search box is
            // hidden; dy of zero falls into the else branch and shows it.
            if (dy > 0) {
                // scrollingUp records the last direction, so each animation plays once per change
                // of direction rather than on every scroll event.
                if (scrollingUp) {
                    binding.searchFriends.startAnimation(AnimationUtils.loadAnimation(context, R.anim.trans_upwards))
                    binding.searchFriends.visibility = View.GONE
                    scrollingUp = false
                }
            } else {
                if (!scrollingUp) {
                    binding.searchFriends.startAnimation(AnimationUtils.loadAnimation(context, R.anim.trans_downwards))
                    binding.searchFriends.visibility = View.VISIBLE
                    scrollingUp = true
                }
            }
        }
    }

    fun filter(query: String) {
        if (!TextUtils.isEmpty(query)) {
            mAdapter.clear()
            mContacts.forEach {
                // Matching is a case-insensitive substring test in the default locale: the query
                // "an" matches "Daniel" and "ANNA". A null name becomes empty, so it never matches
                // a non-empty query.
                if ((it.name ?: "").toLowerCase(Locale.getDefault()).contains(query.toLowerCase(Locale.getDefault()))) {
                    mAdapter.add(NotFriendItem(
                            contact = it,
                            contactSelected = { pC -> selectedContact(pC) }
                    ))
                }
            }
        } else {
            // An empty query restores the full list instead of showing nothing.
            mAdapter.clear()
            updateList(mContacts)
        }

        // Runs on both branches, after the adapter has been cleared and refilled.
        mAdapter.notifyDataSetChanged()
    }


    internal fun setupContact(contacts: List<PhoneContact>?) {
        binding.shimmer.run {
            visibility = View.GONE
            stopShimmerAnimation()
        }

        // Null and empty are handled alike here, showing the noContact view.
        if (contacts.isNullOrEmpty()) {
            binding.noContact.visibility = View.VISIBLE
            binding.emptyState.visibility = View.GONE
            binding.searchFriends.visibility = View.GONE
            binding.recyclerView.visibility = View.GONE
        } else {
            binding.noContact.visibility = View.GONE
            binding.recyclerView.visibility = View.VISIBLE
            binding.searchFriends.visibility = View.VISIBLE
            binding.emptyState.visibility = View.GONE
            // The cast keeps the caller's list object, so mContacts and the observed data are the
            // same list.
            mContacts = contacts as MutableList<PhoneContact>
            mAdapter.clear()
            updateList(mContacts)
        }
    }


    private fun selectedContact(contact: PhoneContact) {
        // Returns without logging or inviting when the fragment is detached.
        val ctx = context ?: return
        TQAnalytics.with(ctx).logEvent(TQAnalytics.CONTACT_TAB_INVITE_CLICKED)
        Utils.whatsappInvite(ctx, contact.name ?: "", contact.phone ?: "")
    }


    internal fun syncContact() {
        syncContactDialog?.dismiss()
        // Shared by the observer and the timeout below; the timeout reads it to decide whether the
        // sync failed.
        var synced = false
        Permissions.check(context,
                Manifest.permission.READ_CONTACTS,
                "You need to add your Address Book to invite your friends to TQ.",
                object : PermissionHandler() {
                    override fun onGranted() {
                        // The view changes and the loading all happen only after READ_CONTACTS is
                        // granted.
                        binding.emptyState.visibility = View.GONE
                        binding.recyclerView.visibility = View.GONE
                        binding.noContact.visibility = View.GONE
                        binding.shimmer.run {
                            startShimmerAnimation()
                            visibility = View.VISIBLE
                        }

                        showLoading("Syncing Contacts...")
                        // The task is started before the observer is attached, and the observed
                        // LiveData then delivers the synced result.
                        TaskLoadContacts(context!!).execute()

                        profileViewModel.getContacts(Prefs.with(context!!).userId).observe(viewLifecycleOwner, Observer {
                            if (it != null) {
                                synced = true
                                // it.first holds the contact list that is passed on to
                                // setupContact.
                                setupContact(it.first)
                                hideLoading()
                                Toast.makeText(context, "Contacts Synced.", Toast.LENGTH_SHORT).show()
                            } else {
                                synced = false
                            }
                        })
                        // Stop waiting for the sync after ten seconds
                        handler.postDelayed({
                            // If a non-null result arrived within the 10000 ms, synced is true and
                            // only hideLoading runs. Otherwise the user sees the failure toast and
                            // the empty state.
                            if (!synced) {
                                Toast.makeText(context, "Unable to Synced Contacts. Please try again.", Toast.LENGTH_SHORT).show()
                                setupEmptyState()
                            }
                            hideLoading()
                        }, 10000)
                    }
                }
        )
    }

    /**
     * Created on first use; the no-argument Handler binds to the Looper of the calling thread, the
     * main thread here, so the delayed block runs on the UI thread.
     */
    internal val handler: Handler by lazy { Handler() }
    /**
     * Reuses a single dialog: the back key can cancel it, but touching outside cannot.
     */
    internal fun showLoading(message: String) {
        if (mProgressDialog == null) {
            mProgressDialog = ProgressDialog(context)
        }

        mProgressDialog?.isIndeterminate = true
        mProgressDialog?.setMessage(message)
        mProgressDialog?.setCancelable(true)
        mProgressDialog?.setCanceledOnTouchOutside(false)
        mProgressDialog?.show()
    }

    internal fun hideLoading() {
        // The isShowing check lets this run repeatedly, from the observer, the timeout and
        // onDestroyView, without harm.
        if (mProgressDialog?.isShowing == true) {
            mProgressDialog?.dismiss()
        }
    }

    companion object {
        val TAG = "NotTQFriendsScreen"
    }
}
