/*
 * Gets the LeaderboardViewModel scoped to anytime from ViewModelProviders, passing a factory that
 * wraps LeaderboardRepositoryFunction. Repeat calls in the same scope return the same instance.
 */
package com.galnolio.playtq.playanytime.views

import androidx.lifecycle.ViewModelProviders

import com.galnolio.playtq.livegame.viewmodel.LeaderboardViewModel
import com.galnolio.playtq.utils.BaseViewModelFactory

internal class LeaderboardViewModelLoader(val anytime: PlayAnytime) : () -> LeaderboardViewModel {
    override fun invoke(): LeaderboardViewModel {
        return ViewModelProviders.of(anytime, BaseViewModelFactory(LeaderboardRepositoryFunction(this))).get(LeaderboardViewModel::class.java)
    }
}
