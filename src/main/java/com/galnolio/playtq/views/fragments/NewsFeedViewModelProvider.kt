/*
 * Resolves the NewsFeedViewModel scoped to the screen's activity. Repeat calls return the stored
 * instance, and the creator builds one only on first request.
 */
package com.galnolio.playtq.views.fragments

import androidx.lifecycle.ViewModelProviders

import com.galnolio.playtq.feed.viewmodel.NewsFeedViewModel
import com.galnolio.playtq.utils.BaseViewModelFactory

internal class NewsFeedViewModelProvider(val screen: BaseScreen): () -> NewsFeedViewModel {

    override fun invoke(): NewsFeedViewModel {
        screen.activity?.let {
            val creator = NewsFeedViewModelCreator(this)
            return ViewModelProviders.of(it, BaseViewModelFactory(creator)).get(NewsFeedViewModel::class.java)
        } ?: run {
            // Thrown whenever screen.activity is null at the time of the call.
            throw Exception("Invalid Activity")
        }
    }

}
