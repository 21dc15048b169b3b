/*
 * Wallet data access: each method starts an asynchronous request to Firestore, the gRPC store
 * service or a REST API and returns at once. Results arrive later through a LiveData filled with
 * postValue, through an RxJava Single, or through a callback. Firestore reads use one-shot get()
 * calls. The user store and the extra-life order attach snapshot listeners that post again
 * whenever their documents change. retryPurchases chains purchaseItem and userExtraLife over the
 * purchase-retry list held in Prefs, moving to the next index only after each result has been
 * observed.
 */
package com.galnolio.playtq.wallet.repository

import android.content.Context
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import com.galnolio.playtq.data.APIServiceFactory
import com.galnolio.playtq.data.service.FirebaseService
import com.galnolio.playtq.data.service.GRPCService
import com.galnolio.playtq.models.CFxRequest
import com.galnolio.playtq.models.CoinsPricing
import com.galnolio.playtq.models.CoinsPricingItem
import com.galnolio.playtq.models.CreditCard
import com.galnolio.playtq.models.UserPayments
import com.galnolio.playtq.models.UserStore
import com.galnolio.playtq.models.WalletPricing
import com.galnolio.playtq.models.WalletPricingItem
import com.galnolio.playtq.playanytime.model.PurchaseRetry
import com.galnolio.playtq.utils.Common
import com.galnolio.playtq.utils.Prefs
import com.galnolio.playtq.utils.TQAnalytics
import com.galnolio.playtq.wallet.BankResponse
import com.galnolio.playtq.wallet.IAPurchaseRequest
import com.galnolio.playtq.wallet.PaymentResponse
import com.galnolio.playtq.wallet.PaystackCardPurchaseRequest
import com.galnolio.playtq.wallet.PaystackPurchaseRequest
import com.galnolio.playtq.wallet.PaystackPurchaseResponse
import com.google.common.util.concurrent.FutureCallback
import com.google.common.util.concurrent.Futures
import com.google.common.util.concurrent.MoreExecutors
import com.google.firebase.firestore.DocumentSnapshot
import com.google.firebase.firestore.EventListener
import com.google.firebase.firestore.FirebaseFirestoreException
import com.google.gson.Gson
import com.dorbefen.api.store.Store
import io.reactivex.Single
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.observers.DisposableSingleObserver
import io.reactivex.schedulers.Schedulers
import retrofit2.Response
import timber.log.Timber

/**
 * The context feeds Prefs, analytics and, in retryPurchases, the observer lifecycle. There it is
 * cast to FragmentActivity and LifecycleOwner, so it must be an activity whenever that method
 * runs.
 */
class WalletRepositoryImpl(val context: Context, private val firebaseService: FirebaseService) : WalletRepository {
    override fun fetchCoinsPricing(): LiveData<List<CoinsPricingItem>> {

        // The LiveData is returned empty and gets at most one value, only when get() succeeds with
        // a snapshot; on failure it stays empty because the failure listener only logs.
        val responseData: MutableLiveData<List<CoinsPricingItem>> = MutableLiveData()
        firebaseService.queryCoinsPricing()
                .get()
                .addOnSuccessListener { documentSnapshot ->
                    if (documentSnapshot != null) {
                        // Firestore's toObject returns null for a missing document, so
                        // pricing?.data posts null in that case rather than an empty list.
                        val pricing = documentSnapshot.toObject(CoinsPricing::class.java)
                        responseData.postValue(pricing?.data)
                    }
                }
                .addOnFailureListener {
                    Timber.e(it)
                }

        return responseData
    }

    override fun fetchSavedCards(userId: String): LiveData<List<CreditCard>> {

        // Same one-shot pattern as fetchCoinsPricing: the saved cards are the
        // paymentAuthorizations list of the user's UserPayments document, or null if the document
        // or field is absent.
        val responseData: MutableLiveData<List<CreditCard>> = MutableLiveData()
        firebaseService.queryUserSavedCards(userId)
                .get()
                .addOnSuccessListener { documentSnapshot ->
                    if (documentSnapshot != null) {
                        val pricing = documentSnapshot.toObject(UserPayments::class.java)
                        Timber.e("Cards ${pricing?.paymentAuthorizations?.size}")
                        responseData.postValue((pricing?.paymentAuthorizations))
                    }
                }
                .addOnFailureListener {
                    Timber.e(it)
                }

        return responseData
    }

