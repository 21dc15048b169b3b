/*
 * Fills the view-model factory of a HomeScreen by taking one ViewModelProvider.Factory from the
 * stored provider and handing the assignment to BaseScreen_MembersInjector.injectViewModelFactory,
 * so no setter is defined here.
 */
package com.galnolio.playtq.feed.view;

import androidx.lifecycle.ViewModelProvider;

import com.galnolio.playtq.views.fragments.BaseScreen_MembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class HomeScreen_MembersInjector implements MembersInjector<HomeScreen> {
  private final Provider<ViewModelProvider.Factory> viewModelFactoryProvider;

  public HomeScreen_MembersInjector(Provider<ViewModelProvider.Factory> viewModelFactoryProvider) {
    this.viewModelFactoryProvider = viewModelFactoryProvider;
  }

  public static MembersInjector<HomeScreen> create(
      Provider<ViewModelProvider.Factory> viewModelFactoryProvider) {
    return new HomeScreen_MembersInjector(viewModelFactoryProvider);
  }

  @Override
  public void injectMembers(HomeScreen instance) {
    // The provider is queried on each injection, so every injected screen gets whatever it returns
    // at that moment.
    BaseScreen_MembersInjector.injectViewModelFactory(instance, viewModelFactoryProvider.get());
  }
}
