/*
 * Looks up the PlayAnytimeViewModel in the screen's activity store, so every screen in that
 * activity shares one instance. The creator builds one only when the store lacks it.
 */
package com.galnolio.playtq.views.fragments

import androidx.lifecycle.ViewModelProviders

import com.galnolio.playtq.playanytime.viewmodel.PlayAnytimeViewModel
import com.galnolio.playtq.utils.BaseViewModelFactory

internal class PlayAnytimeViewModelProvider(val screen: BaseScreen): () -> PlayAnytimeViewModel {

    override fun invoke(): PlayAnytimeViewModel {
        screen.activity?.let {
            val creator = PlayAnytimeViewModelCreator(this)
            return ViewModelProviders.of(it, BaseViewModelFactory(creator)).get(PlayAnytimeViewModel::class.java)
        } ?: run {
            // Thrown when screen.activity is null, since nothing can own the view model.
            throw Exception("Invalid Activity")
        }
    }

}
