/*
 * Reads and writes user data through four channels: Firestore via firebaseService, gRPC calls via
 * GRPCService, REST endpoints built by APIServiceFactory, and values kept in Prefs. Live reads
 * return MutableLiveData subclasses that attach a snapshot listener in onActive and remove it in
 * onInactive, so Firestore is only watched while someone observes. One-shot reads and writes post
 * a single value from a task listener. Suspend methods await a task into TQResult, map its Success
 * data and pass an Error's exception through unchanged. gRPC methods read the access token from
 * Prefs on each call and attach a FutureCallback on directExecutor, so callbacks run on the thread
 * that completes the future; because of this, results are posted with postValue. Page 0 of
 * getFriends writes a JSON cache to Prefs, and getLocalFriends reads that cache back.
 */
package com.galnolio.playtq.profile.repository

import android.content.Context

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData

import com.galnolio.playtq.data.APIServiceFactory
import com.galnolio.playtq.data.responses.TQResult
import com.galnolio.playtq.data.service.await
import com.galnolio.playtq.data.service.awaitRealtime
import com.galnolio.playtq.data.service.FirebaseService
import com.galnolio.playtq.data.service.GRPCService
import com.galnolio.playtq.feed.helpers.Util
import com.galnolio.playtq.models.GameProperties
import com.galnolio.playtq.models.GameUser
import com.galnolio.playtq.models.PaymentInfo
import com.galnolio.playtq.models.PhoneContact
import com.galnolio.playtq.models.TQContact
import com.galnolio.playtq.models.User
import com.galnolio.playtq.models.UserContacts
import com.galnolio.playtq.models.UserStore
import com.galnolio.playtq.onboarding.model.CheckPhoneNumber
import com.galnolio.playtq.onboarding.model.ValidateUsername
import com.galnolio.playtq.playanytime.model.TwitterRequest
import com.galnolio.playtq.playanytime.model.TwitterResponse
import com.galnolio.playtq.utils.Common
import com.galnolio.playtq.utils.Prefs
import com.google.common.util.concurrent.FutureCallback
import com.google.common.util.concurrent.Futures
import com.google.common.util.concurrent.MoreExecutors
import com.google.firebase.auth.FirebaseUser
import com.google.firebase.firestore.DocumentSnapshot
import com.google.firebase.firestore.ListenerRegistration
import com.google.gson.Gson
import com.dorbefen.api.social.Social
import com.dorbefen.api.store.Store

import io.reactivex.Single

import java.util.Date

import kotlinx.coroutines.flow.Flow

import org.json.JSONObject

import timber.log.Timber

/**
 * context is only used to reach Prefs, both for the gRPC access token and for the cached friends
 * list.
 */
class UserRepository(val context: Context, private val firebaseService: FirebaseService) {
    val TAG = "UserRepository"

    /**
     * The listener is tied to the observers' lifecycle. After the LiveData has been inactive, a
     * new observer registers a fresh listener and gets the document's current state again.
     */
    fun getUser(userId: String): LiveData<GameUser  > {
        // While observed, the listener stays registered, so every later change to the document
        // posts a new value. postValue may merge several quick updates into the last one. Errors,
        // null snapshots and documents GameUser.from rejects post nothing and leave the previous
        // value in place.
        val data = object : MutableLiveData<GameUser>() {
            // Holds the handle of the listener between onActive and onInactive. It is null
            // whenever nothing is observing.
            private var registration: ListenerRegistration? = null

            override fun onActive() {
                registration = firebaseService.getUser(userId).addSnapshotListener { snapshot, e ->
                    if (e != null || snapshot == null) {
                        return@addSnapshotListener
                    }
                    GameUser.from(snapshot)?.let {
                        postValue(it)
                    }
                }
            }

            override fun onInactive() {
                // Removing the registration stops Firestore from sending updates. Setting it to
                // null lets the next onActive start cleanly.
                registration?.remove()
                registration = null
            }
        }
        return data
    }

