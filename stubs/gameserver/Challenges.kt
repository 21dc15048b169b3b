// Part of the stand-in game server: the challenge service ("play anytime") and the rounds it runs
// over the websocket. A challenge is the ChallengeRequests document; an accepted one gets its
// ChallengeSessions document (closed with the scores, winner and rewards at the end) and a
// Leaderboard document per player, which SubmitOption scores from data.json's answers.
package gameserver

import com.dorbefen.api.challenge.Challenge
import com.dorbefen.api.challenge.ChallengeServiceGrpc
import com.google.gson.Gson
import com.google.gson.JsonObject
import io.grpc.stub.StreamObserver
import java.util.Date
import java.util.Random
import java.util.concurrent.Executors
import java.util.concurrent.TimeUnit

class Challenges : ChallengeServiceGrpc.ChallengeServiceImplBase() {

    private fun participant(uid: String) = Db.user(uid).let { mapOf("uid" to uid, "name" to nameOf(it), "photo" to photoOf(uid, it)) }

    /** Writes a new request from one user to another; a bot opponent accepts it at once. */
    private fun request(from: String, to: String, bot: Boolean): String {
        val id = Db.newId("ChallengeRequests")
        Db.merge("ChallengeRequests/$id", mapOf("id" to id, "challengeId" to id, "from" to participant(from), "to" to participant(to),
            "accepted" to bot, "expired" to bot, "createdAt" to Date()))
        if (bot) Rounds.open(id, from, to)
        return id
    }

    private fun reply(status: Boolean, message: String, id: String = "") =
        Challenge.ChallengeRequestReply.newBuilder().setStatus(status).setMessage(message).setData(id).build()

    override fun send(request: Challenge.NewChallengeCall, out: StreamObserver<Challenge.ChallengeRequestReply>) = out.answer {
        val me = GameServer.me()
        when {
            request.recipientId == me || Db.get("Users/${request.recipientId}") == null -> reply(false, "NO_USER")
            Db.energy(me) <= 0 -> reply(false, "NO_ENERGY")
            else -> reply(true, "", request(me, request.recipientId, Rounds.isBot(request.recipientId)))
        }
    }

    /** A random other user who is online; from the third try on (retries >= 2), or when there is none, a bot. */
    override fun match(request: Challenge.FindOpponentRequest, out: StreamObserver<Challenge.FindOpponentResponse>) = out.answer {
        val me = GameServer.me()
        val reply = Challenge.FindOpponentResponse.newBuilder()
        if (Db.energy(me) <= 0) return@answer reply.setStatus(false).setMessage("NO_ENERGY").build()
        val humans = GameServer.online.filter { it != me && !Rounds.isBot(it) && Db.get("Users/$it") != null }.distinct()
        val bot = request.retries >= 2 || humans.isEmpty()
        val opponent = if (bot) GameServer.data.list("bots").random().text("uid") else humans.random()
        val id = request(me, opponent, bot)
        reply.setStatus(true).setData(Challenge.FindOpponentResponse.Opponent.newBuilder().setUid(opponent)
            .setName(nameOf(Db.user(opponent))).setChallengeRequestId(id)).build()
    }

    private fun pending(id: String, me: String): Map<String, Any?>? = Db.get("ChallengeRequests/$id")?.takeIf {
        me == it.obj("to").str("uid") || me == it.obj("from").str("uid")
    }

    /** The recipient accepts a request younger than 15 minutes: the session opens. */
    override fun accept(request: Challenge.ChallengeRequestCall, out: StreamObserver<Challenge.ChallengeRequestReply>) = out.answer {
        val me = GameServer.me()
        val id = request.challengeRequestId
        val found = pending(id, me)
        when {
            found == null || found.obj("to").str("uid") != me -> reply(false, "NOT_FOUND", id)
            found.flag("expired") || millis(found["createdAt"]) < System.currentTimeMillis() - 15 * 60_000 -> reply(false, "EXPIRED", id)
            else -> {
                Db.merge("ChallengeRequests/$id", mapOf("accepted" to true, "expired" to true))
                Rounds.open(id, found.obj("from").str("uid"), me)
                reply(true, "", id)
            }
        }
    }

    /** Declines or withdraws a request; an accepted one stays as it is. */
    override fun cancel(request: Challenge.ChallengeRequestCall, out: StreamObserver<Challenge.ChallengeRequestReply>) = out.answer {
        val found = pending(request.challengeRequestId, GameServer.me())
        if (found == null || found.flag("accepted")) reply(false, if (found == null) "NOT_FOUND" else "ACCEPTED", request.challengeRequestId)
        else {
            Db.merge("ChallengeRequests/${request.challengeRequestId}", mapOf("accepted" to false, "expired" to true))
            reply(true, "", request.challengeRequestId)
        }
    }

