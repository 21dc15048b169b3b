// Part of the stand-in game server: the news feed service. Posts, the header, curated lists, seed
// comments and interests come from data.json; comments, reactions, views and bookmarks that the app
// posts are kept in the Firestore stand-in (Conversations, FeedReactions, FeedStats, Bookmarks, Users).
package gameserver

import com.dorbefen.api.newsfeed.Newsfeed
import com.dorbefen.api.newsfeed.NewsfeedGrpc
import com.google.firebase.firestore.FieldValue
import com.google.gson.JsonObject
import io.grpc.Status
import io.grpc.stub.StreamObserver
import java.util.Date

class Feed : NewsfeedGrpc.NewsfeedImplBase() {
    private val born = System.currentTimeMillis()
    private val posts get() = GameServer.data.list("posts")
    private val pageSize get() = GameServer.data["pageSize"].asInt

    private fun post(id: String) = posts.firstOrNull { it.text("id") == id }

    /** A post as the app's Content, with its likes, comments and shares counted now. */
    private fun content(p: JsonObject): Newsfeed.Content {
        val id = p.text("id")
        val stats = Db.get("FeedStats/$id") ?: emptyMap()
        val comments = comments(id, "NewsFeed#$id")
        val content = Newsfeed.Content.newBuilder().setContentId(id).setCaption(p.text("caption"))
            .setSlug(p.text("caption").lowercase().replace(Regex("[^a-z0-9]+"), "-").trim('-') + "-" + id)
            .setDisplayImage(url("img/$id.png")).setTag(p.text("tag")).setLink(url("news/$id"))
            .setTimestamp(born - p["hoursAgo"].asLong * 3_600_000)
            .setType(Newsfeed.Content.ContentType.valueOf(p.text("type")))
            .setSource(Newsfeed.Content.Source.newBuilder().setName(p.text("source")).setDisplayImage(url("img/source.png")))
            .setStat(Newsfeed.Content.Stat.newBuilder().setLikes(p["likes"].asLong + likes(id))
                .setComments(comments.size.toLong()).setShares(p["shares"].asLong + stats.num("shares")))
        if (p.has("video")) content.addMedia(Newsfeed.Content.MediaItem.newBuilder().setType(Newsfeed.Content.MediaItem.MediaType.VIDEO)
            .setLink(url(p.text("video"))).setDuration(p["seconds"].asInt))
        comments.firstOrNull()?.let { content.featuredComment = it }
        return content.build()
    }

    private fun likes(objectId: String) = Db.all("FeedReactions").count { it.second.str("objectId") == objectId && it.second.num("verb") == LIKED }

    /** The published comments of a channel ("NewsFeed#<post>", or "…Comment#<parent>" for replies), newest first. */
    private fun comments(contentId: String, channel: String): List<Newsfeed.Comment> {
        val seeded = GameServer.data.list("comments").filter { channel == "NewsFeed#$contentId" && it.text("contentId") == contentId }.map {
            born - it["minutesAgo"].asLong * 60_000 to comment(it.text("id"), contentId, channel, it.text("userId"), it.text("name"), it.text("text"),
                url("api/photo?uid=" + it.text("userId")), born - it["minutesAgo"].asLong * 60_000, it["likes"].asLong)
        }
        val posted = Db.all("Conversations").filter { it.second.str("channel") == channel && it.second.flag("published") }.map { (id, c) ->
            millis(c["timestamp"]) to comment(id, contentId, channel, c.str("userId"), c.str("name"), c.str("text"), c.str("photo"), millis(c["timestamp"]), 0)
                .toBuilder().addAllMentionEntities((c["mentionedEntities"] as? List<*>).orEmpty().map { asMap(it) }.map {
                    Newsfeed.Comment.MentionEntity.newBuilder().setId(it.str("id")).setName(it.str("name"))
                        .setType(Newsfeed.Comment.MentionEntity.Type.valueOf(it.str("type").ifBlank { "USER" }))
                        .setStartIndex(it.num("startIndex").toInt()).setEndIndex(it.num("endIndex").toInt()).build()
                }).build()
        }
        return (seeded + posted).sortedByDescending { it.first }.map { it.second }
    }

    /** A comment as the app reads it: its time in epoch seconds. */
    private fun comment(id: String, contentId: String, channel: String, userId: String, name: String, text: String, photo: String, time: Long, seedLikes: Long) =
        Newsfeed.Comment.newBuilder().setCommentId(id).setContentId(contentId).setChannel(channel).setUserId(userId).setName(name)
            .setText(text).setDisplayImage(photo).setTimestamp(time / 1000).setHighScore(Db.user(userId).num("highestScore").toInt())
            .setStat(Newsfeed.Comment.Stat.newBuilder().setLikes(seedLikes + likes(id))
                .setReplies(Db.all("Conversations").count { it.second.str("channel") == "NewsFeed#${contentId}Comment#$id" && it.second.flag("published") }.toLong()))
            .build()

    private fun page(list: List<Newsfeed.Content>, page: Int) = list.drop(page * pageSize).take(pageSize)

