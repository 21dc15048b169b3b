/*
 * Shows a one-to-one message thread: it picks which conversation to open from the fragment
 * arguments, loads messages in pages into a Groupie adapter with date headers, and sends new
 * messages. Data enters through oldConversation or newConversation, which set recipientId. The
 * first page goes through updateDirectMessages, older pages through the scroll listener,
 * loadMoreItems and showMoreDirectMessages, and live incoming messages through listenForLastDM.
 * Sent messages appear at once through addMyMessage, and their adapter positions wait in
 * updatableDmPositions until chatPublishedSuccess refreshes them in the same order. lastDate and
 * topDate track the headers at the bottom and top of the list, and markDmAsRead records the thread
 * as read when the screen goes away.
 */
package com.galnolio.playtq.views.fragments

import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.EditorInfo
import android.widget.TextView
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.DefaultItemAnimator
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.galnolio.playtq.R
import com.galnolio.playtq.adapters.sections.ReceiveDmItem
import com.galnolio.playtq.adapters.sections.SentDmItem
import com.galnolio.playtq.adapters.sections.TimestampItem
import com.galnolio.playtq.data.local.entity.UnreadDM
import com.galnolio.playtq.data.service.FirebaseService
import com.galnolio.playtq.databinding.DirectMessagesBinding
import com.galnolio.playtq.interfaces.ChatPublishedListener
import com.galnolio.playtq.models.Comment
import com.galnolio.playtq.models.DMActiveConversation
import com.galnolio.playtq.models.User
import com.galnolio.playtq.repository.DirectMessageRepository
import com.galnolio.playtq.utils.CalendarUtils
import com.galnolio.playtq.utils.Common
import com.galnolio.playtq.utils.FullScreenHelper
import com.galnolio.playtq.utils.Prefs
import com.galnolio.playtq.utils.TQAnalytics
import com.galnolio.playtq.utils.Utils
import com.google.gson.Gson
import com.squareup.picasso.Picasso
import com.xwray.groupie.GroupAdapter
import com.xwray.groupie.ViewHolder
import java.util.Date

class DirectMessageScreen: BaseScreen(), ChatPublishedListener {
    private lateinit var linearLayoutManager : LinearLayoutManager
    /**
     * Set while an older page is being fetched, so the scroll listener does not start a second
     * fetch.
     */
    private var isLoading = false
    /**
     * Becomes true once a fetch for older messages returns an empty list, after which paging stops
     * for good.
     */
    private var lastPage = false
    /**
     * Date description of the oldest message shown: the first element is compared to decide header
     * grouping, the second is the header text.
     */
    private var topDate: Pair<String,String>? = null

    private lateinit var directMessage : DMActiveConversation
    internal lateinit var recipientId : String
    private val messagesAdapter = GroupAdapter<ViewHolder>()
    private var messageText = ""
    private var directMessages = mutableListOf<Comment>()
    /**
     * Adapter positions of sent messages that are shown locally but not yet confirmed, oldest
     * first; they must be shifted whenever items are inserted above them.
     */
    private val updatableDmPositions = mutableListOf<Int>()
    /**
     * Date key of the newest message rendered; it starts empty, so the first rendered message
     * always gets a header.
     */
    private var lastDate: String = ""
    private lateinit var rootView: View
    private lateinit var binding: DirectMessagesBinding

