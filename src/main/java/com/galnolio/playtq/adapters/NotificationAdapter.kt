/*
 * Shows notifications in a RecyclerView as one flat list that mixes placeholder header rows with
 * real notifications. Each entry carries itemRowType, which doubles as the view type, and
 * itemSection, which is 0 for "New" and 1 for "Earlier". setNewNotifications and
 * setEarlierNotifications append in call order, so calling new and then earlier gives: New header,
 * new items, end divider, Earlier header, earlier items. onCreateViewHolder picks the header or
 * item layout from the row type. onBindViewHolder fills headers from the section or hands the row
 * to NotificationViewHolder.bind, which sets the image, text, relative time and click handling.
 */
package com.galnolio.playtq.adapters

import android.content.Context
import android.text.format.DateUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageButton
import android.widget.ImageView
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.galnolio.playtq.R
import com.galnolio.playtq.models.Notification
import com.galnolio.playtq.utils.constants.FirebaseConstants
import com.shuhart.stickyheader.StickyAdapter
import com.squareup.picasso.Picasso
import de.hdodenhof.circleimageview.CircleImageView

open class NotificationAdapter(private val context: Context, private val notificationClickListener: (Notification) -> Unit) : StickyAdapter<RecyclerView.ViewHolder, RecyclerView.ViewHolder>() {

    /**
     * Backing list in display order. Header rows are blank Notification objects created here and
     * stored beside the real ones.
     */
    private var allNotification: MutableList<Notification>? = ArrayList()

    override fun getHeaderPositionForItem(itemPosition: Int): Int {
        throw NotImplementedError("An operation is not implemented: not implemented")
    }

