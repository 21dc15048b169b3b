package com.galnolio.playtq.adapters.sections

import android.content.Context
import android.view.View
import android.widget.TextView

import com.galnolio.playtq.R
import com.galnolio.playtq.data.local.entity.UnreadDM
import com.galnolio.playtq.data.service.FirebaseService
import com.galnolio.playtq.models.DMActiveConversation
import com.galnolio.playtq.repository.DirectMessageRepository
import com.galnolio.playtq.utils.Prefs
import com.galnolio.playtq.utils.Utils
import com.squareup.picasso.Picasso
import com.xwray.groupie.kotlinandroidextensions.Item
import com.xwray.groupie.kotlinandroidextensions.ViewHolder

import de.hdodenhof.circleimageview.CircleImageView

class ActiveConversationItem(
    val context: Context,
    val message: DMActiveConversation,
    private val dmHistoryClick: (DMActiveConversation) -> Unit
) : Item() {

    private val directMessageRepository: DirectMessageRepository =
        DirectMessageRepository(context, FirebaseService())

    override fun bind(holder: ViewHolder, position: Int, payloads: MutableList<Any>) {
        if (payloads.isNotEmpty()) {
            for (payload in payloads) {
                holder.containerView.findViewById<TextView>(R.id.unread_messages).visibility =
                    View.GONE
            }
        } else {
            super.bind(holder, position, payloads)
        }
    }

    override fun bind(viewHolder: com.xwray.groupie.kotlinandroidextensions.ViewHolder, position: Int) {
        viewHolder.containerView.findViewById<TextView>(R.id.timestamp).text =
            Utils.covertTimeToShortTextForDM(message.lastMessage!!.timestamp!!)
        viewHolder.containerView.findViewById<TextView>(R.id.last_message).text = message.lastMessage!!.text
        viewHolder.itemView.setOnClickListener {
            dmHistoryClick(message)
        }
        message.participants.forEach { uid ->
            if (uid != Prefs.with(context).userId) {
                val user = message.users[uid]

                viewHolder.containerView.findViewById<TextView>(R.id.name).text = user?.name ?: ""

                if (uid.isNotBlank()) {
                    Picasso.get().load(Utils.getImageUrlOf(uid)).placeholder(R.drawable.ic_default_profile)
                        .error(R.drawable.ic_default_profile)
                        .into(viewHolder.containerView.findViewById<CircleImageView>(R.id.user_image))
                }
            }
        }
        if (message.lastMessage?.userId != Prefs.with(context).userId) {
            val unreadMessages = this.directMessageRepository.isDMUnread(
                message.id!!,
                message.lastMessage?.timestamp?.time!!
            )
            unreadMessages?.let {
                if (it.read) {
                    viewHolder.containerView.findViewById<TextView>(R.id.unread_messages).visibility =
                        View.GONE
                } else {
                    viewHolder.containerView.findViewById<TextView>(R.id.unread_messages).visibility =
                        View.VISIBLE
                }
            } ?: run {

                viewHolder.containerView.findViewById<TextView>(R.id.unread_messages).visibility =
                    View.VISIBLE

                val dm = UnreadDM()
                dm.dmId = message.id!!
                dm.read = false
                dm.timestamp = message.lastMessage?.timestamp?.time!!
                this.directMessageRepository.insertDMAsUnread(dm)
            }
        } else {

            viewHolder.containerView.findViewById<TextView>(R.id.unread_messages).visibility =
                View.GONE
        }
    }

    override fun getLayout(): Int {
        return R.layout.direct_message_conversation_item
    }
}
