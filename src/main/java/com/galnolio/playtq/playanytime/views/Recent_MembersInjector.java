/*
 * Fills the view-model factory of a Recent screen: injectMembers takes one
 * ViewModelProvider.Factory from its provider and lets
 * BaseScreen_MembersInjector.injectViewModelFactory perform the assignment.
 */
package com.galnolio.playtq.playanytime.views;

import androidx.lifecycle.ViewModelProvider;

import com.galnolio.playtq.views.fragments.BaseScreen_MembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class Recent_MembersInjector implements MembersInjector<Recent> {
  private final Provider<ViewModelProvider.Factory> viewModelFactoryProvider;

  public Recent_MembersInjector(Provider<ViewModelProvider.Factory> viewModelFactoryProvider) {
    this.viewModelFactoryProvider = viewModelFactoryProvider;
  }

  public static MembersInjector<Recent> create(
      Provider<ViewModelProvider.Factory> viewModelFactoryProvider) {
    return new Recent_MembersInjector(viewModelFactoryProvider);
  }

  @Override
  public void injectMembers(Recent instance) {
    // The provider is read on each call, so every injected Recent instance receives what it
    // returns at that moment.
    BaseScreen_MembersInjector.injectViewModelFactory(instance, viewModelFactoryProvider.get());
  }
}
