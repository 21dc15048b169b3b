// Part of the stand-in game server: the store service (prices from data.json; coins and lives in
// Store/{uid}, energy in GameProperties/{uid}, each checked against the balance) and the live
// game service (access bought with the schedule's coins, answers scored like a challenge's).
package gameserver

import com.dorbefen.api.store.Store
import com.dorbefen.api.store.StoreGrpc
import com.dorbefen.api.tqlite.LiveGameGrpc
import com.dorbefen.api.tqlite.Tqlite
import com.google.gson.JsonObject
import io.grpc.stub.StreamObserver
import java.text.SimpleDateFormat
import java.util.Date

class Wallet : StoreGrpc.StoreImplBase() {
    private val pricing get() = GameServer.data["pricing"].asJsonObject
    private val maxEnergy get() = GameServer.data["maxEnergy"].asLong

    override fun fetchPricingList(request: Store.PricingListCall, out: StreamObserver<Store.PricingList>) = out.answer {
        GameServer.me()
        val naira = GameServer.data["nairaCountries"].asJsonArray.any { it.asString == request.countryCode.uppercase() }
        val currency = if (naira) Store.PricingItem.Currency.NGN else Store.PricingItem.Currency.USD
        val items = if (request.pricingType == Store.PricingListCall.PricingType.COINS) pricing["COINS"].asJsonObject.list(currency.name)
            else pricing.list(request.pricingType.name)
        Store.PricingList.newBuilder().addAllPrices(items.map {
            Store.PricingItem.newBuilder().setAmount(it["amount"].asDouble).setQuantity(it["quantity"].asLong).setProductId(it.text("productId"))
                .setCurrency(currency).build()
        }).build()
    }

    /** The coins that this many items cost: a pack of that size, else the smallest pack's unit price. */
    private fun price(items: List<JsonObject>, quantity: Int): Long {
        items.firstOrNull { it["quantity"].asInt == quantity }?.let { return it["amount"].asLong }
        val unit = items.minByOrNull { it["quantity"].asLong }!!.let { it["amount"].asDouble / it["quantity"].asDouble }
        return Math.ceil(unit * quantity).toLong()
    }

    /** Coins for extra lives or energy: refused when the balance is short, or the energy already full. */
    override fun buyItem(request: Store.BuyItemCall, out: StreamObserver<Store.GenericReply>) = out.answer {
        val me = GameServer.me()
        val life = request.itemType == Store.BuyItemCall.ItemType.EXTRA_LIFE
        val cost = price(pricing.list(if (life) "EXTRA_LIFE" else "ENERGY_REFILL"), request.quantity)
        val store = Db.store(me)
        val ok = request.quantity > 0 && store.num("coins") >= cost && (life || Db.energy(me) < maxEnergy)
        if (ok) {
            Db.merge("Store/$me", mapOf("coins" to store.num("coins") - cost) + if (life) mapOf("lives" to store.num("lives") + request.quantity) else emptyMap())
            if (!life) Db.setEnergy(me, Db.energy(me) + request.quantity)
        }
        Store.GenericReply.newBuilder().setStatus(ok).build()
    }

    /** Spends one life on a question of a game (once per question), giving back its point. */
    override fun useLife(request: Store.UseLifeCall, out: StreamObserver<Store.UseLifeReply>) = out.answer {
        val me = GameServer.me()
        val lives = Db.store(me).num("lives")
        val board = "Leaderboard/${request.gameId}-$me"
        val used = (Db.get(board)?.get("livesUsed") as? List<*>).orEmpty()
        val spend = request.questionId !in used && lives > 0
        if (spend) {
            Db.merge("Store/$me", mapOf("lives" to lives - 1))
            Db.merge(board, mapOf("livesUsed" to used + request.questionId))
            Rounds.restore(request.gameId, me, request.questionId)
        }
        Store.UseLifeReply.newBuilder().setStatus(spend || request.questionId in used).setBalance((if (spend) lives - 1 else lives).toInt()).build()
    }

    /** A share's reward from data.json: once per game for EOG_SHARE, once a day for ENERGY_REFILL_SHARE. */
    override fun reward(request: Store.RewardRequest, out: StreamObserver<Store.GenericReply>) = out.answer {
        val me = GameServer.me()
        val entry = request.rewardEntryPoint.name
        val key = request.objectId.ifBlank { SimpleDateFormat("yyyy-MM-dd").format(Date()) }
        val path = "Rewards/$me-$entry-$key"
        val given = GameServer.data["rewards"].asJsonObject[entry].asJsonObject
        val ok = Db.get(path) == null && (request.rewardEntryPoint != Store.RewardRequest.RewardEntryPoint.EOG_SHARE || request.objectId.isNotBlank())
        if (ok) {
            Db.merge(path, mapOf("uid" to me, "entryPoint" to entry, "objectId" to request.objectId, "at" to Date()))
            given["coins"]?.let { Db.merge("Store/$me", mapOf("coins" to Db.store(me).num("coins") + it.asLong)) }
            given["energy"]?.let { Db.setEnergy(me, Db.energy(me) + it.asLong) }
        }
        Store.GenericReply.newBuilder().setStatus(ok).build()
    }
}

class LiveGame : LiveGameGrpc.LiveGameImplBase() {
    private fun access(request: Tqlite.GameAccessCall) = "GameAccess/${request.scheduleId}-${GameServer.me()}"

    override fun verifyAccess(request: Tqlite.GameAccessCall, out: StreamObserver<Tqlite.GameAccessReply>) = out.answer {
        Tqlite.GameAccessReply.newBuilder().setStatus(Db.get(access(request)) != null).build()
    }

    /** Buys into the live game whose schedule has this id, at its accessCost in coins. */
    override fun getAccess(request: Tqlite.GameAccessCall, out: StreamObserver<Tqlite.GameAccessReply>) = out.answer {
        val me = GameServer.me()
        val schedule = Db.all("Publishers").map { it.second.obj("schedule") }.firstOrNull { it.str("scheduleId") == request.scheduleId }
        val cost = schedule?.obj("accessCost")?.num("value") ?: 0
        val coins = Db.store(me).num("coins")
        val ok = Db.get(access(request)) != null || (schedule != null && coins >= cost)
        if (ok && Db.get(access(request)) == null) {
            Db.merge("Store/$me", mapOf("coins" to coins - cost))
            Db.merge(access(request), mapOf("uid" to me, "scheduleId" to request.scheduleId, "paid" to cost, "at" to Date()))
        }
        Tqlite.GameAccessReply.newBuilder().setStatus(ok).build()
    }

    override fun submitOption(request: Tqlite.SubmitOptionCall, out: StreamObserver<Tqlite.SubmitOptionReply>) = out.answer {
        val me = GameServer.me()
        Tqlite.SubmitOptionReply.newBuilder().setStatus(Rounds.answer(request.scheduleId, me, request.questionId, request.option, request.duration)).build()
    }
}
