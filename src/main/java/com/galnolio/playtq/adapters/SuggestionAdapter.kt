/*
 * Supplies the user list for an @-mention suggestion dropdown and turns typed text into mention
 * data. The full set, users, starts with the signed-in user read from Prefs, grows through
 * addUsers and is kept sorted by name. filter copies the matching subset into filteredUsers, which
 * alone drives the rows, and hides the optional card when nothing matches. getValidMentions and
 * getMentionedEntities search the full set, not the filtered one, so their results do not depend
 * on the current query.
 */
package com.galnolio.playtq.adapters

import android.content.Context
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.cardview.widget.CardView
import androidx.recyclerview.widget.RecyclerView
import com.galnolio.playtq.R
import com.galnolio.playtq.models.Comment
import com.galnolio.playtq.models.Suggestion
import com.galnolio.playtq.utils.Common
import com.galnolio.playtq.utils.Prefs
import com.galnolio.playtq.utils.Utils
import com.squareup.picasso.Picasso
import timber.log.Timber
import java.util.Locale

class SuggestionAdapter(
    private val context: Context,
    val card: CardView?,
    private val clickListener: (Suggestion) -> Unit
) :
    RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    /**
     * Rows come only from this set, which stays empty until filter is first called. Both sets keep
     * insertion order, and that is how the sorted order is held.
     */
    private val filteredUsers: MutableSet<Suggestion> = mutableSetOf()
    private val users: MutableSet<Suggestion> = mutableSetOf()

    init {
        val suggestion = Suggestion()
        suggestion.name = Prefs.with(context).currentUserName
        suggestion.photo = Prefs.with(context).currentUserPhoto
        suggestion.highScore = Prefs.with(context).userHighScore
        suggestion.userId = Prefs.with(context).userId
        users.add(suggestion)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val v: View = LayoutInflater.from(parent.context).inflate(
            R.layout.suggestion_item, parent,
            false
        )
        return SuggestionViewHolder(v)
    }

    override fun getItemCount(): Int {
        return filteredUsers.size
    }

    /**
     * A set cannot be sorted in place, so the merged set is copied to a name-sorted list and added
     * back. An incoming Suggestion is dropped only if its equals matches one already present, and
     * sortedBy puts null names first.
     */
    fun addUsers(users: List<Suggestion>) {
        this.users.addAll(users)
        val sortedUsers = this.users.sortedBy {
            it.name
        }
        this.users.clear()
        this.users.addAll(sortedUsers)
    }

    fun clearUsers() {
        users.clear()
    }

    fun getValidMentions(tokens: List<String>): List<String> {
        val mentions = mutableSetOf<String>()
        for ((index, mention) in tokens.withIndex()) {
            // get mention
            // get possible name
            if (tokens.size > index + 1) {
                val possibleName = tokens[index + 1]
                if (mention.trim().startsWith("@", true) && possibleName.length == 2 && possibleName[1] == '.') {
                    val menNa = (mention +" "+ possibleName).trim().substring(1)
                    users.firstOrNull { Common.getNameFormat(it.name) == menNa }?.let {
                        mentions.add(it.userId ?: "")
                    }
                }
            }
        }
        return mentions.toList()
    }

    fun getMentionedEntities(text: String): List<Comment.MentionEntity> {
        val mentions = mutableListOf<Comment.MentionEntity>()
        var i = 0
        while (i < text.length) {
            if (text[i] == '@') {
                val start = i + 1
                val temp = text.substring(start)
                Timber.e("Temp is %s ", temp)
                val possible = temp.firstOrNull { it == '.' }
                if (possible != null) {
                    val index = temp.indexOfFirst { it == '.' }
                    val possibleMention = temp.subSequence(0, index + 1)
                    Timber.e("Possible  is %s %s", possibleMention, index)
                    val user = users.firstOrNull { Common.getNameFormat(it.name) == possibleMention }
                    user?.let {
                        val entity = Comment.MentionEntity()
                        entity.type = Comment.MentionEntity.Type.USER
                        entity.id = it.userId
                        entity.name = it.name
                        entity.startIndex = i
                        entity.endIndex = i + index + 1
                        mentions.add(entity)
                    }
                    // Scanning resumes at the dot whether or not a user matched, so an '@' between
                    // here and that dot is never tried on its own. The outer else branch then
                    // steps past the dot.
                    i += index + 1
                } else {
                    // No '.' follows, so this '@' cannot start a mention; scanning continues with
                    // the character after it.
                    i = start
                }
            } else {
                i += 1
            }
        }
        return mentions
    }

    /**
     * Matching is case-insensitive against both the raw name and the formatted name. A null name
     * throws. An empty query shows all users.
     */
    fun filter(query: String) {
        if (TextUtils.isEmpty(query)) {
            filteredUsers.clear()
            filteredUsers.addAll(users)
        } else {
            filteredUsers.clear()
            for (profile in users) {
                if (profile.name!!.lowercase(Locale.getDefault()).contains(query.lowercase(Locale.getDefault()))
                    || Common.getNameFormat(profile.name!!).lowercase(Locale.getDefault()).contains(
                        query.lowercase(Locale.getDefault())
                    )
                ) {
                    filteredUsers.add(profile)
                }
            }
        }
        val sortedUsers = filteredUsers.sortedBy { it.name }
        filteredUsers.clear()
        filteredUsers.addAll(sortedUsers)
        notifyDataSetChanged()
        if (filteredUsers.isEmpty()) {
            card?.visibility = View.GONE
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // elementAt walks the set from its start, so each bind takes time in proportion to
        // position.
        val suggestion = filteredUsers.elementAt(position)

        holder as SuggestionViewHolder
        holder.bind(suggestion, clickListener)
    }

    class SuggestionViewHolder(itemView: View) :
        RecyclerView.ViewHolder(itemView) {

        var name: TextView
        var username: TextView

        var userImage: ImageView

        init {

            userImage = itemView.findViewById(R.id.user_image)
            name = itemView.findViewById(R.id.name)
            username = itemView.findViewById(R.id.username)
        }

        fun bind(user: Suggestion, clickListener: (Suggestion) -> Unit) {
            name.text = Common.getNameFormat(user.name)

            // Rows are recycled, so the blank-id branch cancels any Picasso load still pending
            // from an earlier bind before it sets the default image. Without this, that load could
            // later overwrite this row's picture.
            if (!user.userId.isNullOrBlank()) {
                Picasso.get()
                    .load(Utils.getImageUrlOf(user.userId!!))
                    .placeholder(R.drawable.ic_default_profile)
                    .error(R.drawable.ic_default_profile).into(userImage)
            } else {
                Picasso.get().cancelRequest(userImage)
                userImage.setImageResource(R.drawable.ic_default_profile)
            }
            itemView.setOnClickListener {
                clickListener(user)
            }
        }
    }
}
