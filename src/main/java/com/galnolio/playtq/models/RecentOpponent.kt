/*
 * Model of a recent opponent entry with direction and outcome enums; companion helpers turn stored
 * strings back into those enums.
 */
package com.galnolio.playtq.models

class RecentOpponent {
    var uid: String? = null
    var name: String? = null
    var timestamp: Long? = null
    var counter: Int? = null
    var type: Type? = null
    var status: Status? = null

    enum class Type {
        OUTGOING,
        INCOMING
    }

    companion object {
        /**
         * Matches exact uppercase names only; any other string falls back to INCOMING, so
         * "outgoing" in lowercase yields INCOMING.
         */
        fun getType(type: String): Type {
            return when (type) {
                "OUTGOING" -> Type.OUTGOING
                "INCOMING" -> Type.INCOMING
                else -> Type.INCOMING
            }
        }

        /**
         * Unknown text maps to MISSED, so "accepted" in lowercase yields MISSED.
         */
        fun getStatus(status: String): Status {
            return when (status) {
                "MISSED" -> Status.MISSED
                "DECLINED" -> Status.DECLINED
                "ACCEPTED" -> Status.ACCEPTED
                else -> Status.MISSED
            }
        }
    }

    enum class Status {
        MISSED,
        DECLINED,
        ACCEPTED
    }

    enum class STATE {
        NO_DATA,
        DATA_AVAILABLE,
        ERROR
    }
}