    override fun getUserStore(userId: String): LiveData<UserStore> {
        val liveData = MutableLiveData<UserStore>()

        // The snapshot listener stays attached, so every change to the user's store document posts
        // a fresh UserStore to the same LiveData.
        firebaseService.queryUserStore(userId)
                .addSnapshotListener(object : EventListener<DocumentSnapshot> {
                    override fun onEvent(@javax.annotation.Nullable snapshot: DocumentSnapshot?,
                                         @javax.annotation.Nullable e: FirebaseFirestoreException?) {
                        // Only an error-free, existing snapshot is processed; a missing document
                        // posts nothing, and an error is only logged below.
                        if ((e == null) && (snapshot != null) && snapshot.exists()) {

                            val userStore = snapshot.toObject(UserStore::class.java)
                            // Side effects run before posting: the store is cached in Prefs as
                            // JSON and the coin count is reported to analytics, with 0 used when
                            // the store or its coins is null.
                            Prefs.with(context).store = Gson().toJson(userStore)
                            TQAnalytics.with(context).setNewCoinsOnProfile(userStore?.coins?.toInt() ?: 0)
                            liveData.postValue(userStore)

                        }
                        if (e != null) {
                            Timber.e(e)
                        }
                    }
                })

        return liveData
    }

    override fun orderExtraLives(userId: String, quantity: Long): LiveData<CFxRequest> {
        val response = MutableLiveData<CFxRequest>()
        // Creates an order through orderPowerUpWCoins with type "EXTRA_LIFE", then listens on the
        // returned document reference until the order is processed.
        firebaseService.orderPowerUpWCoins(userId, "EXTRA_LIFE", quantity)
                .addOnSuccessListener { documentReference ->
                    documentReference.addSnapshotListener(object : EventListener<DocumentSnapshot> {
                        override fun onEvent(value: DocumentSnapshot?, error: FirebaseFirestoreException?) {

                            if ((error == null) && value != null && value.exists()) {
                                Timber.d("Current data: ${value.data!!}")
                                Timber.d("DocumentSnapshot data: ${value.data!!}")
                                val result = value.toObject(CFxRequest::class.java)!!

                                Timber.d("cfx Result: ${Gson().toJson(result.result)}")
                                // Snapshots that arrive before the order document carries a result
                                // are skipped. The LiveData only receives the request once a
                                // result is present.
                                if (result.result != null) {
                                    response.postValue(result)
                                } else {
                                    Timber.d("bull shit: ")
                                }

                            }
                        }
                    })
                }
        return response
    }

    override fun purchaseItem(userId: String, quantity: Long, purchaseType: WalletPricing.ItemType): LiveData<Boolean> {


        val response = MutableLiveData<Boolean>()
        try {
            // Quantity is narrowed from Long to Int for the gRPC call. The accessToken in Prefs is
            // sent with the request.
            val buyRequest = GRPCService.buyItem(userId, quantity.toInt(), purchaseType, Prefs.with(context).accessToken)

            // With directExecutor the callback runs on whichever thread completes the future,
            // which is why the results go through postValue instead of setValue.
            Futures.addCallback(buyRequest, object : FutureCallback<Store.GenericReply> {
                override fun onSuccess(result: Store.GenericReply?) {
                    Timber.e("Response buy::: %s ", Gson().toJson(result))
                    // The result has three states: true for a reply whose status is true, and
                    // false for a null reply or a false status. Null means the call failed or
                    // threw while being built.
                    if (result != null && result.status) {
                        response.postValue(true)
                    } else {
                        response.postValue(false)
                    }

                }

                override fun onFailure(t: Throwable) {
                    Timber.e(t)
                    response.postValue(null)
                }
            }, MoreExecutors.directExecutor())
        } catch (ex: Exception) {
            response.postValue(null)
            Timber.e(ex)
        }


        return response
    }

