/*
 * Builds a game schedule from a Firestore-style map. The secondary constructor copies timing,
 * config, prize and cost fields out of nested maps. Any parse failure is caught, so fields after
 * the failing step keep their defaults. The time getters compare the start and end seconds with
 * the current time, which comes from TrueTimeRx when it is initialized and from the device clock
 * otherwise; from that they pick the active schedule id and the countdowns.
 */
package com.galnolio.playtq.models

import com.google.firebase.Timestamp
import com.instacart.library.truetime.TrueTimeRx

class GameSchedule() {

    companion object{
        var COLLECTION_PATH = "Publishers"
            private set
        var LIVE_GAME_PATH = "tqlite"
            private set
    }

    var config: Map<String, Any>? = null
        private set
    var embedMedia: Map<String, Any>? = null
        private set
    var name: String? = null
        private set
    var startTime: Long? = null
        private set
    var endTime: Long? = null
        private set
    var startTimeSeconds: Long = 0
        private set
    var endTimeSeconds: Long = 0
        private set
    var isGameLive: Boolean = false
        private set
    var isGameChatLive: Boolean = false
        private set
    var lastScheduleId: String? = null
        private set
    var newScheduleId: String? = null
        private set
    var maxAllowableRounds: Int=0
        private set
    var appVersionCode: Int=0
        private set
    var isUpdateForceUpgrade: Boolean=false
        private set
    /**
     * Filled from schedule.prizeType in the constructor; it stays a fresh RewardPrize when that
     * key is missing.
     */
    var prize= RewardPrize()
    var gameType: String? =null
        private set
    var accessCost: Prize?=null
    var prizeType: Prize?=null

    /**
     * A missing schedule map throws at the first !! and is caught, leaving every field at its
     * default; a later failure keeps whatever was already assigned.
     */
    constructor(gameScheduleMap: Map<String, *>) : this() {

        try {
            val schedule = gameScheduleMap["schedule"] as HashMap<*, *>?
            if (schedule!!.containsKey("prizeType")) {
                val prizeMap = schedule["prizeType"] as HashMap<*, *>?
                prize.currency = prizeMap!!["currency"].toString()
                // The value passes through toString, so a stored 500 becomes 500L, while 500.0
                // throws and ends parsing here.
                prize.value = prizeMap!!["value"].toString().toLong()
            }
            this.config = (gameScheduleMap["config"] as HashMap<String, Any>?)
            this.embedMedia = gameScheduleMap["embedMedia"] as HashMap<String, Any>?
            this.name = gameScheduleMap["name"] as String
            // The startTime/endTime pair is used only when both keys exist; otherwise start and
            // end are required.
            if (schedule.containsKey("startTime") && schedule.containsKey("endTime")) {
                this.startTime = (schedule["startTime"] as Timestamp).toDate()!!.time
                this.endTime = (schedule["endTime"] as Timestamp).toDate()!!.time
                // Seconds drop the nanosecond part, while startTime and endTime hold milliseconds
                // from toDate.
                this.startTimeSeconds = (schedule["startTime"] as Timestamp).seconds
                this.endTimeSeconds = (schedule["endTime"] as Timestamp).seconds
            } else {
                this.startTime = (schedule["start"] as Timestamp).toDate()!!.time
                this.endTime = (schedule["end"] as Timestamp).toDate()!!.time
                this.startTimeSeconds = (schedule["start"] as Timestamp).seconds
                this.endTimeSeconds = (schedule["end"] as Timestamp).seconds
            }
            this.isGameLive = schedule["isLive"] as Boolean
            this.isGameChatLive = false
            this.lastScheduleId = gameScheduleMap["lastScheduleId"]!!.toString()
            this.newScheduleId = schedule["scheduleId"]!!.toString()

            // isGameChatLive stays false unless the schedule carries isGameChatOpen.
            if(schedule.containsKey("isGameChatOpen")){
                this.isGameChatLive = schedule["isGameChatOpen"] as Boolean
            }


            // config must hold these keys; otherwise parsing stops here and rounds, version,
            // upgrade flag, game type, access cost and prizeType stay at defaults.
            this.maxAllowableRounds = this.config!!["maxAllowableRounds"]!!.toString().toInt()
            this.appVersionCode = this.config!!["appVersionCode"]!!.toString().toInt()
            this.isUpdateForceUpgrade = this.config!!["forceUpgrade"] as Boolean

            if (schedule.containsKey("gameType")) {
                this.gameType = schedule["gameType"]!!.toString()
            }


            if (schedule.containsKey("accessCost")) {
                val feeAmountMap = schedule["accessCost"] as HashMap<*, *>
                this.accessCost = Prize()
                this.accessCost?.currency = feeAmountMap["currency"].toString()
                this.accessCost?.description = feeAmountMap["description"].toString()
                this.accessCost?.value = feeAmountMap["value"].toString().toInt()
            }

            // Reads the same prizeType map as prize above, but into a Prize whose value is an Int.
            if (schedule.containsKey("prizeType")) {
                val prizeTypeMap = schedule["prizeType"] as HashMap<*, *>
                this.prizeType = Prize()
                this.prizeType?.currency = prizeTypeMap["currency"].toString()
                this.prizeType?.description = prizeTypeMap["description"].toString()
                this.prizeType?.value = prizeTypeMap["value"].toString().toInt()
            }

        } catch (ex: Exception) {
            ex.printStackTrace()

        }

    }

    /**
     * Example: with start 1000 and now 990 this yields lastScheduleId; at 1000 or later it yields
     * newScheduleId.
     */
    val scheduleId: String? get() {
        val currentSeconds = System.currentTimeMillis() / 1000
        val currentSecondsPerTrueTime = if (TrueTimeRx.isInitialized()) {
            TrueTimeRx.now().time / 1000
        } else {
            currentSeconds
        }

        return if (this.startTimeSeconds > currentSecondsPerTrueTime) {
            this.lastScheduleId
        } else {
            this.newScheduleId
        }
    }

    class Prize {
        public var currency: String? = null
        public var description: String? = null
        public var value: Int? = null

    }

    /**
     * Positive while waiting, zero at start and negative afterwards; start 1000 with now 940 gives
     * 60.
     */
    val timeToStartSeconds: Long get() {

        val currentSeconds = System.currentTimeMillis() / 1000
        val currentSecondsPerTrueTime = if (TrueTimeRx.isInitialized()) {
            TrueTimeRx.now().time / 1000
        } else {
            currentSeconds
        }

        return this.startTimeSeconds - currentSecondsPerTrueTime
    }

    /**
     * Counts down to endTimeSeconds the same way and goes negative once the end has passed.
     */
    fun getTimeToEndSeconds(): Long {

        val currentSeconds = System.currentTimeMillis() / 1000
        val currentSecondsPerTrueTime = if (TrueTimeRx.isInitialized()) {
            TrueTimeRx.now().time / 1000
        } else {
            currentSeconds
        }
        return this.endTimeSeconds - currentSecondsPerTrueTime
    }

    /**
     * Reads only the device clock; with start 1000 and end 2000 it is true for now 1000 through
     * 1999.
     */
    fun hasGameStarted(): Boolean {
        val currentSeconds = System.currentTimeMillis() / 1000
        return this.startTimeSeconds <= currentSeconds && this.endTimeSeconds > currentSeconds
    }

    /**
     * The only way outside the class to change isUpdateForceUpgrade after construction.
     */
    fun setForceUpgrade(forceUpgrade: Boolean) {
        this.isUpdateForceUpgrade = forceUpgrade
    }

}