    /** One row per opponent: the last challenge between the two (its time in seconds), and how many there were. */
    override fun recents(request: Challenge.RecentHistoryCall, out: StreamObserver<Challenge.RecentHistoryReply>) = out.answer {
        val me = GameServer.me()
        val mine = Db.all("ChallengeRequests").map { it.second }.filter { it.obj("from").str("uid") == me || it.obj("to").str("uid") == me }
            .sortedByDescending { millis(it["createdAt"]) }
        val rows = mine.groupBy { if (it.obj("from").str("uid") == me) it.obj("to") else it.obj("from") }.map { (other, list) ->
            val last = list.first()
            Challenge.RecentOpponent.newBuilder().setUid(other.str("uid")).setName(other.str("name")).setTimestamp(millis(last["createdAt"]) / 1000)
                .setCounter(list.size)
                .setStatus(if (last.flag("accepted")) Challenge.RecentOpponent.Status.ACCEPTED
                    else if (last.flag("expired")) Challenge.RecentOpponent.Status.DECLINED else Challenge.RecentOpponent.Status.MISSED)
                .setType(if (last.obj("from").str("uid") == me) Challenge.RecentOpponent.Type.OUTGOING else Challenge.RecentOpponent.Type.INCOMING)
                .build()
        }
        Challenge.RecentHistoryReply.newBuilder().addAllData(rows.drop(request.pageNumber * 25).take(25)).build()
    }

    override fun submitOption(request: Challenge.SubmitOptionCall, out: StreamObserver<Challenge.SubmitOptionReply>) = out.answer {
        val me = GameServer.me()
        val ok = Db.get("ChallengeSessions/${request.challengeId}")?.let { me in (it["participants"] as? List<*>).orEmpty() } == true &&
            Rounds.answer(request.challengeId, me, request.questionId, request.option, request.duration)
        Challenge.SubmitOptionReply.newBuilder().setStatus(ok).setQuestionId(request.questionId).build()
    }

    /** Players by wins, then IQ: all of them, and the caller with those they follow or who follow them. */
    override fun fetchTopWinners(request: Challenge.LeaderboardCall, out: StreamObserver<Challenge.LeaderboardReply>) = out.answer {
        val me = GameServer.me()
        val users = Db.all("Users").sortedWith(compareBy({ -it.second.num("wins") }, { -it.second.num("IQ") }))
        val friends = Db.all("SocialConnections").map { listOf(it.second.obj("fromUser").str("uid"), it.second.obj("toUser").str("uid")) }
            .filter { me in it }.flatten().toSet() + me
        fun winner(uid: String, user: Map<String, Any?>) = Challenge.LeaderboardReply.Winner.newBuilder().setUid(uid).setName(nameOf(user))
            .setWins(user.num("wins").toInt()).setIqp(user.num("IQ").toInt()).build()
        fun page(list: List<Pair<String, Map<String, Any?>>>) = list.drop(request.pageNumber * 25).take(25).map { winner(it.first, it.second) }
        Challenge.LeaderboardReply.newBuilder().setStatus(true).setTitle("Top players").setMessage("Most challenge wins")
            .setData(Challenge.LeaderboardReply.Winners.newBuilder().addAllGlobal(page(users)).addAllFriends(page(users.filter { it.first in friends })))
            .setSelf(winner(me, Db.user(me))).build()
    }
}

/** The rounds of the accepted challenges, played to the players' websockets on the clock. */
object Rounds {
    /** A websocket of one player. */
    interface Peer {
        fun send(event: String, data: Any)
    }

    private class Game(val id: String, val players: List<String>, val questions: List<JsonObject>) {
        val peers = HashMap<String, Peer>()
        val answers = HashMap<String, HashMap<String, String>>()
        var started = false
    }

    private val games = HashMap<String, Game>()
    private val clock = Executors.newSingleThreadScheduledExecutor { Thread(it, "gameserver-rounds").apply { isDaemon = true } }
    private val random = Random()
    private val round get() = GameServer.data["round"].asJsonObject

    fun isBot(uid: String) = GameServer.data.list("bots").any { it.text("uid") == uid }

    fun question(qid: String) = GameServer.data.list("questions").firstOrNull { it.text("qid") == qid }

    private fun correct(q: JsonObject) = q["options"].asJsonArray[q["answer"].asInt].asString