    /**
     * Reads the document once and posts whatever toObject returns, which is null when the document
     * does not exist. On failure nothing is posted, so observers keep seeing no value.
     */
    fun getUserDetails(userId: String): LiveData<GameUser  > {
        val data = MutableLiveData<GameUser>()
        firebaseService.getUserDetails(userId).addOnSuccessListener { snapshot ->
            data.postValue(snapshot.toObject(GameUser::class.java))
        }
        return data
    }
    /**
     * Same single read as getUserDetails, but it maps the snapshot with User.from and posts null
     * on failure. Observers therefore receive a value in every case.
     */
    fun getUserInfo(userId: String): LiveData<User  > {
        val data = MutableLiveData<User>()
        firebaseService.getUserDetails(userId).addOnSuccessListener { snapshot ->
            data.postValue(User.from(snapshot))
        }.addOnFailureListener {
            data.postValue(null)
        }
        return data
    }
    /**
     * Live version of getUserInfo that ignores the error argument. Any callback without a snapshot
     * posts null, so observers must handle null on every update, not only the first.
     */
    fun getUserInfoR(userId: String): LiveData<User  > {
        val data = object : MutableLiveData<User>() {
            private var registration: ListenerRegistration? = null

            override fun onActive() {
                registration = firebaseService.getUserDetailsR(userId).addSnapshotListener { snapshot, _ ->
                    if(snapshot != null) {
                        postValue(User.from(snapshot))
                    }else {
                        postValue(null)
                    }
                }
            }

            override fun onInactive() {
                registration?.remove()
                registration = null
            }
        }
        return data
    }

    /**
     * Follows the getUser pattern over the user's store query. Updates that fail, have no snapshot
     * or are rejected by UserStore.from leave the last store value in place.
     */
    fun getUserStore(userId: String): LiveData<UserStore> {
        val data = object : MutableLiveData<UserStore>() {
            private var registration: ListenerRegistration? = null

            override fun onActive() {
                registration = firebaseService.queryUserStore(userId).addSnapshotListener { snapshot, e ->
                    if (e != null || snapshot == null) {
                        return@addSnapshotListener
                    }
                    UserStore.from(snapshot)?.let {
                        postValue(it)
                    }
                }
            }

            override fun onInactive() {
                registration?.remove()
                registration = null
            }
        }
        return data
    }

    /**
     * Posts true once the picture write succeeds and false if it fails. The large flag is passed
     * to firebaseService unchanged.
     */
    fun updateUserProfilePic(userId:String, imageUrl:String, large: Boolean): LiveData<Boolean> {
        val data = MutableLiveData<Boolean>()
        firebaseService.updateUserProfilePic(userId, imageUrl, large).addOnSuccessListener {
            data.postValue(true)
        }.addOnFailureListener{
            data.postValue(false)
        }
        return data
    }

    /**
     * Like updateUserProfilePic: a single true or false for one write of the QR code image URL.
     */
    fun updateUserQRCode(userId:String, imageUrl:String): LiveData<Boolean> {
        val data = MutableLiveData<Boolean>()
        firebaseService.updateUserQRCode(userId, imageUrl).addOnSuccessListener {
            data.postValue(true)
        }.addOnFailureListener{
            data.postValue(false)
        }
        return data
    }

    /**
     * The listener is registered when this method is called, not when the LiveData gets an
     * observer. It keeps posting for every change to the contacts document.
     */
    fun getUserContacts(userId: String): LiveData<List<PhoneContact>>  {
        val data = MutableLiveData<List<PhoneContact>>()
        firebaseService.getUserContacts(userId).addSnapshotListener { snapshot, e ->
            if (e != null || snapshot == null) {
                return@addSnapshotListener
            }
            // The phone-book entries that are not users of the app; none (null) while no phone book was synced.
            val profiles = snapshot.toObject(UserContacts::class.java)?.nonUsers
            data.postValue(profiles)
        }
        return data
    }

    /**
     * Unlike getUserContacts, lists that are missing become empty lists. For example, a document
     * holding only friends posts Pair(emptyList, friends).
     */
    fun getAllUserContacts(userId: String): LiveData<Pair<List<PhoneContact>, List<TQContact>>>  {
        val data = MutableLiveData<Pair<List<PhoneContact>, List<TQContact>>>()
        firebaseService.getUserContacts(userId).addSnapshotListener { snapshot, e ->
            if (e != null || snapshot == null) {
                return@addSnapshotListener
            }
            // One document holds both lists: the phone-book entries that are not users, and the
            // users among them.
            val userContacts = snapshot.toObject(UserContacts::class.java)
            val phoneContacts = userContacts?.nonUsers.orEmpty()
            val cache = userContacts?.friends.orEmpty()

            data.postValue(Pair(phoneContacts,cache))
        }
        return data
    }

