/*
 * Shows the signed-in user's direct-message conversations as a list that a search box can filter.
 * Each emission of the DM history feed replaces the module-wide dmActiveConversations list and
 * rebuilds the Groupie adapter. An empty history swaps this screen for NoActiveConversationScreen.
 * Tapping a row opens DirectMessageScreen on top, and so does a DM_ID argument that matches a
 * conversation's last-message channel. Filtering and the companion lookup both read the shared
 * list, so they see nothing until the history has emitted.
 */
package com.galnolio.playtq.views.fragments

import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.os.bundleOf
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.DefaultItemAnimator
import androidx.recyclerview.widget.LinearLayoutManager
import com.galnolio.playtq.R
import com.galnolio.playtq.adapters.sections.ActiveConversationItem
import com.galnolio.playtq.databinding.DirectMessageConversationsBinding
import com.galnolio.playtq.models.DMActiveConversation
import com.galnolio.playtq.utils.FullScreenHelper
import com.galnolio.playtq.utils.Prefs
import com.google.gson.Gson
import com.xwray.groupie.GroupAdapter
import com.xwray.groupie.ViewHolder
import java.util.Locale

class DmActiveConversationScreen : BaseScreen() {

    companion object {
        val TAG = "DmActiveConversationScreen"

        /**
         * Returns the first conversation whose id joins both user ids with "-to-" in either order,
         * or null; for friend "a" and user "b" it accepts "a-to-b" or "b-to-a".
         */
        fun doesConversationExist(friendId: String, myUserId: String): DMActiveConversation? {
            var existingChat: DMActiveConversation? = null

            for (dmActiveConversation in dmActiveConversations) {
                val id = dmActiveConversation.id
                if (id == "$friendId-to-$myUserId" || id == "$myUserId-to-$friendId") {
                    existingChat = dmActiveConversation
                    break
                }
            }

            return existingChat
        }
    }

