/*
 * Builds a new OnboardingViewModel on each get() call. create() wraps a repository provider in
 * this factory. newInstance() is the only place the constructor is called: get() uses it, and it
 * can also be called directly with a ready repository.
 */
package com.galnolio.playtq.onboarding.viewmodel;

import com.galnolio.playtq.onboarding.repository.OnboardingRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Supplies OnboardingViewModel over the repository its provider gives; the graph hands it the
 * provider of the bound implementation.
 */
public final class OnboardingViewModel_Factory implements Factory<OnboardingViewModel> {
  private final Provider<? extends OnboardingRepository> onboardingRepositoryProvider;

  public OnboardingViewModel_Factory(
      Provider<? extends OnboardingRepository> onboardingRepositoryProvider) {
    this.onboardingRepositoryProvider = onboardingRepositoryProvider;
  }

  @Override
  public OnboardingViewModel get() {
    // The provider is asked again on every call, so whether two view models share a repository is
    // up to that provider.
    return newInstance(onboardingRepositoryProvider.get());
  }

  public static OnboardingViewModel_Factory create(
      Provider<? extends OnboardingRepository> onboardingRepositoryProvider) {
    return new OnboardingViewModel_Factory(onboardingRepositoryProvider);
  }

  public static OnboardingViewModel newInstance(OnboardingRepository onboardingRepository) {
    return new OnboardingViewModel(onboardingRepository);
  }
}