    /**
     * Nothing is returned. The outcome of the gRPC call is not reported to the caller.
     */
    fun followAUser(userId: String, recipientId: String) {
        GRPCService.followUser(userId, recipientId, Prefs.with(context).accessToken)
    }

    fun unfollowAUser(userId: String, recipientId: String) {
        GRPCService.unfollowUser(userId, recipientId, Prefs.with(context).accessToken)
    }

    /**
     * Posts true only when the read succeeded and the document exists. A failed read and an absent
     * document both post false, so callers cannot tell them apart.
     */
    fun amIFollowing(userId: String, recipientId: String): LiveData<Boolean> {
        val data = MutableLiveData<Boolean>()
        firebaseService.amIFollowing(userId, recipientId)
            .addOnCompleteListener { task ->
            if (task.isSuccessful && task.result?.exists() == true) {
                data.postValue (true)
            }else {
                data.postValue(false)
            }
        }
        return data
    }

    /**
     * Starts the Firestore profile write and the gRPC profile update independently. The returned
     * LiveData reflects only the Firestore outcome, and the gRPC reply or error is only logged.
     */
    fun updateUserProfileDetails(user: User): LiveData<Boolean>{
        val data = MutableLiveData<Boolean>()
        firebaseService.updateUserProfile(user).addOnCompleteListener {
            if(it.isSuccessful) data.postValue(true) else data.postValue(false)
        }

        // The try block catches exceptions thrown while the gRPC call is being started, such as
        // while reading the token. Errors that occur after the call has started arrive in
        // onFailure instead.
        try {
            Futures.addCallback(
                GRPCService.updateUserProfile(user, Prefs.with(context).accessToken),
                object : FutureCallback<Social.FetchProfileReply> {
                    override fun onSuccess(result: Social.FetchProfileReply?) {
                        Timber.e("Response is %s ", Gson().toJson(result))
                    }

                    override fun onFailure(t: Throwable) {
                        Timber.e(t)
                    }
                }, MoreExecutors.directExecutor()
            )
        }catch (e: Exception) {
            Timber.e(e)
        }
        return data
    }

    /**
     * The inviteCode parameter is passed as the username to query by. Each matching document
     * becomes a User whose uid is set from the document id.
     */
    suspend fun getUserByUsername(inviteCode: String): TQResult<List<User>> {
        val result = firebaseService.getUserByUsername(inviteCode).await()

        return when(result) {
            is TQResult.Success -> {
                val userList = result.data.documents.map {
                    val user = it.toObject(User::class.java)
                    // toObject must return non-null here; the double-bang throws otherwise.
                    user!!.uid = it.id
                    user
                }
                TQResult.Success(userList)
            }
            is TQResult.Error -> {
                TQResult.Error(result.exception)
            }
        }
    }

    /**
     * The gRPC profile update is started first, and its reply is only logged. The method then
     * suspends on the Firestore bio write, and only that write decides the TQResult.
     */
    suspend fun updateUserBio(user: User): TQResult<Boolean> {
        try {
            Futures.addCallback(
                GRPCService.updateUserProfile(user, Prefs.with(context).accessToken),
                object : FutureCallback<Social.FetchProfileReply> {
                    override fun onSuccess(result: Social.FetchProfileReply?) {
                        Timber.e("Response is %s ", Gson().toJson(result))
                    }

                    override fun onFailure(t: Throwable) {
                        Timber.e(t)
                    }
                }, MoreExecutors.directExecutor()
            )
        }catch (e: Exception) {
            Timber.e(e)
        }
        val task = firebaseService.updateUserBio(user)

        val result = task.await()

        return when(result) {
            is TQResult.Success -> {
                TQResult.Success(true)
            }
            is TQResult.Error -> {
                TQResult.Error(result.exception)
            }

        }
    }

