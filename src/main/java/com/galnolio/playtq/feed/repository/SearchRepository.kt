/*
 * Loads user lists from a Firebase query or a gRPC search and hands them back as LiveData that is
 * filled in later. Each method returns at once, then posts a list on success or null on any
 * failure, so observers must treat null as an error.
 */
package com.galnolio.playtq.feed.repository

import android.content.Context
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.galnolio.playtq.data.service.FirebaseService
import com.galnolio.playtq.data.service.GRPCService
import com.galnolio.playtq.feed.helpers.Util
import com.galnolio.playtq.models.User
import com.galnolio.playtq.utils.Prefs
import com.google.common.util.concurrent.FutureCallback
import com.google.common.util.concurrent.Futures
import com.google.common.util.concurrent.MoreExecutors
import com.google.gson.Gson
import com.dorbefen.api.social.Social
import javax.inject.Inject
import javax.inject.Singleton
import timber.log.Timber

@Singleton
class SearchRepository @Inject constructor(val context: Context,private  val firebaseService:FirebaseService) {


     fun getNewUsers():LiveData<List<User>>{
        val data = MutableLiveData<List<User>>()
        firebaseService.getNewUsers().addOnCompleteListener {
            if (it.isSuccessful && it.result != null){
                val userList = ArrayList<User>()
                for (document in it.result!!.documents){
                    // The !! throws if a document cannot be mapped to User; the document id then
                    // replaces whatever uid the stored fields carried.
                    val user  = document.toObject(User::class.java)!!
                    user.uid = document.id
                    userList.add(user)
                }
                data.postValue(userList)
            }
            else
                data.postValue(null)
        }.addOnFailureListener {
            // On a failed task the complete listener has already posted null, so observers may
            // receive null twice.
            data.postValue(null)
        }

        return  data
    }

    fun searchUser(userId:String, query:String, pageNumber:Int):LiveData<List<User>>{
        val d = MutableLiveData<List<User>>()
        try{
            // directExecutor runs the callback on whichever thread completes the future, which is
            // why results are sent with postValue rather than setValue.
            Futures.addCallback(
                    GRPCService.searchUser(userId,query,pageNumber,Prefs.with(context).accessToken),
                    object : FutureCallback<Social.SearchResult>{
                        override fun onSuccess(result: Social.SearchResult?) {
                            Timber.e("Response is %s ",Gson().toJson(result))
                            // A null result or a false status both post null; a successful result
                            // with an empty dataList posts an empty list.
                            if (result != null && result.status){
                                val o = result.dataList.map {
                                    Util.getUser(it)
                                }
                                Timber.e("Response size is %s ",result.dataList.size)
                                d.postValue(o)
                            }
                            else d.postValue(null)
                        }

                        override fun onFailure(t: Throwable) {
                            Timber.e(t)
                            d.postValue(null)
                        }

                    },
                    MoreExecutors.directExecutor()
            )
        }catch (ex:Exception){
            // Catches errors thrown while building the request or attaching the callback, before
            // any response arrives.
            d.postValue(null)
            Timber.e(ex)
        }
        return d
    }

}
