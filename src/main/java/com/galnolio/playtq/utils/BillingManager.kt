/*
 * Wraps one BillingClient whose purchase updates come back to this object. Every public call runs
 * through executeServiceRequest, which runs the work at once when the client is ready and
 * otherwise connects first. An OK purchase result passes only PURCHASED items to onNewPurchase,
 * and an already-owned result sends the owned in-app purchases again; in both cases
 * onPurchasesUpdated follows. After destroy() the client is null, and every later request is
 * dropped without a word.
 */
package com.galnolio.playtq.utils

import android.app.Activity

import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.BillingClientStateListener
import com.android.billingclient.api.BillingFlowParams
import com.android.billingclient.api.BillingResult
import com.android.billingclient.api.ConsumeParams
import com.android.billingclient.api.Purchase
import com.android.billingclient.api.PurchasesUpdatedListener

import timber.log.Timber

/**
 * Talks to Google Play Billing for one screen. A paid purchase is handed to the listener's
 * onNewPurchase for the server to verify; it is consumed only when the caller asks, after that.
 */
class BillingManager(private val activity: Activity, private val updatesListener: BillingUpdatesListener) : PurchasesUpdatedListener {

    interface BillingUpdatesListener {
        fun onBillingClientSetupFinished()
        fun onConsumeFinished(token: String?, result: Int)
        fun onPurchasesUpdated(purchases: MutableList<Purchase>?)
        fun onNewPurchase(purchaseToken: String?, productId: String?)
    }

    private var billingClient: BillingClient? = BillingClient.newBuilder(activity).setListener(this).enablePendingPurchases().build()

    init {
        // Setup is reported only if the connection succeeds; a failed setup leaves the listener
        // uncalled.
        executeServiceRequest { updatesListener.onBillingClientSetupFinished() }
    }

    fun initiatePurchaseFlow(skuId: String, billingType: String) {
        executeServiceRequest {
            val params = BillingFlowParams.newBuilder().setSku(skuId).setType(billingType).build()
            val result = billingClient?.launchBillingFlow(activity, params)
            Timber.e("Purchase flow for %s: %s", skuId, result?.responseCode)
        }
    }

    fun consumeAsync(purchaseToken: String) {
        executeServiceRequest {
            val params = ConsumeParams.newBuilder().setPurchaseToken(purchaseToken).build()
            // The callback's token is the one consumed, and its response code is passed on as a
            // plain Int.
            billingClient?.consumeAsync(params) { result, token -> updatesListener.onConsumeFinished(token, result.responseCode) }
        }
    }

    fun destroy() {
        billingClient?.endConnection()
        // With the client null, executeServiceRequest returns early, so no later call reconnects.
        billingClient = null
    }

    override fun onPurchasesUpdated(billingResult: BillingResult, purchases: MutableList<Purchase>?) {
        when (billingResult.responseCode) {
            BillingClient.BillingResponseCode.OK -> purchases?.filter { it.purchaseState == Purchase.PurchaseState.PURCHASED }
                ?.forEach { updatesListener.onNewPurchase(it.purchaseToken, it.sku) }
            // A paid purchase that was never verified is still owned: it goes to verification again.
            BillingClient.BillingResponseCode.ITEM_ALREADY_OWNED -> billingClient?.queryPurchases(BillingClient.SkuType.INAPP)
                ?.purchasesList?.forEach { updatesListener.onNewPurchase(it.purchaseToken, it.sku) }
            else -> Timber.e("Purchase not made: %s", billingResult.debugMessage)
        }
        // This is called for every response code, failures included, with the raw list, which may
        // be null or hold pending purchases.
        updatesListener.onPurchasesUpdated(purchases)
    }

    private fun executeServiceRequest(request: () -> Unit) {
        val client = billingClient ?: return
        if (client.isReady) {
            request()
            return
        }
        // If the connection attempt fails, the request is dropped, not retried. A disconnect is
        // ignored, so the next request finds the client not ready and connects again.
        client.startConnection(object : BillingClientStateListener {
            override fun onBillingSetupFinished(billingResult: BillingResult) {
                if (billingResult.responseCode == BillingClient.BillingResponseCode.OK) request()
            }

            override fun onBillingServiceDisconnected() {}
        })
    }
}