    /** Opens the session of an accepted challenge, its scores at 0 and its questions drawn; the challenger spends one energy. */
    fun open(id: String, from: String, to: String) {
        Db.setEnergy(from, maxOf(0L, Db.energy(from) - 1))
        val players = listOf(from, to)
        val total = round["questions"].asInt
        val users = players.associateWith { uid -> Db.user(uid).let { mapOf("uid" to uid, "name" to nameOf(it), "photo" to photoOf(uid, it), "highScore" to 0L, "duration" to 0L) } }
        players.forEach { Db.doc("Leaderboard/$id-$it").set(mapOf("userId" to it, "name" to users[it]!!["name"], "scheduleId" to id, "score" to 0L, "duration" to 0L)) }
        Db.merge("ChallengeSessions/$id", mapOf("active" to true, "totalQuestions" to total.toLong(), "participants" to players, "users" to users,
            "creatorId" to from, "scheduleId" to id, "botOpponent" to isBot(to), "createdAt" to Date()))
        games[id] = Game(id, players, GameServer.data.list("questions").shuffled(random).take(total))
    }

    /** Scores an answer once per player and question: right adds a point, any adds its time. */
    fun answer(gameId: String, uid: String, qid: String, option: String, seconds: Int): Boolean {
        val q = question(qid) ?: return false
        val game = games[gameId]
        if (game != null && game.questions.none { it.text("qid") == qid }) return false
        game?.answers?.getOrPut(qid) { HashMap() }?.putIfAbsent(uid, option)
        val path = "Leaderboard/$gameId-$uid"
        val board = Db.get(path) ?: mapOf("userId" to uid, "name" to nameOf(Db.user(uid)), "scheduleId" to gameId)
        val answered = (board["answered"] as? List<*>).orEmpty()
        if (qid in answered) return true
        val right = option == correct(q)
        Db.merge(path, board + mapOf("score" to board.num("score") + if (right) 1 else 0, "duration" to board.num("duration") + seconds * 1000L,
            "answered" to answered + qid, "wrong" to (board["wrong"] as? List<*>).orEmpty() + if (right) emptyList() else listOf(qid)))
        rank(gameId)
        return true
    }

    /** Ranks the game's players from 1: the higher score first, of equal scores the shorter time. */
    private fun rank(gameId: String) = Db.all("Leaderboard").filter { it.second.str("scheduleId") == gameId }
        .sortedWith(compareBy({ -it.second.num("score") }, { it.second.num("duration") }))
        .forEachIndexed { i, (id, _) -> Db.merge("Leaderboard/$id", mapOf("rank" to i + 1L)) }

    /** An extra life gives back the point of a question answered wrong, once. */
    fun restore(gameId: String, uid: String, qid: String) {
        val path = "Leaderboard/$gameId-$uid"
        val board = Db.get(path) ?: return
        val restored = (board["restored"] as? List<*>).orEmpty()
        if (qid in (board["wrong"] as? List<*>).orEmpty() && qid !in restored) {
            Db.merge(path, mapOf("score" to board.num("score") + 1, "restored" to restored + qid))
            rank(gameId)
        }
    }

    /** A READY from a player's socket; when every human player is ready the rounds start. */
    fun ready(peer: Peer, uid: String, gameId: String) {
        val game = games[gameId]?.takeIf { uid in it.players } ?: return
        game.peers[uid] = peer
        if (game.started) return peer.send("challenge", mapOf("ready" to true))
        if (game.players.any { !isBot(it) && it !in game.peers }) return
        game.started = true
        game.peers.values.forEach { it.send("challenge", mapOf("ready" to true)) }
        // The first question comes after a lead-in: the last player's app sends its READY before it
        // listens for rounds, and asks again until it hears "challenge".
        clock.schedule({ synchronized(GameServer) { show(game, 0, "SHOW_QUESTION") } }, round["leadMs"]?.asLong ?: 0L, TimeUnit.MILLISECONDS)
    }

