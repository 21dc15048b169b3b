/*
 * Buy-coins dialog callback that ignores both the payment result and the dialog closing.
 */
package com.galnolio.playtq.feed.view

import com.galnolio.playtq.wallet.views.BuyCoinsDialog

class EmptyBuyCoinsCallback : BuyCoinsDialog.BuyCoinsCallback{
    override fun onPayment(isPaymentSuccessful: Boolean) {
    }

    override fun onClose() {
    }

}