    private var dmId: String? = null
    /**
     * Size of each fetched page, and also the minimum item count before the scroll listener will
     * try to page.
     */
    private val PAGE_SIZE = 50
    private var showProfileOf: User? = null
    /**
     * Only received messages from the live listener are stored here; markDmAsRead uses its
     * timestamp.
     */
    private var mostRecentConversation: Comment? = null
    /**
     * Also set to true when a direct lookup finds no stored conversation, so that
     * chatPublishedSuccess picks up the new thread id.
     */
    private var newConversation: Boolean? = null
    private var directDM: Boolean? = null
    companion object {
        val TAG = "DMScreen"
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = DataBindingUtil.inflate(inflater, R.layout.direct_messages,container,false)
        rootView = binding.root
        return binding.root
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        // getBoolean returns false when a key is missing, so without either flag the screen falls
        // through to the stored-conversation branch.
        newConversation = arguments?.getBoolean(DMActiveConversation.NEW_CONVERSATION)
        directDM = arguments?.getBoolean(DMActiveConversation.DIRECT_DM)

        when {
            newConversation == true -> {
                val gson = Gson()
                val friend = gson.fromJson(arguments?.getString(DMActiveConversation.NEW_FRIEND), User::class.java)
                newConversation(friend)
                showProfileOf = friend
            }
            directDM == true -> {
                val gson = Gson()
                val user = gson.fromJson(arguments?.getString(User.PROFILE), User::class.java)
                checkWhetherConversationExist(user)
                showProfileOf = user
            }
            else -> {
                val gson = Gson()
                val friend = gson.fromJson(arguments?.getString(DMActiveConversation.OLD_FRIEND), DMActiveConversation::class.java)
                oldConversation(friend)
            }
        }

        // The token saved here is what sendComment later reads from Prefs for the send request.
        gameViewModel.getUserToken().observe(viewLifecycleOwner, Observer {
            if (it != null) {
                Prefs.with(context!!).accessToken = it
            }
        })

        initViews()

        // Reapplies the dark status bar each time the window regains focus.
        newsFeedViewModel.hasWindowFocusChanged().observe(viewLifecycleOwner, Observer { hasFocused ->
            if (hasFocused != null && hasFocused) {
                FullScreenHelper.showDarkStatusBar(activity)
            }
        })
    }
    private fun checkWhetherConversationExist(user: User?) {
        if (user != null && user.uid != null) {
            // The header is filled in straight away, before the asynchronous lookup below decides
            // whether the thread already exists.
            binding.nameOfRecipient.text = Common.getNameFormat(user.name ?: "")
            val photo = user.uid
            if (photo != null && !photo.isBlank()) {
                // The image URL is built from the user's uid.
                Picasso.get()
                    .load(Utils.getImageUrlOf(photo))
                    .placeholder(R.drawable.ic_default_profile)
                    .error(R.drawable.ic_default_profile)
                    .into(binding.userImage)
            }
            // The conversation may be stored under either participant order
            directMessageViewModel.checkForConversation(Prefs.with(context!!).userId, user.uid!!).observe(viewLifecycleOwner, Observer {
                if (it != null) {
                    oldConversation(it)
                } else {
                    directMessageViewModel.checkForConversation(user.uid!!, Prefs.with(context!!).userId).observe(viewLifecycleOwner, Observer { friend ->
                        if (friend != null) {
                            oldConversation(friend)
                        } else {
                            // Neither participant order matched, so the screen treats the thread
                            // as new.
                            newConversation = true
                            newConversation(user)
                        }
                    })
                }
            })
        }
    }

    /**
     * Sets recipientId without loading any messages, and hides the spinner because there is
     * nothing to load.
     */
    internal fun newConversation(friend: User) {
        binding.progress.visibility = View.GONE
        recipientId = friend.uid!!
        binding.nameOfRecipient.text = Common.getNameFormat(friend.name ?: "")

        val photo = friend.uid
        if (photo != null && !photo.isBlank()) {
            Picasso.get()
                .load(Utils.getImageUrlOf(photo))
                .placeholder(R.drawable.ic_default_profile)
                .error(R.drawable.ic_default_profile)
                .into(binding.userImage)
        }
    }

    internal fun oldConversation(dmActiveConversation: DMActiveConversation) {
        directMessage = dmActiveConversation

        // The participant who is not the current user supplies the header name and picture, and
        // becomes the profile the header opens.
        for (participant in directMessage.participants) {
            if (participant != Prefs.with(context!!).userId) {
                val user = directMessage.users[participant]
                binding.nameOfRecipient.text = Common.getNameFormat(user?.name ?: "")
                Picasso.get()
                    .load(Utils.getImageUrlOf(participant))
                    .placeholder(R.drawable.ic_default_profile)
                    .error(R.drawable.ic_default_profile)
                    .into(binding.userImage)
                val fakeUser = User()
                fakeUser.uid = participant
                fakeUser.name = user?.name
                showProfileOf = fakeUser
            }
        }

        // This changes the passed conversation's own list, leaving only the other participant, so
        // index 0 is the recipient.
        directMessage.participants.remove(Prefs.with(context!!).userId)
        recipientId = directMessage.participants[0]
        // The first fetch passes false as its third argument, while paging uses the default. The
        // scroll listener is attached only after the first page arrives, then the live listener
        // starts.
        directMessageViewModel.fetchDirectMessages(directMessage.id!!, PAGE_SIZE, false).observe(viewLifecycleOwner, Observer {
            if (it != null) {
                binding.recyclerView.addOnScrollListener(scrollListener)
                updateDirectMessages(it)
                listenForLastDM(directMessage.id!!)
            }
        })

        // Set right away rather than in the observer, so markDmAsRead can work even if the page
        // never loads.
        dmId = directMessage.id!!
    }

