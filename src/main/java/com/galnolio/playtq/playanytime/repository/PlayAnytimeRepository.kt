/*
 * Defines the play-anytime data layer: sending, accepting and cancelling challenges, matchmaking,
 * recent opponents and requests, user lookups, the live session, round data and the socket
 * connection. Results come back in three forms. Some return LiveData for the UI to observe, some
 * return Flow streams, and some are suspend functions returning TQResult.
 * initiateTQSocketConnection needs a token string, and getUserToken is the member here that
 * produces one.
 */
package com.galnolio.playtq.playanytime.repository

import androidx.lifecycle.LiveData

import com.galnolio.playtq.data.responses.TQResult
import com.galnolio.playtq.models.CFxRequest
import com.galnolio.playtq.models.CurrentSynchronizeRoundData
import com.galnolio.playtq.models.RecentOpponent
import com.galnolio.playtq.models.SubmitOptionCall
import com.galnolio.playtq.models.User
import com.galnolio.playtq.models.challenge.ChallengeParticipant
import com.galnolio.playtq.models.challenge.ChallengeRequest
import com.galnolio.playtq.models.challenge.ChallengeSession
import com.galnolio.playtq.playanytime.views.PlayAnytime
import com.dorbefen.api.challenge.Challenge

import kotlinx.coroutines.flow.Flow

interface PlayAnytimeRepository {
  fun sendChallenge(userId: String, recipientId: String): LiveData<ChallengeParticipant>
  fun acceptChallenge(userId: String, challengeId: String): LiveData<Challenge.ChallengeRequestReply>
  fun cancelChallenge(userId: String, challengeId: String): LiveData<Challenge.ChallengeRequestReply>
  fun findOpponent(userId: String, retryCount: Int): LiveData<ChallengeParticipant>
  /**
   * Not a suspend function.
   */
  fun getLocalRecentChallenger(): List<RecentOpponent>
  /**
   * Suspends and wraps the token in a TQResult, so callers check the result before using the
   * string.
   */
  suspend fun getUserToken(): TQResult<String>
  fun initiatePlay(userId: String, recipientId: String): LiveData<CFxRequest>
  fun updateBookmark(userId: String, currentNewsFeed: String, remove: Boolean): LiveData<Boolean>
  fun recentChallenges(userId: String, pageNumber: Int): LiveData<List<RecentOpponent>>
  fun checkForPlayRequest(userId: String): LiveData<ChallengeRequest>
  /**
   * Emits nullable PlayAnytime.ACTION values, so collectors must handle null emissions.
   */
  fun hasPlayBeenAccepted(challengeId: String): Flow<PlayAnytime.ACTION?>
  suspend fun checkForPlayRequestTest(userId: String): Flow<List<ChallengeRequest?>>
  suspend fun getRecentChallengeRequests(userId: String, fromCurrentUser: Boolean): TQResult<List<ChallengeRequest>>
  suspend fun getUser(userId: String): TQResult<User>
  suspend fun sendChallengeReadyStatus(userId: String, challengeId: String)
  /**
   * The Flow itself is nullable, so callers must null-check it before collecting.
   */
  suspend fun getReadyStatus(): Flow<Boolean>?
  fun getPlayAnytimeSession(challengeId: String): Flow<TQResult<ChallengeSession>>
  /**
   * Like getReadyStatus, this may return no Flow at all.
   */
  suspend fun getSynchronizedRoundData(challengeId: String,
      userId: String): Flow<CurrentSynchronizeRoundData>?

  fun submitOptionChoice(submitOptionCall: SubmitOptionCall): LiveData<Boolean>
  /**
   * Takes the token string; getUserToken is the source of one.
   */
  suspend fun initiateTQSocketConnection(token: String)
  suspend fun disconnetTQSocketConnection()
}
