/*
 * A view model that hands profile, follow, contact, wallet, reward and settings work to a
 * UserRepository, and often returns the repository's result unchanged. It starts work in three
 * ways. Suspend calls run in viewModelScope, and their TQResult is either logged or mapped into a
 * fresh MutableLiveData. RxJava Singles run on the io scheduler and pass their result to a
 * callback on the main thread, with null on error. A Flow is collected into LiveData. Some methods
 * use the passed Context to read or write Prefs, such as the stored phone number, user id and
 * payment cards.
 */
package com.galnolio.playtq.profile.viewmodel

import android.content.Context

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

import com.galnolio.playtq.data.responses.TQResult
import com.galnolio.playtq.models.GameProperties
import com.galnolio.playtq.models.PhoneContact
import com.galnolio.playtq.models.User
import com.galnolio.playtq.onboarding.model.CheckPhoneNumber
import com.galnolio.playtq.onboarding.model.ValidateUsername
import com.galnolio.playtq.playanytime.model.TwitterResponse
import com.galnolio.playtq.profile.repository.UserRepository
import com.galnolio.playtq.utils.Common
import com.galnolio.playtq.utils.Prefs
import com.google.firebase.auth.FirebaseUser
import com.google.gson.Gson
import com.hbb20.CCPCountry
import com.hbb20.CountryCodePicker
import com.dorbefen.api.store.Store

import io.michaelrocks.libphonenumber.android.NumberParseException
import io.michaelrocks.libphonenumber.android.PhoneNumberUtil
import io.michaelrocks.libphonenumber.android.Phonenumber
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.observers.DisposableSingleObserver
import io.reactivex.schedulers.Schedulers

import java.util.ArrayList
import java.util.Date

import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.launch

import org.json.JSONArray
import org.json.JSONObject

import timber.log.Timber