    /**
     * markDmAsRead runs from onDestroyView, onDetach and onDestroy, so it may run several times as
     * the screen is torn down.
     */
    override fun onDestroyView() {
        markDmAsRead()
        super.onDestroyView()
    }

    override fun onDetach() {
        markDmAsRead()
        super.onDetach()
    }

    private fun markDmAsRead() {
        // Nothing is recorded until a thread id is known, either from oldConversation or from the
        // first published message.
        if (dmId != null) {
            val db = DirectMessageRepository(context!!, FirebaseService())
            db.markDMAsRead(dmId!!)
            if (mostRecentConversation != null) {
                // The lookup uses the newest received message's timestamp in milliseconds. If no
                // record matches, a new record is written with read set, otherwise the existing
                // one is marked read.
                if (db.isDMUnread(dmId!!, mostRecentConversation?.timestamp?.time ?: 0L) == null) {
                    val dmToRead = UnreadDM()
                    dmToRead.dmId = dmId!!
                    dmToRead.read = true
                    dmToRead.timestamp = mostRecentConversation?.timestamp?.time ?: 0L
                    db.insertDMAsUnread(dmToRead)
                } else {
                    db.markDMAsRead(dmId!!)
                }
            }
            // The shared view model is told as well, so other screens observing it can update.
            sharedModel.markDmAsRead(dmId!!)
        }
    }

    override fun onDestroy() {
        markDmAsRead()
        super.onDestroy()
    }

