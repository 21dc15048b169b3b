/*
 * Declares OnboardingComponent as a subcomponent of TQComponent, which installs this module.
 */
package com.galnolio.playtq.di

import com.galnolio.playtq.onboarding.di.OnboardingComponent
import dagger.Module

@Module(subcomponents = [OnboardingComponent::class])
object SubcomponentsModule
