/*
 * Registers the five activities with dagger-android. For each annotated method, Dagger generates
 * an injector subcomponent for the returned activity type. TQComponent collects these injectors
 * through AndroidInjectionModule, so each activity can receive bindings from the application
 * graph.
 */
package com.galnolio.playtq.di

import com.galnolio.playtq.feed.view.MainActivity
import com.galnolio.playtq.livegame.view.LeaderboardActivity
import com.galnolio.playtq.livegame.view.LiveGameActivity
import com.galnolio.playtq.playanytime.views.PlayAnytimeActivity
import com.galnolio.playtq.profile.view.ProfileActivity
import dagger.Module
import dagger.android.ContributesAndroidInjector

@Module
abstract class ActivitySupportBuilderModule {

    @ContributesAndroidInjector
    abstract fun contributeMainActivity(): MainActivity

    @ContributesAndroidInjector
    abstract fun contributePlayAnytimeActivity(): PlayAnytimeActivity

    @ContributesAndroidInjector
    abstract fun contributeLiveGameActivity(): LiveGameActivity

    @ContributesAndroidInjector
    abstract fun contributeProfileActivity(): ProfileActivity

    @ContributesAndroidInjector
    abstract fun contributeLeaderboardActivity(): LeaderboardActivity
}