    // Loads older messages once the list is scrolled close to its top
    private val scrollListener = object : RecyclerView.OnScrollListener() {
        override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
            super.onScrolled(recyclerView, dx, dy)
            val visibleItemCount = linearLayoutManager.childCount
            val totalItemCount = linearLayoutManager.itemCount
            val lastVisibleItemPosition = linearLayoutManager.findLastVisibleItemPosition()
            if (!isLoading && !lastPage) {
                // The check reduces to lastVisible <= visible + 5. For example, with 60 items and
                // 8 visible, lastVisible 13 gives 8 + 47 + 5 = 60 >= 60 and loads, while 14 gives
                // 59 and does not. Lists shorter than PAGE_SIZE never page.
                if ((visibleItemCount + (totalItemCount - lastVisibleItemPosition) + 5) >= totalItemCount
                    && lastVisibleItemPosition >= 0 && totalItemCount >= PAGE_SIZE) {
                    loadMoreItems()
                }
            }
        }
    }

    fun loadMoreItems() {
        isLoading = true
        if (directMessage.id != null) {
            directMessageViewModel.fetchDirectMessages(directMessage.id!!, PAGE_SIZE)
                .observe(viewLifecycleOwner, Observer {
                    if (it != null) {
                        // An empty page marks the end. isLoading is cleared only on a non-null
                        // result.
                        lastPage = it.isEmpty()
                        isLoading = false

                        if (!lastPage) {
                            showMoreDirectMessages(it)
                        }
                    }
                })
        }
    }

    /**
     * The page is expected oldest first. It is walked newest first and each item is inserted at
     * position 0, so the oldest ends up on top.
     */
    private fun showMoreDirectMessages(comments: List<Comment>) {
        val countBefore = messagesAdapter.itemCount
        directMessages.addAll(0,comments)
        val reversed = comments.reversed()
        // Date key of the newest message in the older page, compared with the day of the current
        // top header.
        var lastDate : String = Utils.getDateDescription(reversed[0].timestamp!!).first

        // The top header is re-added below when the day continues into the older page
        if (lastDate == this.topDate!!.first) {
            // For example, with a page on days A, A, B and topDate B, the B header is removed
            // here. The walk then adds B's message, a B header because the next message is on day
            // A, two A messages, and a final A header on top.
            messagesAdapter.removeGroup(0)
        }

        for (i in (0 .. (reversed.size - 1))) {
            val prevDm = reversed[i]
            topDate = Utils.getDateDescription(prevDm.timestamp!!)
            if (prevDm.userId == Prefs.with(context!!).userId) {
                messagesAdapter.add(0,SentDmItem(prevDm))
            } else {
                messagesAdapter.add(0,ReceiveDmItem(prevDm))
            }

            if (i + 1 < reversed.size) {
                lastDate = Utils.getDateDescription(reversed[i + 1].timestamp!!).first

                if (topDate!!.first != lastDate) {
                    messagesAdapter.add(0,TimestampItem(topDate!!.second))
                }
            } else {
                messagesAdapter.add(0,TimestampItem(topDate!!.second))
            }

        }
        // This is the net change, including the removed header. For example, 60 items, one removed
        // and five added gives 64, a shift of 4 for every pending sent position.
        val shift = messagesAdapter.itemCount - countBefore
        for (i in updatableDmPositions.indices) {
            updatableDmPositions[i] += shift
        }
    }

    /**
     * Called back by newsFeedViewModel.sendComment because sendComment passes this fragment as the
     * listener.
     */
    override fun chatPublishedSuccess(conversation: Comment) {
        if (newConversation == true) {
            val strings = conversation.channel?.split("#")
            if (strings != null && !strings.isEmpty()) {
                // For a new thread, the id is taken as the second "#"-separated part of the
                // channel. It starts the live listener and gives markDmAsRead an id.
                listenForLastDM(strings[1])
                dmId = strings[1]
            }
        }
        updateLastDirectMessage(conversation)
        this.directMessages.add(conversation)
    }

    private fun listenForLastDM(dmId: String) {
        directMessageViewModel.getLastDirectMessage(dmId).observe(viewLifecycleOwner, Observer {
            // Messages already in the list, matched by id, are skipped. The current user's own
            // messages are skipped too, since those come through chatPublishedSuccess.
            if (it != null && directMessages.find { dm-> dm.id == it.id } == null) {
                if (Prefs.with(context!!).userId != it.userId) {
                    mostRecentConversation = it
                    addReceivedDM(it)
                    this.directMessages.add(it)
                }
            }
        })
    }

    private fun addReceivedDM(dm: Comment) {
        val dateIdentifier = Utils.getDateDescription(dm.timestamp!!)
        // A header is added only when the day changes from the newest message shown.
        if (lastDate != dateIdentifier.first) {
            messagesAdapter.add(TimestampItem(dateIdentifier.second))
        }
        lastDate = dateIdentifier.first
        val item = ReceiveDmItem(dm)
        messagesAdapter.add(item)
        // Keeps the view pinned to the newest message.
        binding.recyclerView.scrollToPosition(messagesAdapter.itemCount - 1)
    }

    // Refreshes the oldest locally added message once the server has published it
    private fun updateLastDirectMessage(dm: Comment) {

        if (updatableDmPositions.isNotEmpty()) {
            // The published timestamp is multiplied by 1000 before it becomes a Date.
            val dateIdentifier = Utils.getDateDescription(Date((dm.timestamp?.time ?: 0L) * 1000))
            if (lastDate != dateIdentifier.first) {
                // A header for a new day goes at the pending message's position, which pushes the
                // message to position + 1. Every later pending position moves down by one.
                val position = updatableDmPositions.first()
                messagesAdapter.add(position,TimestampItem(dateIdentifier.second))
                // The published comment is passed as the change payload for the item being
                // refreshed.
                messagesAdapter.notifyItemChanged(position + 1,dm)
                for (i in 1 until updatableDmPositions.size) {
                    updatableDmPositions[i] += 1
                }
            } else {
                val position = updatableDmPositions.first()
                messagesAdapter.notifyItemChanged(position,dm)
            }
            lastDate = dateIdentifier.first
            // Positions are confirmed first in, first out, so this relies on publish callbacks
            // arriving in send order.
            updatableDmPositions.removeAt(0)
        }
    }

    private fun updateDirectMessages(comments: List<Comment>) {
        binding.progress.visibility = View.GONE
        if (!comments.isEmpty()) {
            // The list is appended in the order given, so the first element is taken as the oldest
            // and sets topDate.
            this.directMessages.addAll(comments)
            topDate = Utils.getDateDescription(comments[0].timestamp!!)
            for (dm in comments) {
                val dateIdentifier = Utils.getDateDescription(dm.timestamp!!)
                if (lastDate != dateIdentifier.first) {
                    messagesAdapter.add(TimestampItem(dateIdentifier.second))
                }
                lastDate = dateIdentifier.first
                // Sent and received layouts are chosen by comparing the author to the stored user
                // id.
                if (dm.userId == Prefs.with(context!!).userId) {
                    messagesAdapter.add(SentDmItem(dm))
                } else {
                    messagesAdapter.add(ReceiveDmItem(dm))
                }
            }
        }
    }

    private fun initViews() {
        val fragmentManager = activity!!.supportFragmentManager
        linearLayoutManager = LinearLayoutManager(context!!)
        // Anchors the content at the bottom, so a short thread sits above the input and new items
        // appear at the end.
        linearLayoutManager.stackFromEnd = true
        with(binding.recyclerView) {
            layoutManager = linearLayoutManager
            itemAnimator = DefaultItemAnimator()
            adapter = messagesAdapter
        }

        binding.closeOnMore.setOnClickListener {
            hideSoftKeyboard(binding.messageInput,context!!)
            fragmentManager.popBackStack()
        }

        binding.messageInput.setOnKeyListener(object : View.OnKeyListener {
            override fun onKey(p0: View?, keyCode: Int, event: KeyEvent): Boolean {
                var stopPropagation = false
                // Only the key-down half of Enter sends. Returning true consumes the event, so no
                // newline is inserted and the key-up does not send again.
                if ((event.action === KeyEvent.ACTION_DOWN) && keyCode == KeyEvent.KEYCODE_ENTER) {
// Perform action on key press
                    sendComment()
                    stopPropagation = true
                }
                return stopPropagation
            }
        })
        
        binding.messageInput.setOnEditorActionListener(object: TextView.OnEditorActionListener {
            override fun onEditorAction(p0: TextView?, p1: Int, p2: KeyEvent?): Boolean {
                return if (p1 == EditorInfo.IME_ACTION_SEND) {
                    sendComment()
                    true
                } else {
                    false
                }
            }
        })

        binding.messageInput.addTextChangedListener(object: TextWatcher{
            override fun afterTextChanged(p0: Editable?) {
                // The send icon is tinted gray while the input is blank and blue otherwise; it
                // does not disable the click.
                if (p0 == null || p0.isBlank()) {
                    context?.let { binding.sendComment.setColorFilter(it.resources.getColor(R.color.light_gray_2)) }
                } else {
                    context?.let { binding.sendComment.setColorFilter(it.resources.getColor(R.color.default_blue)) }
                }
            }

            override fun beforeTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {

            }

            override fun onTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {

            }
        })

        binding.sendComment.setOnClickListener {
            sendComment()
        }
        binding.showProfile.setAllOnClickListener {
            showProfile(showProfileOf?.uid, showProfileOf?.name)
        }
        binding.userImage.setOnClickListener {
            showProfile(showProfileOf?.uid, showProfileOf?.name)
        }
    }

    private fun sendComment() {
        messageText = binding.messageInput.text!!.toString().trim()
        // recipientId is set only after a conversation has been resolved, which may be
        // asynchronous, so sends made before then are ignored.
        if (messageText.isNotEmpty() && this::recipientId.isInitialized) {
            val comment = Comment()
            comment.userId = Prefs.with(context = context!!).userId
            comment.photo = Prefs.with(context = context!!).currentUserPhoto
            comment.name = Prefs.with(context = context!!).currentUserName
            comment.text = messageText
            comment.date = CalendarUtils.chatDateFormat
            comment.dmRecipientId = recipientId
            newsFeedViewModel.sendComment(Prefs.with(context = context!!).accessToken,comment,this)
            binding.messageInput.setText("")
            binding.recyclerView.visibility = View.VISIBLE

            // The message is shown before the server confirms it, and its position is queued so
            // updateLastDirectMessage can refresh it.
            addMyMessage(comment)
            val eventProperties = mapOf(Pair("Recipient ID",recipientId)
                , Pair("Chat Message", messageText)
                , Pair("Chat Source", "DM"))
            TQAnalytics.with(context!!).logEvent(TQAnalytics.CHAT_SENT,eventProperties)
        }
    }

    private fun addMyMessage(comment: Comment) {
        val item = SentDmItem(comment)
        messagesAdapter.add(item)
        // Because the item was just appended, its position is the last index.
        updatableDmPositions.add(messagesAdapter.itemCount - 1)
        binding.recyclerView.scrollToPosition(messagesAdapter.itemCount - 1)
    }

}
