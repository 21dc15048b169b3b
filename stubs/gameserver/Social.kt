// Part of the stand-in game server: the social service. Profiles are the Users documents; a follow
// is the SocialConnections document "<from>-to-<to>" that the app's follower lists query; a parsed
// phone book becomes the Contacts document of its owner.
package gameserver

import com.dorbefen.api.social.SocialGrpc
import io.grpc.Status
import io.grpc.stub.StreamObserver
import java.util.Date
import com.dorbefen.api.social.Social as S

class Social : SocialGrpc.SocialImplBase() {

    private fun connections() = Db.all("SocialConnections").map { it.second }.sortedByDescending { millis(it["timestamp"]) }
    private fun following(uid: String) = connections().filter { it.obj("fromUser").str("uid") == uid }.map { it.obj("toUser").str("uid") }
    private fun followers(uid: String) = connections().filter { it.obj("toUser").str("uid") == uid }.map { it.obj("fromUser").str("uid") }

    private fun profile(uid: String): S.UserProfile {
        val user = Db.user(uid)
        return S.UserProfile.newBuilder().setUid(uid).setName(nameOf(user)).setUsername(user.str("username"))
            .setPhoneNumber(user.str("phoneNumber")).setEmail(user.str("email")).setDisplayImage(photoOf(uid, user))
            .setDisplayImageLarge(user.str("largePhotoURL").ifBlank { photoOf(uid, user) })
            .setStats(S.UserProfile.Stats.newBuilder().setFollowers(followers(uid).size).setFollowing(following(uid).size)).build()
    }

    private fun list(uids: List<String>, page: Int) =
        S.FriendListReply.newBuilder().setStatus(true).addAllData(uids.distinct().drop(page * PAGE).take(PAGE).map { profile(it) }).build()

    private fun exists(uid: String) = uid.isNotBlank() && Db.get("Users/$uid") != null

    override fun getProfile(request: S.FetchProfileCall, out: StreamObserver<S.FetchProfileReply>) = out.answer {
        GameServer.me()
        S.FetchProfileReply.newBuilder().setStatus(exists(request.uid)).setData(profile(request.uid)).build()
    }

    /** Saves the caller's own profile; a username that another user holds is refused. */
    override fun updateProfile(request: S.UserProfile, out: StreamObserver<S.FetchProfileReply>) = out.answer {
        val me = GameServer.me()
        if (request.uid != me) throw Status.PERMISSION_DENIED.asRuntimeException()
        val taken = Db.all("Users").any { it.first != me && it.second.str("username").equals(request.username, true) }
        if (!taken) Db.merge("Users/$me", mapOf("username" to request.username, "name" to request.name, "email" to request.email,
            "photoURL" to request.displayImage, "largePhotoURL" to request.displayImageLarge) +
            (if (request.phoneNumber.isBlank()) emptyMap() else mapOf("phoneNumber" to request.phoneNumber)))
        S.FetchProfileReply.newBuilder().setStatus(!taken).setMessage(if (taken) "USERNAME_TAKEN" else "").setData(profile(me)).build()
    }

    override fun follow(request: S.FollowCall, out: StreamObserver<S.GenericReply>) = out.answer {
        val me = GameServer.me()
        val ok = request.recipientId != me && exists(request.recipientId)
        if (ok) connect(me, request.recipientId)
        S.GenericReply.newBuilder().setStatus(ok).build()
    }

    /** One user follows another. */
    private fun connect(from: String, to: String) {
        Db.merge("SocialConnections/$from-to-$to", mapOf("fromUser" to card(from), "toUser" to card(to), "timestamp" to Date(), "affinity" to 1L))
        counts(from, to)
    }

    override fun unFollow(request: S.UnFollowCall, out: StreamObserver<S.GenericReply>) = out.answer {
        val me = GameServer.me()
        val path = "SocialConnections/$me-to-${request.recipientId}"
        val ok = Db.get(path) != null
        if (ok) Db.doc(path).delete()
        counts(me, request.recipientId)
        S.GenericReply.newBuilder().setStatus(ok).build()
    }

