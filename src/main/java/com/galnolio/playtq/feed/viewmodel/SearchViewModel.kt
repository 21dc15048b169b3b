/*
 * Passes user listing and user search to SearchRepository and returns its LiveData unchanged. Hilt
 * or Dagger supplies the repository through the injected constructor.
 */
package com.galnolio.playtq.feed.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.ViewModel

import com.galnolio.playtq.feed.repository.SearchRepository
import com.galnolio.playtq.models.User

import javax.inject.Inject

class SearchViewModel @Inject constructor(private val searchRepository: SearchRepository) : ViewModel() {


    fun getNewUsers(): LiveData<List<User>> {
        return searchRepository.getNewUsers()
    }

    /**
     * The query and page number go to the repository as given, with no checks here.
     */
    fun searchUser(userId: String, query: String, pageNumber: Int): LiveData<List<User>> {
        return searchRepository.searchUser(userId, query, pageNumber)
    }


}