    private fun show(game: Game, index: Int, state: String) {
        val q = game.questions[index]
        val ms = round[mapOf("SHOW_QUESTION" to "questionMs", "SHOW_ANSWERS" to "answersMs", "SHOW_FACT" to "factMs")[state]].asLong
        if (state == "SHOW_ANSWERS") game.players.filter { isBot(it) }.forEach { bot ->
            val accuracy = GameServer.data.list("bots").first { it.text("uid") == bot }["accuracy"].asDouble
            val options = q["options"].asJsonArray.map { it.asString }
            answer(game.id, bot, q.text("qid"), if (random.nextDouble() < accuracy) correct(q) else options.random(), 1 + random.nextInt(8))
        }
        val chosen = game.answers[q.text("qid")].orEmpty().values
        val options = q["options"].asJsonArray.map { it.asString }
        val fact = GameServer.data.list("posts").firstOrNull { it.text("id") == q.text("fact") }
        val message = mutableMapOf<String, Any>("state" to state, "index" to index, "total" to game.questions.size,
            "endTime" to System.currentTimeMillis() + ms, "duration" to ms,
            "question" to mapOf("qid" to q.text("qid"), "text" to q.text("text"), "options" to options.map { mapOf("option" to it) }))
        if (state != "SHOW_QUESTION") message["answers"] = options.map {
            mapOf("option" to it, "correct" to (it == correct(q)), "percentage" to if (chosen.isEmpty()) 0.0 else chosen.count { c -> c == it }.toDouble() / chosen.size)
        }
        // The fact goes with every state: the app fills its fact panel from the question's state.
        if (fact != null) message["fact"] = mapOf("type" to "newsfeed", "content" to fact.text("caption"),
            "duration" to round["factMs"].asLong, "attachment" to mapOf("id" to fact.text("id"), "contentId" to fact.text("id"),
                "caption" to fact.text("caption"), "displayImage" to url("img/${fact.text("id")}.png"),
                "source" to mapOf("name" to fact.text("source"), "displayImage" to url("img/source.png"))))
        game.peers.values.forEach { it.send("message", message) }
        clock.schedule({
            synchronized(GameServer) {
                when {
                    state == "SHOW_QUESTION" -> show(game, index, "SHOW_ANSWERS")
                    state == "SHOW_ANSWERS" -> show(game, index, "SHOW_FACT")
                    index + 1 < game.questions.size -> show(game, index + 1, "SHOW_QUESTION")
                    else -> finish(game)
                }
            }
        }, ms, TimeUnit.MILLISECONDS)
    }

    /** Closes the session: scores, the winner (most points, then least time) and each player's rewards. */
    private fun finish(game: Game) {
        games.remove(game.id)
        val prize = GameServer.data["challengePrize"].asJsonObject
        val boards = game.players.associateWith { Db.get("Leaderboard/${game.id}-$it") ?: emptyMap() }
        val best = game.players.sortedWith(compareBy({ -boards[it]!!.num("score") }, { boards[it]!!.num("duration") })).first()
        val rewards = HashMap<String, Any>()
        val users = HashMap<String, Any>()
        for (uid in game.players) {
            val user = Db.user(uid)
            val won = uid == best
            val coins = if (won) prize["coins"].asLong else 0L
            val qp = user.num("QP") + prize["qp"].asLong / (if (won) 1 else 5)
            val level = prize["qpLevel"].asLong
            fun bounds(points: Long) = mapOf("level" to points / level, "lower" to points / level * level, "upper" to (points / level + 1) * level)
            rewards[uid] = mapOf("coins" to coins, "oldIQ" to user.num("IQ"), "newIQ" to user.num("IQ") + if (won) prize["iq"].asLong else 0,
                "oldQP" to user.num("QP"), "newQP" to qp, "oldQPBounds" to bounds(user.num("QP")), "newQPBounds" to bounds(qp),
                "extraLives" to 0L, "levelUp" to (qp / level > user.num("QP") / level))
            users[uid] = mapOf("uid" to uid, "name" to nameOf(user), "photo" to photoOf(uid, user), "highScore" to boards[uid]!!.num("score"),
                "duration" to boards[uid]!!.num("duration"))
            if (!isBot(uid)) {
                Db.merge("Store/$uid", mapOf("coins" to Db.store(uid).num("coins") + coins))
                Db.merge("Users/$uid", mapOf("QP" to qp, "IQ" to asMap(rewards[uid]).num("newIQ"), "wins" to user.num("wins") + if (won) 1 else 0,
                    "highestScore" to maxOf(user.num("highestScore"), boards[uid]!!.num("score"))))
            }
        }
        val winner = Db.user(best)
        Db.merge("ChallengeSessions/${game.id}", mapOf("active" to false, "users" to users, "rewards" to rewards,
            "winner" to mapOf("userId" to best, "name" to nameOf(winner), "photo" to photoOf(best, winner), "score" to boards[best]!!.num("score"),
                "duration" to boards[best]!!.num("duration"), "wins" to winner.num("wins"), "prize" to "${prize["coins"].asLong} coins")))
    }

    /** Text frames of the SocketCluster-style protocol: {"event": …, "data": …}. */
    fun frame(event: String, data: Any): String = Gson().toJson(mapOf("event" to event, "data" to data))
}
