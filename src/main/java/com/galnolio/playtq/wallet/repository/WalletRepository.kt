/*
 * Declares the wallet data source behind WalletViewModel. Query methods return LiveData for the UI
 * to observe. Payment and bank methods return RxJava Singles wrapping a Retrofit Response. The
 * caller subscribes to these Singles itself and can inspect the HTTP status as well as the body.
 */
package com.galnolio.playtq.wallet.repository

import androidx.lifecycle.LiveData

import com.galnolio.playtq.models.CFxRequest
import com.galnolio.playtq.models.CoinsPricingItem
import com.galnolio.playtq.models.CreditCard
import com.galnolio.playtq.models.UserStore
import com.galnolio.playtq.models.WalletPricing
import com.galnolio.playtq.models.WalletPricingItem
import com.galnolio.playtq.wallet.BankResponse
import com.galnolio.playtq.wallet.IAPurchaseRequest
import com.galnolio.playtq.wallet.PaymentResponse
import com.galnolio.playtq.wallet.PaystackCardPurchaseRequest
import com.galnolio.playtq.wallet.PaystackPurchaseRequest
import com.galnolio.playtq.wallet.PaystackPurchaseResponse
import com.dorbefen.api.store.Store

import io.reactivex.Single

import retrofit2.Response

interface WalletRepository {
    /**
     * countryCode defaults to null, so callers only pass it when pricing depends on country;
     * WalletViewModel does this for coins only.
     */
    fun fetchPricingItems(userId: String, type: Store.PricingListCall.PricingType, countryCode: String? = null): LiveData<List<WalletPricingItem>>
    fun orderExtraLives(userId: String, quantity: Long): LiveData<CFxRequest>
    fun purchaseItem(userId: String, quantity: Long, purchaseType: WalletPricing.ItemType): LiveData<Boolean>
    fun fetchSavedCards(userId: String): LiveData<List<CreditCard>>
    fun getUserStore(userId: String): LiveData<UserStore>
    /**
     * Because the result is wrapped in a Response, a non-2xx reply reaches onSuccess with an error
     * body instead of onError, so callers must check isSuccessful.
     */
    fun verifyIAP(token: String, request: IAPurchaseRequest): Single<Response<PaymentResponse>>
    fun initiatePaystackPayment(token: String, request: PaystackPurchaseRequest): Single<Response<PaystackPurchaseResponse>>
    fun purchaseWithExistingCard(token: String, request: PaystackCardPurchaseRequest):  Single<Response<PaymentResponse>>
    /**
     * Takes no user or token and returns the bank list, with its status flag, inside a Response.
     */
    fun fetchPaystackBanks(): Single<Response<BankResponse>>
    fun fetchCoinsPricing(): LiveData<List<CoinsPricingItem>>
}
