package com.galnolio.playtq.utils

import android.content.Context
import androidx.recyclerview.widget.ItemTouchHelper
import androidx.recyclerview.widget.RecyclerView
import com.galnolio.playtq.interfaces.SwipeTypeListener
import com.galnolio.playtq.models.Comment

/**
 * Lets the signed-in user swipe their own comments left (the listener gets the position); no row
 * is dragged.
 */
class SwipeOnListItems(private val context: Context, private val listener: SwipeTypeListener) : ItemTouchHelper.Callback() {

    private var comments: List<Comment> = emptyList()

    /**
     * The comments in the list's order, so a position names its comment.
     */
    fun disableDragFor(comments: MutableList<Comment>) {
        this.comments = comments
    }

    override fun getMovementFlags(recyclerView: RecyclerView, viewHolder: RecyclerView.ViewHolder): Int {
        val comment = comments.getOrNull(viewHolder.adapterPosition)
        val swipe = if (comment != null && comment.userId == Prefs.with(context).userId) ItemTouchHelper.LEFT else 0
        return makeMovementFlags(0, swipe)
    }

    override fun onMove(recyclerView: RecyclerView, viewHolder: RecyclerView.ViewHolder, target: RecyclerView.ViewHolder): Boolean = false

    override fun onSwiped(viewHolder: RecyclerView.ViewHolder, direction: Int) {
        listener.onSwipeLeft(viewHolder.adapterPosition)
    }
}