    /**
     * Success carries only true; the write's own result value is dropped. Errors keep their
     * original exception.
     */
    suspend fun updateUserBirthday(userId: String, dob: Date): TQResult<Boolean> {
        val task = firebaseService.updateUserBirthday(userId, dob)

        val result = task.await()

        return when(result) {
            is TQResult.Success -> {
                TQResult.Success(true)
            }
            is TQResult.Error -> {
                TQResult.Error(result.exception)
            }

        }
    }

    /**
     * Same mapping as updateUserBirthday, applied to the creation of the user record from the
     * FirebaseUser and the optional phone number.
     */
    suspend fun createUser(user: FirebaseUser, phoneNumber: String?): TQResult<Boolean> {
        val task = firebaseService.createUser(user, phoneNumber)

        val result = task.await()

        return when(result) {
           is TQResult.Success -> {
               TQResult.Success(true)
           }
           is TQResult.Error -> {
               TQResult.Error(result.exception)
           }

       }
    }

    /**
     * Each call builds a new API service for the cloud functions endpoint and returns that
     * service's Single for the phone check.
     */
    fun checkUserByPhone(phoneNumber: String, verificationId: String, verificationCode: String): Single<CheckPhoneNumber> {
        return APIServiceFactory.createAPIService(baseUrl = Common.cloudFxAPIEndpoint).checkPhone(
            CheckPhoneNumber(phoneNumber, verificationId, verificationCode)
        )
    }

    /**
     * Builds a service for the Twitter verification endpoint and returns the verification Single
     * for the given username.
     */
    fun checkTwitterUsername(username: String): Single<TwitterResponse> {
        return APIServiceFactory.createAPIService(baseUrl = Common.twitterVerificationAPIEndpoint).twitterVerification(
            TwitterRequest(username)
        )
    }

    /**
     * Builds a service for the content API and returns the Single that reports whether the
     * username is available.
     */
    fun isUsernameAvailable(username: String): Single<ValidateUsername> {
        return APIServiceFactory.createAPIService(baseUrl = Common.contentApiUrl).checkUsername(
            ValidateUsername(username)
        )
    }

    /**
     * Passes the values straight to firebaseService. Nothing is returned, so callers cannot
     * observe whether it succeeded.
     */
    fun updateDeviceTracking(userId: String, deviceId: String, deviceInfo: JSONObject) {
        firebaseService.updateDeviceTracking(userId, deviceId, deviceInfo)
    }

    /**
     * Any exception thrown synchronously by the call is swallowed. Failures that happen later, if
     * any, are not seen here either.
     */
    fun updateUserMetaData(userId: String, token: String, phoneNumber: String?, country: String?) {
        try {
            firebaseService.updateUserMetaData(userId, token, phoneNumber, country)
        }catch (e: Exception){

        }
    }

    /**
     * A missing document gives Success(null), which is distinct from Error. This lets callers tell
     * that no payment info exists apart from a failed read.
     */
    suspend fun getUserPaymentInfo(userId: String): TQResult<PaymentInfo?> {
        val result = firebaseService.getUserPaymentInfo(userId).await()

        return when(result) {
            is TQResult.Success -> {
                val doc = result.data
                if(doc.exists()) {
                    val paymentInfo = doc.toObject(PaymentInfo::class.java)!!
                    TQResult.Success(paymentInfo)
                }else TQResult.Success(null)
            }
            is TQResult.Error -> {
                TQResult.Error(result.exception)
            }

        }
    }

    /**
     * Each settings key is paired with a Boolean flag, and the whole map is passed to
     * firebaseService in one write. Success carries only true.
     */
    suspend fun updateUserSettings(userId: String, settings: Map<String, Boolean>): TQResult<Boolean> {

        val task = firebaseService.updateUserSettings(userId, settings)

        val result = task.await()

        return when(result) {
            is TQResult.Success -> {
                TQResult.Success(true)
            }
            is TQResult.Error -> {
                TQResult.Error(result.exception)
            }

        }


    }

