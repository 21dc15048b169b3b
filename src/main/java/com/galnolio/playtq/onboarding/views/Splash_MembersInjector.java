/*
 * Fills the view-model factory of a Splash screen by resolving one ViewModelProvider.Factory from
 * the stored provider and handing it to BaseScreen_MembersInjector.injectViewModelFactory.
 */
package com.galnolio.playtq.onboarding.views;

import androidx.lifecycle.ViewModelProvider;

import com.galnolio.playtq.views.fragments.BaseScreen_MembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class Splash_MembersInjector implements MembersInjector<Splash> {
  private final Provider<ViewModelProvider.Factory> viewModelFactoryProvider;

  public Splash_MembersInjector(Provider<ViewModelProvider.Factory> viewModelFactoryProvider) {
    this.viewModelFactoryProvider = viewModelFactoryProvider;
  }

  public static MembersInjector<Splash> create(
      Provider<ViewModelProvider.Factory> viewModelFactoryProvider) {
    return new Splash_MembersInjector(viewModelFactoryProvider);
  }

  @Override
  public void injectMembers(Splash instance) {
    // A fresh get is made per injection, so each Splash instance gets the provider's current
    // result.
    BaseScreen_MembersInjector.injectViewModelFactory(instance, viewModelFactoryProvider.get());
  }
}
