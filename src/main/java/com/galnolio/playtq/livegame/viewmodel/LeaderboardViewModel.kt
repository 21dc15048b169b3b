/*
 * Gives the UI leaderboard data by passing each request straight to the repository and returning
 * its LiveData unchanged. It keeps no state, so caching and threading depend on the repository.
 */
package com.galnolio.playtq.livegame.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.ViewModel
import com.galnolio.playtq.models.Leaderboard
import com.galnolio.playtq.models.LeaderboardWinners
import com.galnolio.playtq.repository.LeaderboardRepository

class LeaderboardViewModel(private val leaderboardRepository: LeaderboardRepository) : ViewModel() {

    fun getUserScore(scheduleId: String, userId: String): LiveData<Leaderboard> {
        return leaderboardRepository.getMyTopScore(scheduleId, userId)
    }

    fun fetchRecentWinners(scheduleId: String): LiveData<List<Leaderboard>> {
        return leaderboardRepository.fetchRecentWinners(scheduleId)
    }

    /**
     * The page number is forwarded as given, and the repository decides its base and valid range.
     */
    fun fetchTopWinners(userId: String, pageNumber: Int): LiveData<LeaderboardWinners> {
        return leaderboardRepository.fetchTopWinners(userId, pageNumber)
    }
}