    private lateinit var binding: DirectMessageConversationsBinding
    private val dmHistoryAdapter = GroupAdapter<ViewHolder>()
    private lateinit var rootView: View

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        binding = DataBindingUtil.inflate(inflater, R.layout.direct_message_conversations, container, false)
        rootView = binding.root
        return binding.root
    }

    private var dmId: String? = null

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        initViews()

        // The id is used once, by updateList, to open the matching conversation when the history
        // first arrives.
        dmId = arguments?.getString(DMActiveConversation.DM_ID)
        if(dmId != null){
            hideSoftKeyboard(binding.searchFriends, context!!)
        }

        // populate DM history
        directMessageViewModel.fetchDMHistory(Prefs.with(context!!).userId).observe(viewLifecycleOwner, Observer {
            it?.let {
                // A fresh list is assigned rather than clearing the old one, so each emission
                // fully replaces what filter and the companion lookup see.
                dmActiveConversations = ArrayList()
                dmActiveConversations.addAll(it)
                setupDms(it)

            }
        })

        sharedModel.toMarkDmAsRead().observe(viewLifecycleOwner, Observer {
            it?.let {
                // The emitted id is turned into its index in the shared list, which lines up with
                // the adapter rows only while the unfiltered list is shown.
                val position = dmActiveConversations.map { it.id }.indexOf(it)
                dmHistoryAdapter.notifyItemChanged(position, position)
            }
        })

        newsFeedViewModel.hasWindowFocusChanged().observe(viewLifecycleOwner, Observer {
            // Reapplies the dark status bar whenever the window regains focus.
            if (it != null  && it) {
                FullScreenHelper.showDarkStatusBar(activity)
            }
        })

    }

    private fun setupDms(dmHistories: List<DMActiveConversation>) {
        // Pops this screen and pushes NoActiveConversationScreen, but execution continues, so the
        // shimmer is still hidden and the empty list is applied.
        if (dmHistories.isEmpty()) {
            activity!!.supportFragmentManager.apply {
                popBackStack()
                val noActiveScreen = NoActiveConversationScreen()
                beginTransaction().add(R.id.main_host_fragment, noActiveScreen, DmActiveConversationScreen.TAG).addToBackStack(DmActiveConversationScreen.TAG).commit()
            }
        }

        binding.shimmer.apply {
            visibility = View.GONE
            stopShimmerAnimation()
        }

        updateList(dmHistories)
    }

    private fun updateList(dmHistories: List<DMActiveConversation>) {
        // Rebuilds every row from scratch, and each row's click opens its own conversation.
        dmHistoryAdapter.clear()
        dmHistories.forEach {
            dmHistoryAdapter.add(ActiveConversationItem(context!!, it) {
                selectedMessage(it)
            })
        }
        // The conversation is matched on its last message's channel, not its id. dmId is then
        // cleared so later history emissions do not open it again.
        if(dmId != null){
            val conversation = dmActiveConversations.find { it.lastMessage?.channel == dmId }
            conversation?.let {
                selectedMessage(it)
            }
            dmId = null
        }
    }

    /**
     * An empty query restores the full list. Otherwise a conversation is kept when the other
     * participant's name or the last message text contains the query, ignoring case under the
     * default locale, so "jo" matches "John".
     */
    fun filter(query: String) {
        if (query.isNotEmpty()) {
            dmHistoryAdapter.clear()
            dmActiveConversations.forEach { dmActiveConversation ->
                // name of the last participant other than the current user
                var friendsName = ""
                dmActiveConversation.participants.forEach { userId ->
                    if (userId != Prefs.with(context!!).userId) {
                        friendsName = dmActiveConversation.users[userId]?.name ?: ""
                    }
                }

                if (friendsName.toLowerCase(Locale.getDefault()).contains(query.toLowerCase(Locale.getDefault())) ||
                        "${dmActiveConversation.lastMessage?.text ?: ""}".toLowerCase(Locale.getDefault()).contains(query.toLowerCase(Locale.getDefault()))) {
                    dmHistoryAdapter.add(ActiveConversationItem(context!!, dmActiveConversation) {
                        selectedMessage(it)
                    })
                }
            }

        } else {
            updateList(dmActiveConversations)
        }
        // Groupie's add already notifies, and this call redraws the whole list as well.
        dmHistoryAdapter.notifyDataSetChanged()
    }

    /**
     * The whole conversation is passed as Gson JSON with NEW_CONVERSATION false. Using add instead
     * of replace keeps this screen underneath, so back returns here.
     */
    private fun selectedMessage(directMessage: DMActiveConversation) {
        activity?.supportFragmentManager?.apply {
            val directMessageScreen = DirectMessageScreen()
            directMessageScreen.arguments = bundleOf(
                    DMActiveConversation.OLD_FRIEND to Gson().toJson(directMessage),
                    DMActiveConversation.NEW_CONVERSATION to false)
            beginTransaction()?.add(R.id.main_host_fragment, directMessageScreen, DirectMessageScreen.TAG)?.addToBackStack(DirectMessageScreen.TAG)?.commit()
        }
    }

    private fun initViews() {
        // Captured once here and used by both button listeners below.
        var fragmentManager: FragmentManager? = activity?.supportFragmentManager
        binding.shimmer.apply {
            // The shimmer runs until setupDms hides it on the first history emission.
            visibility = View.VISIBLE
            startShimmerAnimation()
        }

        binding.recyclerView.layoutManager = LinearLayoutManager(context!!)
        binding.recyclerView.itemAnimator = DefaultItemAnimator()
        binding.recyclerView.adapter = dmHistoryAdapter

        binding.closeOnMore.setOnClickListener {
            fragmentManager?.popBackStack()
        }

        binding.addMoreFriends.setOnClickListener {
            fragmentManager?.apply {
                beginTransaction().add(R.id.main_host_fragment, FriendsScreen(), FriendsScreen.TAG).addToBackStack(FriendsScreen.TAG).commit()
            }
        }

        binding.searchFriends.addTextChangedListener(object : TextWatcher {
            // Every edit re-runs the filter over the shared list.
            override fun afterTextChanged(s: Editable?) {
                if (s != null) {
                    filter(s.toString())
                }
            }

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
        })
    }

}
