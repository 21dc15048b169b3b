/*
 * Connects wallet screens to a WalletRepository. Pricing, saved-card and user-store queries pass
 * the repository's LiveData straight through. Each payment method subscribes to a repository
 * Single on the IO scheduler and handles the result on the Android main thread. It then reduces
 * the Retrofit Response to one callback value. The callback therefore always runs on the main
 * thread, and it runs once per call, for both success and error.
 */
package com.galnolio.playtq.wallet

import androidx.lifecycle.LiveData
import androidx.lifecycle.ViewModel

import com.galnolio.playtq.models.CreditCard
import com.galnolio.playtq.models.UserStore
import com.galnolio.playtq.models.WalletPricing
import com.galnolio.playtq.models.WalletPricingItem
import com.galnolio.playtq.wallet.repository.WalletRepository
import com.google.gson.Gson
import com.dorbefen.api.store.Store

import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.observers.DisposableSingleObserver
import io.reactivex.schedulers.Schedulers

import retrofit2.Response

import timber.log.Timber

class WalletViewModel(private val walletRepository: WalletRepository) : ViewModel() {

    fun fetchExtraLivesPricing(userId: String): LiveData<List<WalletPricingItem>> {
        return walletRepository.fetchPricingItems(userId, Store.PricingListCall.PricingType.EXTRA_LIFE)
    }


    /**
     * Only coins pricing passes a country code; the extra-life and energy calls leave it at the
     * interface default of null.
     */
    fun fetchCoinsPricing(userId: String, countryCode: String): LiveData<List<WalletPricingItem>> {
        return walletRepository.fetchPricingItems(userId, Store.PricingListCall.PricingType.COINS, countryCode)
    }

    fun fetchEnergyPricing(userId: String): LiveData<List<WalletPricingItem>> {
        return walletRepository.fetchPricingItems(userId, Store.PricingListCall.PricingType.ENERGY_REFILL)
    }

    fun fetchUserCards(userId: String): LiveData<List<CreditCard>> {
        return walletRepository.fetchSavedCards(userId)
    }

    fun fetchUserStore(userId: String): LiveData<UserStore> {
        return walletRepository.getUserStore(userId)
    }


    /**
     * Unlike the payment methods below, this purchase result comes back as LiveData from the
     * repository, not through a callback.
     */
    fun purchaseItem(userId: String, quantity: Long, purchaseType: WalletPricing.ItemType): LiveData<Boolean> {
        return walletRepository.purchaseItem(userId, quantity, purchaseType)
    }

    fun verifyIAP(token: String, request: IAPurchaseRequest, purchaseListener: (Boolean) -> Unit) {
        walletRepository.verifyIAP(token, request).
                subscribeOn(Schedulers.io())
                .observeOn( AndroidSchedulers.mainThread())
                .subscribeWith(object : DisposableSingleObserver<Response<PaymentResponse>>(){
                    override fun onSuccess(t: Response<PaymentResponse>) {
                        // Both the body and the error body are serialized to JSON and logged at
                        // error level, even when the request succeeds.
                        Timber.e("Respinse 2 is %s ", Gson().toJson(t.body()))
                        Timber.e("Respinse error 2 is %s ", Gson().toJson(t.errorBody()))
                        // Success needs both an HTTP 2xx code and a body whose status is exactly
                        // true. A 200 reply with a null body or a null status reports false.
                        if (t.isSuccessful && t.body()?.status == true){
                            purchaseListener(true)
                        } else
                            purchaseListener(false)
                    }

                    // Transport failures and exceptions also report false, so the caller sees one
                    // outcome for any kind of failure.
                    override fun onError(e: Throwable) {
                        Timber.e(e)
                        purchaseListener(false)
                    }

                })

    }

    /**
     * The callback receives the payment link to open, or null when the payment could not be
     * started.
     */
    fun initiatePaystackPayment(token: String, request: PaystackPurchaseRequest, purchaseListener: (String?) -> Unit) {
        walletRepository.initiatePaystackPayment(token, request).
                subscribeOn(Schedulers.io())
                .observeOn( AndroidSchedulers.mainThread())
                .subscribeWith(object : DisposableSingleObserver<Response<PaystackPurchaseResponse>>(){

                    override fun onSuccess(t: Response<PaystackPurchaseResponse>) {
                        Timber.e("Respinse 2 is %s ", Gson().toJson(t.body()))
                        Timber.e("Respinse error 2 is %s ", Gson().toJson(t.errorBody()))
                        // A reply with status true but a blank link, for example 200 with link "",
                        // still reports null. This guarantees that the non-null assertion below
                        // only runs on a non-blank link.
                        if (t.isSuccessful && t.body()?.status == true && !t.body()?.link.isNullOrBlank()){
                            purchaseListener(t.body()?.link!!)
                        } else
                            purchaseListener(null)
                    }

                    override fun onError(e: Throwable) {
                        Timber.e(e)
                        purchaseListener(null)
                    }

                })


    }

    /**
     * Charges a previously saved card. It uses the same rule as verifyIAP: HTTP 2xx plus body
     * status true gives true, and everything else gives false.
     */
    fun purchaseWithExistingCard(token: String, request: PaystackCardPurchaseRequest, purchaseListener: (Boolean) -> Unit){
        walletRepository.purchaseWithExistingCard(token, request).
                subscribeOn(Schedulers.io())
                .observeOn( AndroidSchedulers.mainThread())
                .subscribeWith(object : DisposableSingleObserver<Response<PaymentResponse>>(){
                    override fun onSuccess(t: Response<PaymentResponse>) {
                        Timber.e("Response 2 is %s ", Gson().toJson(t.body()))
                        Timber.e("Response error 2 is %s ", Gson().toJson(t.errorBody()))
                        if (t.isSuccessful && t.body()?.status == true){
                            purchaseListener(true)
                        } else
                            purchaseListener(false)
                    }

                    override fun onError(e: Throwable) {
                        Timber.e(e)
                        purchaseListener(false)
                    }

                })

    }
}
