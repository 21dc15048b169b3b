/*
 * Puts OnboardingViewModel into the ViewModel multibinding map under its class key, so a map-based
 * factory can create it; Dagger must be able to build OnboardingViewModel.
 */
package com.galnolio.playtq.onboarding.di

import androidx.lifecycle.ViewModel

import com.galnolio.playtq.di.ViewModelKey
import com.galnolio.playtq.onboarding.viewmodel.OnboardingViewModel

import dagger.Binds
import dagger.Module
import dagger.multibindings.IntoMap

@Module
abstract class OnboardingModule {

    @Binds
    @IntoMap
    @ViewModelKey(OnboardingViewModel::class)
    abstract fun bindViewModel(viewmodel: OnboardingViewModel): ViewModel

}
