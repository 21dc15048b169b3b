/*
 * Turns a user map, such as a Firestore document's data, into a user model. The init block reads
 * each key through the getSafe helpers, which turn null into an empty string, false or zero. It
 * catches any exception, so fields after a failing key keep their defaults. from returns null when
 * the snapshot has no data.
 */
package com.galnolio.playtq.models

import com.google.firebase.firestore.DocumentSnapshot

class GameUser(userMap: Map<String, *>) {
    var appInfo: Map<String, Any>? = null
        private set
    var bankAccount: BankAccount? = null
        private set
    var uid: String? = null
        private set
    var qCode: String? = null
        private set
    var name: String? = null
        private set
    var photo: String? = null
        private set
    var username: String? = null
        private set
    var inviteCode: String? = null
        private set
    var inviterUserId: String? = null
        private set
    var phoneNumber: String? = null
        private set
    var gender: String? = null
        private set
    var country: String? = null
        private set
    var fcmToken: String? = null
        private set
    var isBanned: Boolean = false
    var highestScore: Long = 0L
        private set
    var lives: Long = 0L
        private set
    var IQ: Long = 0L
    var QP: Long = 0L
    var coins: Long = 0L
    /**
     * Neither winnerAndNoBankAccount nor energy is read from the map; both keep their starting
     * values.
     */
    var winnerAndNoBankAccount: Boolean=false
    var energy: Long = 0L

    init {
        try {
            // A present appInfo key holding null gives null; an absent key gives an empty map.
            appInfo = if ((userMap.containsKey("appInfo")))
                userMap.get("appInfo") as HashMap<String, Any>?
            else HashMap<String, Any>()


            // bankAccount stays null when the key is absent.
            if ((userMap.containsKey("bankAccount"))) {
                val bankAccountMap  = userMap.get("bankAccount") as HashMap<*, *>
                bankAccount  = BankAccount().apply {
                    accNumber = getSafeStringValue(bankAccountMap["accNumber"])
                    bankCode = getSafeStringValue(bankAccountMap["bankCode"])
                    bankName = getSafeStringValue(bankAccountMap["bankName"])
                }
            }
            uid = getSafeStringValue(userMap["uid"])
            qCode = getSafeStringValue(userMap["qCode"])
            name = getSafeStringValue(userMap["name"])
            // The photo comes from the photoURL key.
            photo = getSafeStringValue(userMap["photoURL"])
            username = getSafeStringValue(userMap["username"])
            inviteCode = getSafeStringValue(userMap["inviteCode"])
            inviterUserId = getSafeStringValue(userMap["inviterUserId"])
            phoneNumber = getSafeStringValue(userMap["phoneNumber"])
            gender = getSafeStringValue(userMap["gender"])
            country = getSafeStringValue(userMap["country"])
            fcmToken = getSafeStringValue(userMap["fcmToken"])
            isBanned = getSafeBoolValue(userMap["isBanned"])
            highestScore = getSafeLongValue(userMap["highestScore"])
            lives = getSafeLongValue(userMap["lives"])
            IQ = getSafeLongValue(userMap["IQ"])
            QP = getSafeLongValue(userMap["QP"])
            coins = getSafeLongValue(userMap["coins"])

        } catch (ex: Exception) {
            ex.printStackTrace()
        }


    }

    private fun getSafeStringValue(value: Any?): String {
        // Missing keys and null values both become the empty string, so these fields are never
        // null once init has passed them.
        return if (value == null) "" else value.toString()
    }

    private fun getSafeBoolValue(value: Any?): Boolean {
        // Only text equal to true, ignoring case, yields true; values such as 1 or yes give false.
        return if (value == null) false else value.toString().toBoolean()
    }

    private fun getSafeLongValue(value: Any?): Long {
        // A Double such as 5.0 prints as 5.0 and fails toLong, which stops the rest of init.
        return if (value == null) 0L else value.toString().toLong()
    }

    companion object {
        /**
         * Null when the user document does not exist.
         */
        fun from(snapshot: DocumentSnapshot): GameUser? = snapshot.data?.let { GameUser(it) }
    }
}
