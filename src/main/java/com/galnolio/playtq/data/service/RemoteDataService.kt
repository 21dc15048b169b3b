/*
 * Declares the app's HTTP calls as a Retrofit interface. Each method maps a request body, or no
 * input, to a relative path, and Retrofit builds the implementation that serializes bodies and
 * returns RxJava streams. Nothing runs until a caller subscribes.
 */
package com.galnolio.playtq.data.service

import com.galnolio.playtq.data.responses.BaseResponse
import com.galnolio.playtq.models.Comment
import com.galnolio.playtq.onboarding.model.CheckPhoneNumber
import com.galnolio.playtq.onboarding.model.ValidateUsername
import com.galnolio.playtq.playanytime.model.TwitterRequest
import com.galnolio.playtq.playanytime.model.TwitterResponse
import com.galnolio.playtq.profile.model.ContactUpdateRequest
import com.galnolio.playtq.wallet.BankResponse
import com.galnolio.playtq.wallet.IAPurchaseRequest
import com.galnolio.playtq.wallet.PaymentResponse
import com.galnolio.playtq.wallet.PaystackCardPurchaseRequest
import com.galnolio.playtq.wallet.PaystackPurchaseRequest
import com.galnolio.playtq.wallet.PaystackPurchaseResponse
import com.google.gson.JsonElement

import io.reactivex.Observable
import io.reactivex.Single

import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.PATCH
import retrofit2.http.POST

/**
 * Paths have no leading slash, so each one resolves relative to the configured base URL rather
 * than to the host root.
 */
interface RemoteDataService {

    @POST("api/check_phone")
    fun checkPhone(@Body checkPhoneNumber: CheckPhoneNumber): Single<CheckPhoneNumber>

    @POST("users/validate_username")
    fun checkUsername(@Body username: ValidateUsername): Single<ValidateUsername>

    /**
     * Wrapping the result in Response lets the caller read status codes and error bodies, where a
     * non-2xx reply would otherwise arrive as an error signal, as it does for the unwrapped
     * methods.
     */
    @POST("api/chat/new")
    fun sendChatMessage(@Body comment: Comment): Single<Response<JsonElement>>

    @POST("check_twitter_username")
    fun twitterVerification(@Body twitterRequest: TwitterRequest): Single<TwitterResponse>

    /**
     * Unlike the other methods, this one returns an Observable rather than a Single.
     */
    @PATCH("api/contacts")
    fun updateContacts(@Body contactUpdateRequest: ContactUpdateRequest): Observable<BaseResponse>

    @GET("bank")
    fun fetchPaystackBanks(): Single<Response<BankResponse>>

    @POST("api/initiate_paystack_webview")
    fun initiatePaystackPayment(@Body paystackPurchaseRequest: PaystackPurchaseRequest): Single<Response<PaystackPurchaseResponse>>

    @POST("api/payment/charge")
    fun payWithExistingCard(@Body paystackCardPurchaseRequest: PaystackCardPurchaseRequest): Single<Response<PaymentResponse>>

    @POST("iap_verify")
    fun verifyIAP(@Body iaPurchaseRequest: IAPurchaseRequest): Single<Response<PaymentResponse>>
}