class ProfileViewModel(
    private val userRepository: UserRepository
) : ViewModel() {

    /**
     * Written only by userContactsAvailable; postValue lets that call come from any thread.
     */
    private val _userContactAvailable = MutableLiveData<Boolean>()
    private val _hideContactSection = MutableLiveData<Boolean>()

    fun updateProfilePic(userId: String, imageUrl: String, large: Boolean) =
        userRepository.updateUserProfilePic(userId, imageUrl, large)

    fun updateUserQRCode(userId: String, imageUrl: String) =
        userRepository.updateUserQRCode(userId, imageUrl)

    fun getUser(userId: String): LiveData<User> = userRepository.getUserInfo(userId)

    fun getUserR(userId: String): LiveData<User> = userRepository.getUserInfoR(userId)

    fun unfollowAUser(userId: String, recipientId: String) {
        userRepository.unfollowAUser(userId, recipientId)
    }

    fun followAUser(userId: String, recipientId: String) {
        userRepository.followAUser(userId, recipientId)
    }

    fun fetchWallet(userId: String) = userRepository.getUserStore(userId)

    fun amIFollowing(userId: String, recipientId: String) =
        userRepository.amIFollowing(userId, recipientId)

    fun updateProfile(user: User) =
        userRepository.updateUserProfileDetails(user)

    fun getContacts(userId: String) = userRepository.getAllUserContacts(userId)

    fun getUserContacts(userId: String) =
        userRepository.getUserContacts(userId)


    /**
     * Each call returns a new LiveData that starts empty and is set once, when the lookup ends. It
     * gets the first matching user, or null if the result list is empty or the lookup fails, so
     * observers must handle null. The inviteCode argument is passed to the repository as the
     * username to search.
     */
    fun getUserUsername(inviteCode: String): LiveData<User> {

        val liveData = MutableLiveData<User>()
        viewModelScope.launch {
            when (val result = userRepository.getUserByUsername(inviteCode)) {
                is TQResult.Success -> {
                    // Only the first match is used; any further matches are ignored.
                    if (result.data.isNotEmpty()) {
                        liveData.value = result.data[0]
                    } else {
                        liveData.value = null
                    }
                }
                is TQResult.Error -> {
                    liveData.value = null
                }
            }
        }
        return liveData
    }

    /**
     * Fire-and-forget: the caller gets no result, and both outcomes are only logged at error
     * level.
     */
    fun updateUserBio(user: User) {
        viewModelScope.launch {
            when (val result = userRepository.updateUserBio(user)) {
                is TQResult.Success -> {
                    Timber.e("Success Response")
                }
                is TQResult.Error -> {
                    Timber.e("Failure Response")
                }
            }
        }
    }


    /**
     * Like updateUserBio, the outcome is only logged and the caller is not told.
     */
    fun updateUserBirthday(userId: String, dob: Date) {
        viewModelScope.launch {
            when (val result = userRepository.updateUserBirthday(userId, dob)) {
                is TQResult.Success -> {
                    Timber.e("Success Response")
                }
                is TQResult.Error -> {
                    Timber.e("Failure Response")
                }
            }
        }
    }


    /**
     * Runs the repository's phone check on the io scheduler and calls response on the main thread.
     * A null argument means the request failed, not that the check came back negative; a negative
     * check still arrives as a CheckPhoneNumber.
     */
    fun doesUserExist(
        phoneNumber: String,
        verificationId: String,
        verificationCode: String,
        response: (CheckPhoneNumber?) -> Unit,
    ) {
        userRepository.checkUserByPhone(
            phoneNumber,
            verificationId,
            verificationCode
        ).subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeWith(object : DisposableSingleObserver<CheckPhoneNumber>() {
                override fun onSuccess(t: CheckPhoneNumber) {
                    // Logs the whole response serialized with Gson before handing it on.
                    Timber.e("Response is %s ", Gson().toJson(t))
                    response(t)
                }

                override fun onError(e: Throwable) {
                    response(null)
                    Timber.e(e)
                }
            })

    }

    /**
     * Availability answers come back as a ValidateUsername object; null is passed only when the
     * request itself errors.
     */
    fun validateUsername(username: String, response: (ValidateUsername?) -> Unit) {
        userRepository.isUsernameAvailable(username)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeWith(object : DisposableSingleObserver<ValidateUsername>() {
                override fun onSuccess(t: ValidateUsername) {
                    response(t)
                }

                override fun onError(e: Throwable) {
                    response(null)
                    Timber.e(e)
                }

            })
    }


    /**
     * Like updateUserBio, the result of creating the account is only logged.
     */
    fun createUser(user: FirebaseUser, phoneNumber: String?) {
        viewModelScope.launch {
            when (val result = userRepository.createUser(user, phoneNumber)) {
                is TQResult.Success -> {
                    Timber.e("Success Response")
                }
                is TQResult.Error -> {
                    Timber.e("Failure Response")
                }
            }
        }
    }

    /**
     * Each call starts its own collection in viewModelScope with its own LiveData. Every emission
     * is posted until the flow completes or the view model is cleared.
     */
    fun getUserGameProperties(userId: String): LiveData<GameProperties> {
        val liveData = MutableLiveData<GameProperties>()

        viewModelScope.launch {
            userRepository.getGameProperties(userId).collect {
                liveData.postValue(it)
            }
        }

        return liveData
    }

    private fun updateDeviceTracking(userId: String, deviceId: String, deviceInfo: JSONObject) {
        userRepository.updateDeviceTracking(userId, deviceId, deviceInfo)
    }

    /**
     * Sends the stored phone number with the English name of its country. The number is parsed
     * with an empty default region, so it must carry an international prefix. Otherwise
     * NumberParseException is thrown and the country name is "". For example, "+44 20 ..." parses
     * to country code 44, and the name CCPCountry gives for "44" is sent.
     */
    fun updateUserMetaData(context: Context, userId: String, token: String) {
        val phoneNumber = Prefs.with(context).userPhone
        val phoneNumberUtil: PhoneNumberUtil = PhoneNumberUtil.createInstance(context)
        val number: Phonenumber.PhoneNumber
        val countryName = try {
            number = phoneNumberUtil.parse(phoneNumber, "")
            val country = ArrayList<CCPCountry>()
            val returnedCountry = CCPCountry.getCountryForCode(
                context,
                CountryCodePicker.Language.ENGLISH,
                country,
                number.countryCode.toString()
            )
            // A blank name from the country lookup is normalised to "".
            if (returnedCountry.name.isNotBlank())
                returnedCountry.name
            else ""
        } catch (e: NumberParseException) {
            // error while parsing phone number
            ""
        }
        // Runs whether or not parsing succeeded; an unknown country is sent as "".
        userRepository.updateUserMetaData(userId, token, phoneNumber, countryName)
    }

    /**
     * Reads the user id from Prefs and reports device tracking, keyed by Common.getUUID. It then
     * launches the payment-info load, so it returns before any cards are saved.
     */
    fun updateUserInfo(context: Context) {
        val userId = Prefs.with(context).userId
        //device tracking
        updateDeviceTracking(userId, Common.getUUID(context), Common.getDeviceInfo(context))
        //pop user payment info
        initUserPaymentInfo(userId, context)
    }

    /**
     * Builds a JSONArray of cards, each with cardType, authorizationCode and last4, and stores it
     * in Prefs.paymentCards. An authorization is skipped unless its card type, authorization code
     * and last4 are all non-blank. If the data is null or the authorization list is empty, the
     * stored cards are left as they were.
     */
    private fun initUserPaymentInfo(userId: String, context: Context) {
        viewModelScope.launch {
            when (val result = userRepository.getUserPaymentInfo(userId)) {
                is TQResult.Success -> {
                    result.data?.let {
                        if (it.paymentAuthorizations.isNotEmpty()) {
                            val paymentCards = JSONArray()
                            it.paymentAuthorizations.forEach { text ->
                                if (text.cardType.isNotBlank() && text.authorization_code.isNotBlank() && text.last4.isNotBlank()) {
                                    // substring(0, 1) cannot fail here, because the non-blank
                                    // check guarantees at least one character. For example,
                                    // "debit" becomes "Debit".
                                    var cardType =
                                        "${text.cardType.substring(0, 1).toUpperCase()}${text.cardType.substring(1)}"
                                    // A non-blank brand replaces the card type as the label. For
                                    // example, brand "visa" with type "debit" gives "Visa".
                                    if (text.brand.isNotBlank()) {
                                        cardType =
                                            "${text.brand.substring(0, 1).toUpperCase()}${text.brand.substring(1)}"
                                    }
                                    val paymentCard = JSONObject()
                                    // Any exception from building the JSON object is printed and
                                    // that card is left out; the loop goes on.
                                    try {
                                        paymentCard.put("cardType", cardType)
                                        paymentCard.put("authorizationCode", text.authorization_code)
                                        paymentCard.put("last4", text.last4)
                                        paymentCards.put(paymentCard)
                                    } catch (e: Exception) {
                                        e.printStackTrace()
                                    }
                                }
                                // This write sits inside the loop, so Prefs is written once per
                                // authorization, skipped ones included. The last write holds the
                                // full array.
                                Prefs.with(context).paymentCards = paymentCards
                            }
                            Timber.e("Success Response")
                        }
                    }
                }
                is TQResult.Error -> {
                    Timber.e("Failure Response")
                }
            }
        }
    }

    /**
     * Lets callers report from any thread whether contacts can be read.
     */
    fun userContactsAvailable(status: Boolean) {
        _userContactAvailable.postValue(status)
    }

    fun uploadUserContact(userId: String, list: MutableList<PhoneContact>) =
        userRepository.uploadPhoneContacts(userId, list)

    fun getFriends(userId: String, pageNumber: Int) =
        userRepository.getFriends(userId, pageNumber)

    fun getLocalFriends() = userRepository.getLocalFriends()

    /**
     * Always requests the reward with the end-of-game share entry point.
     */
    fun requestEndOfGameReward(userId: String, objectId: String) = userRepository.requestUserReward(
        userId, objectId, Store.RewardRequest.RewardEntryPoint.EOG_SHARE
    )

    fun updateUserSettings(userId: String, settings: Map<String, Boolean>) {
        //update user settings
        viewModelScope.launch {
            when (val result = userRepository.updateUserSettings(userId, settings)) {
                is TQResult.Success -> {
                   Timber.e("Success Response")
                }
                is TQResult.Error -> {
                    Timber.e("Failure Response")
                }
            }
        }
    }

    /**
     * The callback gets a new User only when status is true; only name and photoURL are set, and
     * both are null if data is missing. A false or null status, or a request error, gives null.
     */
    fun verifyTwitterUsername(username: String, availableUser: (User?) -> Unit) {
        userRepository.checkTwitterUsername(username)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeWith(object : DisposableSingleObserver<TwitterResponse>() {
                override fun onSuccess(t: TwitterResponse) {
                    // The comparison with true also treats a null status as not found.
                    if (t.status == true) {
                        val userRef = User()
                        userRef.name = t.data?.name
                        userRef.photoURL = t.data?.photo
                        availableUser.invoke(userRef)
                    } else {
                        availableUser.invoke(null)
                    }
                }

                override fun onError(e: Throwable) {
                    availableUser.invoke(null)
                    Timber.e(e)
                }

            })
    }
}