    /**
     * Same three-state result as purchaseItem: the reply's status is posted as true or false. Null
     * is posted for a null reply, a failed call or an exception while building the request.
     */
    fun userExtraLife(userId: String, gameType: Store.UseLifeCall.GameType, gameId: String, questionId: String): LiveData<Boolean> {


        val response = MutableLiveData<Boolean>()
        try {

            val useReq = GRPCService.useExtralife(userId, gameType, gameId, questionId, Prefs.with(context).accessToken)

            Futures.addCallback(useReq, object : FutureCallback<Store.UseLifeReply> {
                override fun onSuccess(result: Store.UseLifeReply?) {

                    if (result != null) {
                        Timber.e("Response Use is %s ", Gson().toJson(result))
                        response.postValue(result.status)
                    } else {
                        response.postValue(null)
                    }

                }

                override fun onFailure(t: Throwable) {
                    Timber.e(t)
                    response.postValue(null)
                }
            }, MoreExecutors.directExecutor())
        } catch (ex: Exception) {
            response.postValue(null)
        }
        return response
    }

    /**
     * Walks the stored retries one at a time. Each step re-reads the list from Prefs and handles
     * the entry at index. It recurses with index + 1 only from inside an observer, after that
     * entry's LiveData reports. Entries of any other type fall through both branches without
     * recursing, so the walk ends there.
     */
    fun retryPurchases(index: Int = 0) {
        val purchases = Prefs.with(context).getPurchaseRetry
        Timber.e("Current Purchases %s ", Gson().toJson(purchases))

        val userId = Prefs.with(context).userId

        // Example: with two stored retries, calls with index 0 and 1 do work and the call with
        // index 2 returns here.
        if (index >= purchases.size) {
            return
        }

        var purchase = purchases[index]

        // For a COINS_EXTRA_LIFE retry, an extra life is first bought with coins, and only after
        // that purchase succeeds is the life used.
        if (purchase.type == PurchaseRetry.PurchaseRetryType.COINS_EXTRA_LIFE) {


            val coinsExtraLifeResult = purchaseItem(userId, purchase.quantity.toLong(), WalletPricing.ItemType.EXTRA_LIFE)

            coinsExtraLifeResult.observe(context as FragmentActivity, object : Observer<Boolean?> {
                override fun onChanged(t: Boolean?) {
                    if (t != null && t) {
                        Timber.e("Coin buy success")
                        //now use the extra life
                        Prefs.with(context).removePurchaseRetry(purchase.id)
                        userExtraLife(userId, purchase.gameType, purchase.challengeId, purchase.questionId)
                                .observe(context as LifecycleOwner, object : Observer<Boolean?> {
                                    override fun onChanged(t: Boolean?) {
                                        if (t != null && t) {
                                            Timber.e("Both works")

                                            retryPurchases(index + 1)
                                        } else {
                                            Timber.e("Life usage Failed")
                                            purchase.retryTimes = 1
                                            Prefs.with(context).addPurchaseRetry(purchase)
                                            retryPurchases(index + 1)


                                        }
                                    }
                                })


                    } else {
                        Timber.e("Coin buy Failed")
                        // A false or null purchase result leaves the entry in place and updates it
                        // through updatePurchaseRetry before moving on.
                        Prefs.with(context).updatePurchaseRetry(purchase.id)
                        retryPurchases(index + 1)


                    }
                }
            })


        } else if (purchase.type == PurchaseRetry.PurchaseRetryType.EXTRA_LIFE) {
            // For an EXTRA_LIFE retry the life is only used: success removes the entry, and false
            // or null updates it through updatePurchaseRetry.
            val useExtraLifeResult = userExtraLife(userId, purchase.gameType, purchase.challengeId, purchase.questionId)

            useExtraLifeResult.observe(context as FragmentActivity, object : Observer<Boolean?> {
                override fun onChanged(t: Boolean?) {
                    if (t != null && t) {

                        Timber.e("Life usage success")
                        Prefs.with(context).removePurchaseRetry(purchase.id)
                        retryPurchases(index + 1)

                    } else {
                        Timber.e("Life usage Failed")

                        Prefs.with(context).updatePurchaseRetry(purchase.id)
                        retryPurchases(index + 1)

                    }
                }
            })


        }

    }