    /** The users document fields that a connection carries, as the app's User reads them. */
    private fun card(uid: String) = Db.user(uid).let { mapOf("uid" to uid, "name" to nameOf(it), "username" to it.str("username"), "photoURL" to photoOf(uid, it)) }

    private fun counts(vararg uids: String) = uids.forEach {
        if (exists(it)) Db.merge("Users/$it", mapOf("followers" to followers(it).size.toLong(), "following" to following(it).size.toLong()))
    }

    /** The caller's friends: whom they follow and who follows them, newest first. */
    override fun getFriends(request: S.FriendListCall, out: StreamObserver<S.FriendListReply>) = out.answer {
        val me = GameServer.me()
        list(connections().mapNotNull {
            val from = it.obj("fromUser").str("uid")
            val to = it.obj("toUser").str("uid")
            if (from == me) to else if (to == me) from else null
        }, request.pageNumber)
    }

    override fun getFollowers(request: S.FriendListCall, out: StreamObserver<S.FriendListReply>) = out.answer {
        GameServer.me()
        list(followers(request.uid), request.pageNumber)
    }

    override fun getFollowing(request: S.FriendListCall, out: StreamObserver<S.FriendListReply>) = out.answer {
        GameServer.me()
        list(following(request.uid), request.pageNumber)
    }

    /** Users whose name or username holds the query, caller left out, by name. */
    override fun search(request: S.SearchRequest, out: StreamObserver<S.SearchResult>) = out.answer {
        val me = GameServer.me()
        val query = request.query.trim()
        val found = Db.all("Users").filter { (uid, user) ->
            uid != me && query.isNotEmpty() && (nameOf(user).contains(query, true) || user.str("username").contains(query, true))
        }.sortedBy { nameOf(it.second) }.drop(request.pageNumber * PAGE).take(PAGE)
        S.SearchResult.newBuilder().setStatus(true).addAllData(found.map { profile(it.first) }).build()
    }

    /** Splits the caller's phone book into users of the app, whom the caller now follows, and others, into Contacts/{uid}. */
    override fun parsePhoneBook(request: S.ParsePhoneBookPayload, out: StreamObserver<S.GenericReply>) = out.answer {
        val me = GameServer.me()
        val users = Db.all("Users").filter { it.first != me && it.second.str("phoneNumber").isNotBlank() }
        val (friends, others) = request.contactsList.map { c -> c to users.firstOrNull { samePhone(it.second.str("phoneNumber"), c.phoneNumber) } }
            .partition { it.second != null }
        Db.doc("Contacts/$me").set(mapOf("lastUpdated" to Date(),
            "friends" to friends.map { (c, u) -> mapOf("uid" to u!!.first, "name" to nameOf(u.second).ifBlank { c.name }, "phone" to c.phoneNumber,
                "photo" to photoOf(u.first, u.second), "highScore" to u.second.num("highestScore"), "status" to "") },
            "nonUsers" to others.map { (c, _) -> mapOf("name" to c.name, "phone" to c.phoneNumber) }))
        friends.map { it.second!!.first }.distinct().filter { Db.get("SocialConnections/$me-to-$it") == null }.forEach { connect(me, it) }
        S.GenericReply.newBuilder().setStatus(true).build()
    }

    companion object {
        const val PAGE = 20

        /**
         * Two numbers are one when, without a leading trunk 0 (or the 00 of an international call), one ends
         * with the other: "+254 700 111 222" and "0700 111 222", "+234 803…" and "0803…".
         */
        fun samePhone(a: String, b: String): Boolean {
            val x = a.filter { it.isDigit() }.trimStart('0')
            val y = b.filter { it.isDigit() }.trimStart('0')
            return minOf(x.length, y.length) >= 7 && (x.endsWith(y) || y.endsWith(x))
        }
    }
}