    private fun feed(list: List<Newsfeed.Content>, found: Boolean = true) =
        Newsfeed.NewsfeedResponse.newBuilder().setStatus(found).addAllData(list)

    /** The user's feed: newest first, the posts of the user's interests before the others. */
    private fun ordered(uid: String): List<JsonObject> {
        val interests = (Db.user(GameServer.me(uid))["interests"] as? List<*>).orEmpty()
        return posts.sortedWith(compareBy({ it.text("tag") !in interests }, { it["hoursAgo"].asLong }))
    }

    /** Home's Videos section: the first videos of the user's feed. */
    private fun videoSection(uid: String) = ordered(uid).filter { it.text("type") == "VIDEO" }.take(VIDEO_SECTION)

    override fun fetch(request: Newsfeed.NewsfeedRequest, out: StreamObserver<Newsfeed.NewsfeedResponse>) = out.answer {
        val reply = feed(page(ordered(request.uid).map { content(it) }, request.pageNumber))
        if (request.pageNumber == 0) reply.addExtraContents(Newsfeed.ContentCollection.newBuilder().setTitle("Videos")
            .setType(Newsfeed.ContentCollection.CollectionType.VIDEO).addAllContents(videoSection(request.uid).map { content(it) }))
        reply.build()
    }

    override fun fetchTrending(request: Newsfeed.NewsfeedRequest, out: StreamObserver<Newsfeed.NewsfeedResponse>) = out.answer {
        feed(page(posts.map { content(it) }.sortedByDescending { it.stat.likes + it.stat.shares }, request.pageNumber)).build()
    }

    override fun fetchHeader(request: Newsfeed.NewsfeedRequest, out: StreamObserver<Newsfeed.HeaderResponse>) = out.answer {
        Newsfeed.HeaderResponse.newBuilder().setStatus(true).addAllItem(GameServer.data.list("header").map {
            val type = Newsfeed.HeaderItem.Type.valueOf(it.text("type"))
            Newsfeed.HeaderItem.newBuilder().setCaption(it.text("caption")).setImageUri(url(it.text("image"))).setType(type)
                .setObjectId(if (type == Newsfeed.HeaderItem.Type.WEB_LINK) url(it.text("objectId")) else it.text("objectId")).build()
        }).build()
    }

    override fun fetchCuration(request: Newsfeed.FetchCurationRequest, out: StreamObserver<Newsfeed.NewsfeedResponse>) = out.answer {
        val ids = GameServer.data["curations"].asJsonObject[request.curationId]?.asJsonArray?.map { it.asString }
        feed(ids.orEmpty().mapNotNull { post(it) }.map { content(it) }, ids != null).build()
    }

    override fun fetchSingleContent(request: Newsfeed.FetchContentRequest, out: StreamObserver<Newsfeed.NewsfeedResponse>) = out.answer {
        val p = post(request.contentId)
        feed(listOfNotNull(p).map { content(it) }, p != null).build()
    }

    /** The videos that the user's Videos section does not hold, other than this post's: those with its tag first, then the newest. */
    override fun fetchRelated(request: Newsfeed.FetchContentRequest, out: StreamObserver<Newsfeed.NewsfeedResponse>) = out.answer {
        val p = post(request.contentId) ?: throw Status.NOT_FOUND.asRuntimeException()
        val section = videoSection(request.uid)
        feed(posts.filter { it != p && it.text("type") == "VIDEO" && it !in section }.sortedWith(compareBy({ it.text("tag") != p.text("tag") }, { it["hoursAgo"].asLong }))
            .take(pageSize).map { content(it) }).build()
    }

    override fun fetchComments(request: Newsfeed.CommentRequest, out: StreamObserver<Newsfeed.CommentResponse>) = out.answer {
        Newsfeed.CommentResponse.newBuilder().addAllData(comments(request.contentId, "NewsFeed#${request.contentId}").drop(request.pageNumber * 20).take(20)).build()
    }

    override fun fetchCommentReplies(request: Newsfeed.CommentRepliesRequest, out: StreamObserver<Newsfeed.CommentResponse>) = out.answer {
        Newsfeed.CommentResponse.newBuilder().addAllData(comments(request.contentId, "NewsFeed#${request.contentId}Comment#${request.commentId}")
            .drop(request.pageNumber * 20).take(20)).build()
    }

    /** Stores the comment (a reply when it names its parent's commentId) and answers it as stored. */
    override fun postComment(request: Newsfeed.Comment, out: StreamObserver<Newsfeed.CommentResponse>) = out.answer {
        val me = GameServer.me()
        post(request.contentId) ?: throw Status.NOT_FOUND.withDescription("No post ${request.contentId}").asRuntimeException()
        val channel = "NewsFeed#${request.contentId}" + (if (request.commentId.isEmpty()) "" else "Comment#${request.commentId}")
        val id = Db.newId("Conversations")
        Db.merge("Conversations/$id", mapOf("commentId" to id, "newsfeedId" to request.contentId, "channel" to channel, "userId" to me,
            "name" to request.name, "photo" to request.displayImage, "text" to request.text, "timestamp" to Date(), "published" to true,
            "sticky" to false, "likes" to 0L, "replies" to 0L, "mentionedEntities" to request.mentionEntitiesList.map {
                mapOf("id" to it.id, "name" to it.name, "type" to it.type.name, "startIndex" to it.startIndex, "endIndex" to it.endIndex)
            }))
        Newsfeed.CommentResponse.newBuilder().addAllData(comments(request.contentId, channel).filter { it.commentId == id }).build()
    }