    override fun onBindHeaderViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        throw NotImplementedError("An operation is not implemented: not implemented")
    }

    override fun onCreateHeaderViewHolder(parent: ViewGroup): RecyclerView.ViewHolder {
        throw NotImplementedError("An operation is not implemented: not implemented")
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {

        val inflater = LayoutInflater.from(parent.context)

        // HEADER and HEADER_END share the header layout, and every other row type, NEW included,
        // gets the notification item layout.
        when (viewType) {
            HEADER, HEADER_END -> {
                val header = inflater.inflate(R.layout.notification_list_section_header, parent, false)
                return HeaderViewHolder(header)
            }
            else -> {
                val row = inflater.inflate(R.layout.notification_item, parent, false)
                return NotificationViewHolder(row)
            }
        }
    }

    /**
     * Appends and never replaces, and it also changes the section and row type of the
     * notifications passed in. A batch of 3 adds 5 rows: HEADER, three NEW rows, HEADER_END. An
     * empty batch adds nothing but still refreshes the whole list.
     */
    fun setNewNotifications(newNotification: MutableList<Notification>) {

        //New header
        if (newNotification.isNotEmpty()) {
            val header = Notification()
            header.itemSection = 0
            header.itemRowType = HEADER
            allNotification?.add(header)
        }

        newNotification.forEach { notification ->
            notification.itemSection = 0
            notification.itemRowType = NEW
            allNotification!!.add(notification)
        }

        //New header End
        if (newNotification.isNotEmpty()) {
            val header = Notification()
            header.itemSection = 0
            header.itemRowType = HEADER_END
            allNotification!!.add(header)
        }

        notifyDataSetChanged()
    }

    /**
     * Same pattern as the new section but with section 1 and no closing row. For example, 2
     * earlier notifications add 3 rows.
     */
    fun setEarlierNotifications(earlierNotification: MutableList<Notification>) {
        //Earlier header
        if (earlierNotification.isNotEmpty()) {
            val header = Notification()
            header.itemSection = 1
            header.itemRowType = HEADER
            allNotification!!.add(header)
        }
        earlierNotification.forEach { notification ->
            notification.itemSection = 1
            // Earlier items also get the NEW row type, so they use the same item layout and holder
            // as new ones.
            notification.itemRowType = NEW
            allNotification!!.add(notification)
        }

        notifyDataSetChanged()
    }

    override fun getItemCount(): Int {
        // Reports 0 rows while the list is null.
        return allNotification?.size ?: 0
    }

    override fun getItemViewType(position: Int): Int {
        // Because HEADER and HEADER_END are distinct view types, RecyclerView keeps their holders
        // in separate pools and never rebinds one kind of header as the other.
        return allNotification!![position].itemRowType
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val rowType = allNotification!![position].itemRowType
        val section = allNotification!![position].itemSection

        when (rowType) {
            HEADER, HEADER_END -> {
                val realHolder = holder as HeaderViewHolder
                // HEADER shows the section title and hides the divider, while HEADER_END hides the
                // title and shows only the divider as a separator. Holders are not shared between
                // the two types, so each branch sets only the views that differ.
                if (rowType == HEADER) {
                    // Section 0 gives "New", section 1 gives "Earlier", and any other section
                    // gives an empty title.
                    val title = when (section) {
                        0 -> "New"
                        1 -> "Earlier"
                        else -> ""
                    }
                    realHolder.sectionHeader.text = title
                    realHolder.divider.visibility = View.GONE
                } else {
                    realHolder.sectionHeader.visibility = View.GONE
                    realHolder.divider.visibility = View.VISIBLE
                }
            }
            else -> {
                val realHolder = holder as NotificationViewHolder
                realHolder.bind(context, allNotification!![position], notificationClickListener)
            }
        }
    }

    /**
     * Caches the views of one notification row. Two image views, rectangular and circular, are
     * switched so that only one is visible at a time.
     */
    class NotificationViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        var title: TextView = itemView.findViewById(R.id.notificationTitle)
        var body: TextView = itemView.findViewById(R.id.notificationBody)
        var time: TextView = itemView.findViewById(R.id.notificationTime)
        var clickable: ImageButton = itemView.findViewById(R.id.notification_clickable)
        var notificationImage: ImageView = itemView.findViewById(R.id.notification_image_rect)
        var notificationImageCircular: ImageView = itemView.findViewById<CircleImageView>(R.id.notification_image_circular)

        fun bind(context: Context, notification: Notification, clickListener: (Notification) -> Unit) {

            // Image choice: with no metaData the rectangular default drawable is shown. For a
            // challenge, the circular view shows the sender's avatar, or the placeholder if the
            // URL is blank. For other types with an image URL, the circular view loads it with the
            // default-profile image as placeholder and error image. Otherwise the rectangular
            // default is shown.
            if (notification.metaData != null) {
                val isChallengeNotification = notification.type == FirebaseConstants.NOTIFICATION.CHALLENGE_TYPE
                if (isChallengeNotification) {
                    notificationImageCircular.visibility = View.VISIBLE
                    notificationImage.visibility = View.GONE
                    if (!notification.metaData?.senderImageUrl.isNullOrBlank()) {
                        Picasso.get().load(notification.metaData?.senderImageUrl).error(R.mipmap.avatar_placeholder).into(notificationImageCircular)
                    } else {
                        notificationImageCircular.setImageDrawable(ContextCompat.getDrawable(context, R.mipmap.avatar_placeholder))
                    }
                } else {
                    if (!notification.metaData?.notificationImageUrl.isNullOrBlank()) {
                        notificationImageCircular.visibility = View.VISIBLE
                        notificationImage.visibility = View.GONE
                        Picasso.get().load(notification.metaData?.notificationImageUrl)
                                .placeholder(R.drawable.ic_default_profile)
                                .error(R.drawable.ic_default_profile)
                                .into(notificationImageCircular)
                    } else {
                        notificationImageCircular.visibility = View.GONE
                        notificationImage.visibility = View.VISIBLE
                        notificationImage.setImageDrawable(ContextCompat.getDrawable(context, R.drawable.test))
                    }
                }
            } else {
                notificationImageCircular.visibility = View.GONE
                notificationImage.visibility = View.VISIBLE
                notificationImage.setImageDrawable(ContextCompat.getDrawable(context, R.drawable.test))
            }

            // Runs after the choice above and changes only the rectangular image view. The
            // circular view's visibility and image are left as they were.
            if (notification.personal) {
                notificationImage.setImageDrawable(ContextCompat.getDrawable(context, R.drawable.ic_default_profile))
            }

            title.text = notification.title?.trim()
            body.text = notification.body?.trim()
            // A missing createdAt falls back to time 0, so the span is measured from the epoch.
            // Minute resolution makes minutes the smallest unit shown.
            time.text = DateUtils.getRelativeTimeSpanString(notification.createdAt?.time ?: 0L, System.currentTimeMillis(), DateUtils.MINUTE_IN_MILLIS)

            // Only the listed types show the action button, which calls the same listener as the
            // row. All other types hide it.
            if (notification.type == FirebaseConstants.NOTIFICATION.UPGRADE_TYPE ||
                notification.type == FirebaseConstants.NOTIFICATION.CHALLENGE_TYPE ||
                notification.type == Notification.POST_COMMENT_ACTION || notification.type == "DIRECT_MESSAGE" || notification.type == "NEWS_CURATION"
                || notification.type == Notification.SINGLE_NEWS || notification.type == Notification.SINGLE_NEWS_DEEP_VIEW || notification.type == "USER_PROFILE") {
                clickable.visibility = View.VISIBLE
                clickable.setOnClickListener { clickListener(notification) }
            } else clickable.visibility = View.GONE

            // The whole row calls the listener for every type, even when the action button is
            // hidden.
            itemView.setOnClickListener { clickListener(notification) }
        }
    }

    /**
     * Holder for both header kinds: a section title and a divider, each shown or hidden by
     * onBindViewHolder.
     */
    class HeaderViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        var sectionHeader: TextView = itemView.findViewById(R.id.sectionTitle)
        var divider: View = itemView.findViewById(R.id.divider_section)
    }


    /**
     * Swaps in a new empty list without notifying the adapter, so the screen keeps showing old
     * rows until the next set call refreshes it.
     */
    fun init() {
        allNotification = ArrayList()
    }

    /**
     * Row-type values stored in itemRowType and returned as view types. They only need to differ
     * from one another.
     */
    companion object {
        const val HEADER = 7
        const val HEADER_END = 777
        const val NEW = 77
    }
}