    override fun fetchPricingItems(userId: String, type: Store.PricingListCall.PricingType, countryCode: String?): LiveData<List<WalletPricingItem>> {
        val liveData = MutableLiveData<List<WalletPricingItem>>()

        try {
            val viewPricingRequest = GRPCService.getPricingItems(userId, type, countryCode, Prefs.with(context).accessToken)

            Futures.addCallback(viewPricingRequest, object : FutureCallback<Store.PricingList> {
                override fun onSuccess(result: Store.PricingList?) {
                    Timber.e("Response fetch::: %s ", Gson().toJson(result))
                    if (result != null) {
                        // Each gRPC price becomes a WalletPricingItem whose coins value is the
                        // amount converted to Long. The list is sorted ascending by quantity, so
                        // quantities 10, 1 and 5 come out as 1, 5 and 10.
                        val prices = result.pricesList.map {
                            val wp = WalletPricingItem()
                            wp.coins = it.amount.toLong()
                            wp.quantity = it.quantity
                            wp.amount = it.amount
                            wp.currency = it.currency
                            wp.productId = it.productId
                            return@map wp
                        }.sortedBy { item ->
                            item.quantity
                        }

                        // For ENERGY_REFILL the first item after sorting, the one with the lowest
                        // quantity, is cached in Prefs as JSON. An empty list caches nothing but
                        // is still posted.
                        if (type == Store.PricingListCall.PricingType.ENERGY_REFILL) {
                            if (prices.isNotEmpty()) {
                                Prefs.with(context).energyRefillPricing = Gson().toJson(prices[0])
                            }
                        }

                        liveData.postValue(prices)
                    } else {
                        // Null is posted for a null reply, a failed call or a thrown exception, so
                        // observers cannot tell these cases apart.
                        liveData.postValue(null)
                    }

                }

                override fun onFailure(t: Throwable) {
                    Timber.e(t)
                    liveData.postValue(null)
                }
            }, MoreExecutors.directExecutor())
        } catch (ex: Exception) {
            liveData.postValue(null)
            Timber.e(ex)
        }


        return liveData
    }

    override fun verifyIAP(token: String, request: IAPurchaseRequest): Single<Response<PaymentResponse>> {
        // Each call builds a fresh API service from the token and the cloudFx endpoint. The
        // returned Single sends nothing until a caller subscribes.
        return APIServiceFactory.createAPIService(token, Common.cloudFxAPIEndpoint).verifyIAP(request)
    }

    override fun initiatePaystackPayment(token: String, request: PaystackPurchaseRequest): Single<Response<PaystackPurchaseResponse>> {
        return APIServiceFactory.createAPIService(token, Common.cloudFxAPIEndpoint).initiatePaystackPayment(request)
    }

    override fun purchaseWithExistingCard(token: String, request: PaystackCardPurchaseRequest): Single<Response<PaymentResponse>> {
        return APIServiceFactory.createAPIService(token, Common.cloudFxAPIEndpoint).payWithExistingCard(request)
    }

    override fun fetchPaystackBanks(): Single<Response<BankResponse>> {
        // Unlike the cloudFx calls, the banks service is built without a token, against the
        // Paystack API address.
        return APIServiceFactory.createAPIService(api = Common.paystackApi).fetchPaystackBanks()
    }


    /**
     * The request runs on the io scheduler and the callback runs on the main thread. The callback
     * gets the bank list, or null for a non-successful response or an error. Its Int return value
     * is ignored.
     */
    fun getPaystackBanks(data: (List<BankResponse.Bank>?) -> Int) {
        fetchPaystackBanks()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(object : DisposableSingleObserver<Response<BankResponse>>() {
                    override fun onSuccess(response: Response<BankResponse>) {
                        if (response.isSuccessful) {
                            Timber.e(Gson().toJson(response.body()?.data))

                            // A successful response can still have a null body or data, and null
                            // is then passed to the callback as well.
                            data.invoke(response.body()?.data)
                        } else {
                            data.invoke(null)
                        }
                    }

                    override fun onError(e: Throwable) {
                        data.invoke(null)
                        Timber.e(e)
                    }
                })
    }
}