    /**
     * Every snapshot of the user's game properties document is mapped through GameProperties.from
     * and emitted on the returned Flow.
     */
    fun getGameProperties(userId: String): Flow<GameProperties> {
        val reference = firebaseService.getUserGameProperties(userId)
        return reference.awaitRealtime {snapshot: DocumentSnapshot ->
            GameProperties.from(snapshot)
        }
    }

    /**
     * Posts true on success, and null rather than false on failure or when starting the call
     * throws. Observers therefore see three states: no value yet, true, or null.
     */
    fun uploadPhoneContacts(userId: String, contacts: List<PhoneContact>): LiveData<Boolean> {
        val data = MutableLiveData<Boolean>()
        try {
            Futures.addCallback(
                GRPCService.uploadContacts(userId, contacts, Prefs.with(context).accessToken),
                object : FutureCallback<Social.GenericReply> {
                    override fun onSuccess(response: Social.GenericReply?) {
                        Timber.e("Response is %s ", Gson().toJson(response))
                        data.postValue(true)
                    }

                    override fun onFailure(t: Throwable) {
                        data.postValue(null)
                        Timber.e(t)
                    }

                }, MoreExecutors.directExecutor()
            )
        }catch (e: Exception) {
            data.postValue(null)
            Timber.e(e)
        }
        return data
    }

    /**
     * A reply with status true maps each entry through Util.getUser and posts the list. A null
     * reply, status false, a failure or a throw while starting the call all post null.
     */
    fun getFriends(userId: String, pageNumber: Int): LiveData<List<User>> {
        val liveData =  MutableLiveData<List<User>>()
        try {
            Futures.addCallback(
                GRPCService.getFriends(userId, pageNumber, Prefs.with(context).accessToken),
                object : FutureCallback<Social.FriendListReply> {
                    override fun onSuccess(response: Social.FriendListReply?) {
                        Timber.e("Response is %s ", Gson().toJson(response))
                        if(response != null && response.status) {
                            val users = response.dataList.map {
                                Util.getUser(it)
                            }
                            // Only the first page replaces the cache. For example, page 0 with
                            // three friends stores a three-element JSON array, and a later page 1
                            // leaves that cache unchanged.
                            if(pageNumber == 0){
                                cacheUsers(users)
                            }
                            Timber.e("Response size is %s ", response.dataList.size)
                            liveData.postValue(users)
                        }else {
                            liveData.postValue(null)
                        }
                    }

                    override fun onFailure(t: Throwable) {
                        Timber.e(t)
                        liveData.postValue(null)
                    }

                }, MoreExecutors.directExecutor()
            )
        }catch (e: Exception) {
            liveData.postValue(null)
            Timber.e(e)
        }
        return liveData
    }

    /**
     * Overwrites the whole cache with this list serialized as JSON. Earlier cached entries are not
     * merged in.
     */
    private fun cacheUsers(users: List<User>){
        Prefs.with(context).cacheFriends = Gson().toJson(users)
    }

    /**
     * Parses the JSON written by cacheUsers. A missing cache, malformed JSON or any other
     * exception while reading leaves the result as an empty list.
     */
    fun getLocalFriends(): List<User> {
        var users: List<User> = ArrayList()
        try {
            users = Gson().fromJson(Prefs.with(context).cacheFriends, Array<User>::class.java).toList()
        }catch (e: Exception) {

        }
        return users
    }

    /**
     * Posts the status flag from the reward reply. A failure, or a throw while starting the call,
     * posts null.
     */
    fun requestUserReward(userId: String, objectId: String, entryPoint: Store.RewardRequest.RewardEntryPoint): LiveData<Boolean> {
        val data = MutableLiveData<Boolean>()
        try {
            Futures.addCallback(
                GRPCService.requestReward(userId, objectId, entryPoint, Prefs.with(context).accessToken),
                object : FutureCallback<Store.GenericReply> {
                    override fun onSuccess(response: Store.GenericReply?) {
                        Timber.e("Response is %s ", Gson().toJson(response))
                        data.postValue(response!!.status)
                    }

                    override fun onFailure(t: Throwable) {
                        data.postValue(null)
                        Timber.e(t)
                    }

                }, MoreExecutors.directExecutor()
            )
        }catch (e: Exception) {
            data.postValue(null)
            Timber.e(e)
        }
        return data
    }

}
