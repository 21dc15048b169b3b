/*
 * Fetches the ProfileViewModel kept in the screen's activity store. The factory's creator runs
 * only if no instance is stored there yet, so later calls reuse it.
 */
package com.galnolio.playtq.views.fragments

import androidx.lifecycle.ViewModelProviders

import com.galnolio.playtq.profile.viewmodel.ProfileViewModel
import com.galnolio.playtq.utils.BaseViewModelFactory

internal class ProfileViewModelProvider(val screen: BaseScreen): () -> ProfileViewModel {

    override fun invoke(): ProfileViewModel {
        screen.activity?.let {
            val creator = ProfileViewModelCreator(this)
            return ViewModelProviders.of(it, BaseViewModelFactory(creator)).get(ProfileViewModel::class.java)
        } ?: run {
            // Reached only when screen.activity is null at call time.
            throw Exception("Invalid Activity")
        }
    }

}
