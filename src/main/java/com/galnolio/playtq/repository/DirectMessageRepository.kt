package com.galnolio.playtq.repository

import android.content.Context
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.galnolio.playtq.data.local.TQDatabase
import com.galnolio.playtq.data.local.dao.UnreadDMDao
import com.galnolio.playtq.data.local.entity.UnreadDM
import com.galnolio.playtq.data.responses.TQResult
import com.galnolio.playtq.data.service.FirebaseService
import com.galnolio.playtq.data.service.await
import com.galnolio.playtq.models.Comment
import com.galnolio.playtq.models.DMActiveConversation
import com.galnolio.playtq.models.SocialConnections
import com.google.android.gms.tasks.Task
import com.google.firebase.firestore.DocumentSnapshot
import com.google.firebase.firestore.ListenerRegistration
import com.google.firebase.firestore.QuerySnapshot
import java.util.concurrent.Callable
import java.util.concurrent.ExecutorService
import java.util.concurrent.Executors

/**
 * Direct messages: conversations and their messages from Firestore, followers and followings for
 * the friend picker, and which conversations are unread (Room). Paged reads continue after the last
 * document of the previous page until a first-page call starts over.
 */
class DirectMessageRepository(val context: Context, private val firebaseService: FirebaseService) {

    private val unreadDMDao: UnreadDMDao = TQDatabase.getDatabase(context).unreadDMDao()
    private val executor: ExecutorService = Executors.newSingleThreadExecutor()
    private var lastDMDoc: DocumentSnapshot? = null
    private var lastFollowerDoc: DocumentSnapshot? = null
    private var lastFollowingDoc: DocumentSnapshot? = null

    /**
     * Live list of the user's conversations, most recent first; each carries its document id.
     */
    fun fetchDMActiveConversations(userId: String): LiveData<List<DMActiveConversation>> {
        val conversations = MutableLiveData<List<DMActiveConversation>>()
        firebaseService.fetchActiveConversations(userId).addSnapshotListener { snapshot, _ ->
            snapshot?.let {
                conversations.postValue(it.documents.mapNotNull { doc -> doc.toObject(DMActiveConversation::class.java)?.apply { id = doc.id } })
            }
        }
        return conversations
    }

    /**
     * One page of a conversation, oldest message first. useLastDoc false starts from the newest
     * message; true continues with the next older page. A failed read posts null.
     */
    fun getDMHistory(dmId: String, pageSize: Int, useLastDoc: Boolean): LiveData<List<Comment>> {
        if (!useLastDoc) lastDMDoc = null
        val messages = MutableLiveData<List<Comment>>()
        firebaseService.fetchDMHistory(dmId, lastDMDoc, pageSize).addOnCompleteListener { task ->
            val documents = if (task.isSuccessful) task.result?.documents else null
            if (documents == null) {
                messages.postValue(null)
            } else {
                if (documents.isNotEmpty()) lastDMDoc = documents.last()
                messages.postValue(documents.mapNotNull { toComment(it) }.reversed())
            }
        }
        return messages
    }

    /**
     * The newest message of a conversation, posted again whenever a newer one arrives.
     */
    fun getLastDM(id: String): LiveData<Comment> {
        val lastMessage = object : MutableLiveData<Comment>() {
            private var registration: ListenerRegistration? = null

            override fun onActive() {
                registration = firebaseService.getLastDirectMessage(id).addSnapshotListener { snapshot, _ ->
                    snapshot?.documents?.firstOrNull()?.let { postValue(toComment(it)) }
                }
            }

            override fun onInactive() {
                registration?.remove()
                registration = null
            }
        }
        return lastMessage
    }

    fun checkUnreadDM(): LiveData<List<String>> = unreadDMDao.getUnreadDMs()

    /**
     * The conversation stored as "<userId>-to-<otherUserId>", or null when there is none.
     */
    fun findConversationBetween(userId: String, otherUserId: String): LiveData<DMActiveConversation> {
        val conversation = MutableLiveData<DMActiveConversation>()
        firebaseService.findConversationBetween(userId, otherUserId).addOnCompleteListener { task ->
            val document = if (task.isSuccessful) task.result else null
            conversation.postValue(document?.takeIf { it.exists() }?.toObject(DMActiveConversation::class.java)?.apply { id = document.id })
        }
        return conversation
    }

    fun findMyFollowers(userId: String, pageSize: Int, scroll: Boolean): LiveData<List<SocialConnections>?> {
        if (!scroll) lastFollowerDoc = null
        return connectionsPage(firebaseService.findMyFollowers(userId, lastFollowerDoc, pageSize)) { lastFollowerDoc = it }
    }

    fun findMyFollowings(userId: String, pageSize: Int, scroll: Boolean): LiveData<List<SocialConnections>?> {
        if (!scroll) lastFollowingDoc = null
        return connectionsPage(firebaseService.findMyFollowings(userId, lastFollowingDoc, pageSize)) { lastFollowingDoc = it }
    }

    suspend fun findMyFollowers(userId: String): TQResult<List<SocialConnections>> = connections(firebaseService.findMyFollowers(userId).await())

    suspend fun findMyFollowings(userId: String): TQResult<List<SocialConnections>> = connections(firebaseService.findMyFollowings(userId).await())

    /**
     * Reads on the calling thread (the list rows ask while binding), waiting for Room's executor.
     */
    fun isDMUnread(dmId: String, timestamp: Long): UnreadDM? = executor.submit(Callable { unreadDMDao.getUnreadDM(dmId, timestamp) }).get()

    fun insertDMAsUnread(unreadDM: UnreadDM) {
        executor.execute { unreadDMDao.insertUnreadDM(unreadDM) }
    }

    fun markDMAsRead(dmId: String) {
        executor.execute { unreadDMDao.markAsRead(dmId) }
    }

    /**
     * A pushed message marks its conversation unread up to that conversation's last message.
     */
    fun saveNotification(conversation: DMActiveConversation) {
        val unreadDM = UnreadDM()
        unreadDM.dmId = conversation.id ?: return
        unreadDM.read = false
        unreadDM.timestamp = conversation.lastMessage?.timestamp?.time ?: 0L
        insertDMAsUnread(unreadDM)
    }

    private fun toComment(document: DocumentSnapshot): Comment? = document.toObject(Comment::class.java)?.apply { id = document.id }

    private fun connectionsPage(task: Task<QuerySnapshot>, keepLast: (DocumentSnapshot) -> Unit): LiveData<List<SocialConnections>?> {
        val connections = MutableLiveData<List<SocialConnections>?>()
        task.addOnCompleteListener {
            val documents = if (it.isSuccessful) it.result?.documents else null
            documents?.lastOrNull()?.let(keepLast)
            connections.postValue(documents?.mapNotNull { document -> document.toObject(SocialConnections::class.java) })
        }
        return connections
    }

    private fun connections(result: TQResult<QuerySnapshot>): TQResult<List<SocialConnections>> = when (result) {
        is TQResult.Success -> TQResult.Success(result.data.documents.mapNotNull { it.toObject(SocialConnections::class.java) })
        is TQResult.Error -> result
    }
}
