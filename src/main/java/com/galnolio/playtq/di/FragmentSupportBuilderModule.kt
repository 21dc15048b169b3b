/*
 * Registers four fragments with dagger-android. For each annotated method, Dagger generates an
 * injector subcomponent for that fragment type, installed into TQComponent alongside the activity
 * injectors.
 */
package com.galnolio.playtq.di

import com.galnolio.playtq.feed.view.HomeScreen
import com.galnolio.playtq.onboarding.views.Splash
import com.galnolio.playtq.playanytime.views.Recent
import com.galnolio.playtq.views.fragments.SearchScreen
import dagger.Module
import dagger.android.ContributesAndroidInjector

@Module
abstract class FragmentSupportBuilderModule {

    @ContributesAndroidInjector
    abstract fun contributeHomeFragment(): HomeScreen

    @ContributesAndroidInjector
    abstract fun contributeSearchFragment(): SearchScreen

    @ContributesAndroidInjector
    abstract fun contributeRecentFragment(): Recent

    @ContributesAndroidInjector
    abstract fun contributeSplashFragment(): Splash
}
