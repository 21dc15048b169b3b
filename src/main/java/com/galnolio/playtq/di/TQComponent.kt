/*
 * Root Dagger graph with singleton scope, assembled from the listed modules. Its factory takes the
 * Context that AppModule needs for Room. inject fills MyApplication's injected members, and
 * onboardingComponent hands out the factory for the onboarding subgraph declared in
 * SubcomponentsModule.
 */
package com.galnolio.playtq.di

import android.content.Context
import com.galnolio.playtq.MyApplication
import com.galnolio.playtq.onboarding.di.OnboardingComponent
import dagger.BindsInstance
import dagger.Component
import dagger.android.AndroidInjectionModule
import javax.inject.Singleton

@Singleton
@Component(
    modules = [
        AndroidInjectionModule::class,
        ActivitySupportBuilderModule::class,
        FragmentSupportBuilderModule::class,
        AppModule::class,
        AppModuleBinds::class,
        ViewModelBuilderModule::class,
        SubcomponentsModule::class
    ]
)
interface TQComponent {
    fun inject(app: MyApplication)

    fun onboardingComponent(): OnboardingComponent.Factory

    @Component.Factory
    interface Factory {
        fun create(@BindsInstance applicationContext: Context): TQComponent
    }
}