    override fun postReaction(request: Newsfeed.ReactionCall, out: StreamObserver<Newsfeed.ReactionReply>) = out.answer {
        val me = GameServer.me()
        val id = request.objectId
        val stats = Db.get("FeedStats/$id") ?: emptyMap()
        val spent = request.metadataList.firstOrNull { it.key == "timeSpent" }?.value?.toLongOrNull() ?: 0
        when (request.actionType) {
            Newsfeed.ReactionCall.ActionType.LIKE, Newsfeed.ReactionCall.ActionType.UN_LIKE -> Db.merge("FeedReactions/$me-$id", mapOf(
                "actorId" to me, "objectId" to id, "objectType" to request.objectTypeValue + 1L, "timestamp" to Date(),
                "verb" to if (request.actionType == Newsfeed.ReactionCall.ActionType.LIKE) LIKED else 0L))
            Newsfeed.ReactionCall.ActionType.SHARE -> Db.merge("FeedStats/$id", mapOf("shares" to stats.num("shares") + 1))
            Newsfeed.ReactionCall.ActionType.CLICK -> Db.merge("FeedStats/$id", mapOf("clicks" to stats.num("clicks") + 1))
            Newsfeed.ReactionCall.ActionType.DELETE -> Db.get("Conversations/$id")?.let {
                if (it.str("userId") != me) throw Status.PERMISSION_DENIED.asRuntimeException()
                Db.merge("Conversations/$id", mapOf("published" to false))
            }
            else -> Db.merge("FeedStats/$id", mapOf("views" to stats.num("views") + 1, "timeSpent" to stats.num("timeSpent") + spent))
        }
        Newsfeed.ReactionReply.getDefaultInstance()
    }

    override fun saveBookmark(request: Newsfeed.Bookmark, out: StreamObserver<Newsfeed.BookmarkReply>) = out.answer {
        Db.merge("Bookmarks/${GameServer.me()}", mapOf("contentIds" to FieldValue.arrayUnion(request.contentId)))
        Newsfeed.BookmarkReply.newBuilder().setStatus(post(request.contentId) != null).build()
    }

    override fun removeBookmark(request: Newsfeed.Bookmark, out: StreamObserver<Newsfeed.BookmarkReply>) = out.answer {
        val me = GameServer.me()
        val ids = (Db.get("Bookmarks/$me")?.get("contentIds") as? List<*>).orEmpty()
        Db.merge("Bookmarks/$me", mapOf("contentIds" to ids - request.contentId))
        Newsfeed.BookmarkReply.newBuilder().setStatus(request.contentId in ids).build()
    }

    override fun fetchBookmarks(request: Newsfeed.QueryBookmarks, out: StreamObserver<Newsfeed.BookmarkReply>) = out.answer {
        Newsfeed.BookmarkReply.newBuilder().setStatus((Db.get("Bookmarks/${GameServer.me()}")?.get("contentIds") as? List<*>).orEmpty().isNotEmpty()).build()
    }

    /** Public: the launcher asks before anyone has signed in. */
    override fun fetchInterestList(request: Newsfeed.QueryInterests, out: StreamObserver<Newsfeed.InterestListReply>) = out.answer {
        Newsfeed.InterestListReply.newBuilder().setStatus(true).addAllData(GameServer.data.list("interests").map {
            Newsfeed.NewsInterest.newBuilder().setId(it["id"].asInt).setName(it.text("name")).setIcon(url(it.text("icon"))).build()
        }).build()
    }

    override fun submitInterests(request: Newsfeed.SubmitInterestsCall, out: StreamObserver<Newsfeed.SubmitInterestsReply>) = out.answer {
        val known = GameServer.data.list("interests").map { it["id"].asInt }
        val chosen = request.interestsList.filter { it.id in known }
        Db.merge("Users/${GameServer.me(request.uid)}", mapOf("interests" to chosen.map { it.name }))
        Newsfeed.SubmitInterestsReply.newBuilder().setStatus(chosen.isNotEmpty()).build()
    }

    override fun search(request: Newsfeed.SearchRequest, out: StreamObserver<Newsfeed.SearchResult>) = out.answer {
        Newsfeed.SearchResult.getDefaultInstance()
    }

    companion object {
        /** The FeedReactions verb of a like, as the app queries it. */
        const val LIKED = 4L

        /** How many videos home's Videos section shows. */
        const val VIDEO_SECTION = 4
    }
}
