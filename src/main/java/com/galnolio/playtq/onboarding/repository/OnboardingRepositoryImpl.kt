/*
 * Implements the onboarding repository by sending each request through GRPCService with the access
 * token from Prefs and exposing the reply as LiveData. Each method creates a fresh
 * MutableLiveData, attaches a Guava FutureCallback to the returned future and returns the LiveData
 * at once; the value arrives later through postValue. A reply with status true is mapped into app
 * models, while a false status, a null reply, a failed future or a thrown exception all post null.
 * One counter of failed interest submissions is shared across calls and limits the automatic
 * resubmissions.
 */
package com.galnolio.playtq.onboarding.repository

import android.content.Context
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.galnolio.playtq.data.service.GRPCService
import com.galnolio.playtq.models.NewsFeed
import com.galnolio.playtq.onboarding.model.Interest
import com.galnolio.playtq.onboarding.util.Util
import com.galnolio.playtq.utils.Prefs
import com.google.common.util.concurrent.FutureCallback
import com.google.common.util.concurrent.Futures
import com.google.common.util.concurrent.MoreExecutors
import com.google.gson.Gson
import com.dorbefen.api.newsfeed.Newsfeed
import timber.log.Timber
import javax.inject.Inject
import javax.inject.Singleton

/**
 * Injected as one shared instance, so failedSubmits is shared by every caller of submitInterests.
 */
@Singleton
class OnboardingRepositoryImpl @Inject constructor(
    val context: Context
) : OnboardingRepository {

    // Submissions of interests that failed in a row; another is started only while there are
    // fewer than SUBMIT_ATTEMPTS of them.
    private var failedSubmits = 0

    override fun getInterestList(userId: String): LiveData<List<Interest>> {
        val liveData = MutableLiveData<List<Interest>>()
        try {
            // The callback runs on directExecutor, meaning on whatever thread completes the
            // future, so postValue is used because that thread need not be the main thread.
            Futures.addCallback(
                GRPCService.getInterestList(userId, Prefs.with(context).accessToken),
                object : FutureCallback<Newsfeed.InterestListReply> {
                    override fun onSuccess(interestListReply: Newsfeed.InterestListReply?) {
                        Timber.e("Interests are is %s ", Gson().toJson(interestListReply))
                        if (interestListReply != null && interestListReply.status) {
                            val tmpList = mutableListOf<Interest>()
                            interestListReply.dataList.forEach {
                                val interest = Interest()
                                interest.icon = it.icon
                                interest.name = it.name
                                // The reply id is stored on Interest in its string form.
                                interest.id = it.id.toString()
                                tmpList.add(interest)
                            }
                            Timber.e("Interests are 2 is %s ", Gson().toJson(tmpList))
                            liveData.postValue(tmpList)
                        } else {
                            // Observers cannot tell a false status from a null reply, because both
                            // yield null.
                            liveData.postValue(null)
                        }
                    }

                    override fun onFailure(t: Throwable) {
                        Timber.e(t)
                        liveData.postValue(null)
                    }
                },
                MoreExecutors.directExecutor()
            )
        } catch (e: Exception) {
            // Reached when building the request or registering the callback throws synchronously;
            // the caller still gets a LiveData, which holds null.
            liveData.postValue(null)
            Timber.e(e)
        }

        return liveData
    }

    override fun getOnboardingNews(userId: String): LiveData<List<NewsFeed>> {
        val liveData = MutableLiveData<List<NewsFeed>>()
        try {
            Futures.addCallback(
                GRPCService.getOnboardingNews(userId, Prefs.with(context).accessToken), object : FutureCallback<Newsfeed.NewsfeedResponse> {

                    override fun onSuccess(newsfeedResponse: Newsfeed.NewsfeedResponse?) {
                        Timber.e("Response onboarding %s", Gson().toJson(newsfeedResponse))
                        if (newsfeedResponse != null && newsfeedResponse.status) {
                            val tmpFeeds = mutableListOf<NewsFeed>()

                            newsfeedResponse.dataList.forEach {
                                // Each Content item is converted by Util.extractNewsFeed, keeping
                                // the reply's order.
                                val tmpNewsFeed: NewsFeed = Util.extractNewsFeed(it)
                                tmpFeeds.add(tmpNewsFeed)
                            }

                            liveData.postValue(tmpFeeds)
                        } else {
                            liveData.postValue(null)
                        }
                    }

                    override fun onFailure(t: Throwable) {
                        Timber.e(t)
                        liveData.postValue(null)
                    }
                }, MoreExecutors.directExecutor()
            )
        } catch (e: Exception) {
            liveData.postValue(null)
            Timber.e(e)
        }

        return liveData
    }

    /**
     * Observers receive true only for a reply with status true, and every other outcome posts
     * null, never false. Resubmissions started on failure report to LiveData instances that this
     * call does not return.
     */
    override fun submitInterests(userId: String, items: List<Interest>): LiveData<Boolean> {
        val liveData = MutableLiveData<Boolean>()
        try {
            Futures.addCallback(
                GRPCService.submitInterest(userId, items, Prefs.with(context).accessToken), object : FutureCallback<Newsfeed.SubmitInterestsReply> {

                    override fun onSuccess(newsfeedResponse: Newsfeed.SubmitInterestsReply?) {
                        // Any completed reply clears the failure count, even one with status
                        // false, so the next failure starts a fresh run of attempts.
                        failedSubmits = 0
                        Timber.e("Submit response is %s ", Gson().toJson(newsfeedResponse))
                        if (newsfeedResponse != null && newsfeedResponse.status) {
                            liveData.postValue(true)
                        } else {
                            liveData.postValue(null)
                        }
                    }

                    // With SUBMIT_ATTEMPTS of 3, a first failure makes the count 1 and resubmits,
                    // and a second makes it 2 and resubmits. A third makes it 3, which is not
                    // below 3, so the count resets to 0 and stops. One call therefore leads to at
                    // most three submissions.
                    override fun onFailure(t: Throwable) {
                        // A failure starts another submission with the same arguments, up to
                        // SUBMIT_ATTEMPTS in a row. Its result goes to a different LiveData, so this
                        // caller still receives null.
                        if (++failedSubmits < SUBMIT_ATTEMPTS) submitInterests(userId, items) else failedSubmits = 0
                        Timber.e(t)
                        liveData.postValue(null)
                    }
                }, MoreExecutors.directExecutor()
            )
        } catch (e: Exception) {
            // A synchronous exception also starts another submission, within the same limit,
            // before posting null.
            if (++failedSubmits < SUBMIT_ATTEMPTS) submitInterests(userId, items) else failedSubmits = 0
            liveData.postValue(null)
            Timber.e(e)
        }

        return liveData
    }

}

/**
 * File-private limit on submissions that fail in a row, used by both the onFailure path and the
 * catch path.
 */
private const val SUBMIT_ATTEMPTS = 3
