/*
 * Dagger subcomponent scoped to the activity and created through its factory with no arguments. It
 * injects the onboarding activity, the interest picker and the please-wait view, using bindings
 * from OnboardingModule.
 */
package com.galnolio.playtq.onboarding.di

import com.galnolio.playtq.di.ActivityScope
import com.galnolio.playtq.onboarding.OnboardingActivity
import com.galnolio.playtq.onboarding.views.InterestPicker
import com.galnolio.playtq.onboarding.views.PleaseWait

import dagger.Subcomponent

@ActivityScope
@Subcomponent(modules = [OnboardingModule::class])
interface OnboardingComponent {
    fun inject(activity: OnboardingActivity)
    fun inject(picker: InterestPicker)
    fun inject(pleaseWait: PleaseWait)

    @Subcomponent.Factory
    interface Factory {
        fun create(): OnboardingComponent
    }
}
