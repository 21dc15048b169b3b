/*
 * Gets the LiveGameViewModel from the hosting activity's ViewModelStore, so the instance lives as
 * long as the activity. The creator runs only when no instance is stored yet.
 */
package com.galnolio.playtq.views.fragments

import androidx.lifecycle.ViewModelProviders

import com.galnolio.playtq.livegame.viewmodel.LiveGameViewModel
import com.galnolio.playtq.utils.BaseViewModelFactory

internal class LiveGameViewModelProvider(val screen: BaseScreen): () -> LiveGameViewModel {

    override fun invoke(): LiveGameViewModel {
        screen.activity?.let {
            val creator = LiveGameViewModelCreator(this)
            return ViewModelProviders.of(it, BaseViewModelFactory(creator)).get(LiveGameViewModel::class.java)
        } ?: run {
            // No activity means no store to scope the view model to, so the call fails instead of
            // returning.
            throw Exception("Invalid Activity")
        }
    }

}
