/*
 * Mutable record of a purchase or life use to retry: its kind, quantity and attempt count, plus
 * the challenge, question and game type it applies to.
 */
package com.galnolio.playtq.playanytime.model

import com.dorbefen.api.store.Store

class PurchaseRetry {

  var id: Long = 0L
  var type: PurchaseRetryType = PurchaseRetryType.COINS_EXTRA_LIFE
  var quantity: Int = 0
  var retryTimes: Int = 0
  var challengeId: String = ""
  var questionId: String = ""
  var gameType: Store.UseLifeCall.GameType = Store.UseLifeCall.GameType.CHALLENGE

  enum class PurchaseRetryType {
    EXTRA_LIFE, COINS_EXTRA_LIFE
  }
}
