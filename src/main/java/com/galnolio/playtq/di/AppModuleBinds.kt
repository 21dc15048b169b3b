package com.galnolio.playtq.di

import com.galnolio.playtq.onboarding.repository.OnboardingRepository
import com.galnolio.playtq.onboarding.repository.OnboardingRepositoryImpl
import dagger.Binds
import dagger.Module
import javax.inject.Singleton

/**
 * Every request for OnboardingRepository receives the same shared OnboardingRepositoryImpl
 * instance.
 */
@Module
abstract class AppModuleBinds {

    //declare dependencies that require instances of the abstract class
    @Binds
    @Singleton
    abstract fun bindRepository(repo: OnboardingRepositoryImpl): OnboardingRepository
}
