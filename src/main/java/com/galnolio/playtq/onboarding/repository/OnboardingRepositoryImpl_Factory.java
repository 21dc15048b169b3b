/*
 * Creates OnboardingRepositoryImpl objects from a Context provider: get resolves the Context and
 * passes it to newInstance, which calls the constructor.
 */
package com.galnolio.playtq.onboarding.repository;

import android.content.Context;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class OnboardingRepositoryImpl_Factory implements Factory<OnboardingRepositoryImpl> {
  private final Provider<Context> contextProvider;

  public OnboardingRepositoryImpl_Factory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public OnboardingRepositoryImpl get() {
    // No instance is cached here, so each call builds a new repository.
    return newInstance(contextProvider.get());
  }

  public static OnboardingRepositoryImpl_Factory create(Provider<Context> contextProvider) {
    return new OnboardingRepositoryImpl_Factory(contextProvider);
  }

  public static OnboardingRepositoryImpl newInstance(Context context) {
    return new OnboardingRepositoryImpl(context);
  }
}
