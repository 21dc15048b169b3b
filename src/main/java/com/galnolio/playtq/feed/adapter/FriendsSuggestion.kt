/*
 * Renders a home section with a horizontal list made of a random-player tile and then one tile per
 * friend, plus a see-all link. Each bind rebuilds the nested GroupAdapter from the current friends
 * list, so assigning friends and rebinding refreshes the row. Tile actions are forwarded to the
 * randomPlayer, selectedUser and seeAll callbacks.
 */
package com.galnolio.playtq.feed.adapter

import android.content.Context
import android.view.View
import android.widget.TextView

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.galnolio.playtq.R
import com.galnolio.playtq.models.Suggestion
import com.galnolio.playtq.models.User
import com.galnolio.playtq.models.UserProfileActions
import com.galnolio.playtq.playanytime.adapter.PlayAnytimeFriendItem
import com.galnolio.playtq.playanytime.adapter.PlayAnytimeRandomItem
import com.xwray.groupie.GroupAdapter
import com.xwray.groupie.ViewHolder
import com.xwray.groupie.kotlinandroidextensions.Item

import io.supercharge.shimmerlayout.ShimmerLayout

class FriendsSuggestion(
    val context: Context,
    var friends: List<User>,
    val randomPlayer: () -> Unit,
    val seeAll: () -> Unit,
    val selectedUser: (user: User, action: UserProfileActions) -> Unit
) : Item() {

    /**
     * One adapter is kept for the item's life and re-attached to whichever RecyclerView this row
     * is bound to.
     */
    private val friendsAdapter = GroupAdapter<ViewHolder>()

    /**
     * Builds a User from a Suggestion, and a missing high score becomes 0.
     */
    fun getUser(suggestion: Suggestion): User {
        val user = User()
        user.name = suggestion.name
        user.uid = suggestion.userId
        user.highestScore = suggestion.highScore ?: 0
        return user
    }

    /**
     * The parameter type is written in full because com.xwray.groupie.ViewHolder is imported for
     * the nested adapter.
     */
    override fun bind(holder: com.xwray.groupie.kotlinandroidextensions.ViewHolder, position: Int) {
        setup(holder, position)

    }

    fun setup(holder: com.xwray.groupie.kotlinandroidextensions.ViewHolder, position: Int) {
        with(holder.itemView) {
            findViewById<RecyclerView>(R.id.friends).apply {
                layoutManager = LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false)
                adapter = friendsAdapter
            }
            findViewById<ShimmerLayout>(R.id.shimmerLayoutFriends).visibility = View.GONE
            findViewById<RecyclerView>(R.id.friends).visibility = View.VISIBLE


            // Clearing first keeps repeated binds from stacking duplicate tiles. With 3 friends
            // the adapter ends with 4 items, and an empty list leaves only the random tile.
            friendsAdapter.clear()
            // The qualified context is the one passed to this item, whereas a bare context inside
            // with(itemView) would be the view's.
            friendsAdapter.add(PlayAnytimeRandomItem(this@FriendsSuggestion.context) { randomPlayer() })
            friends.forEachIndexed { index, user ->
                if (index == friends.lastIndex) {
                    friendsAdapter.add(PlayAnytimeFriendItem(this@FriendsSuggestion.context, user, true) { user, action ->
                        selectedUser(user, action)
                    })
                } else friendsAdapter.add(PlayAnytimeFriendItem(this@FriendsSuggestion.context, user) { user, action ->
                    selectedUser(user, action)
                })
            }

            findViewById<TextView>(R.id.see_all).setOnClickListener { seeAll() }
        }
    }

    override fun getLayout(): Int = R.layout.home_friend_section
}
