/*
 * Sets the ViewModelProvider.Factory on a BaseScreen's viewModelFactory field. The constructor and
 * create keep a Provider, and injectMembers asks it for a factory on each call. It hands that
 * factory to the static injectViewModelFactory, which other injectors can also call directly.
 */
package com.galnolio.playtq.views.fragments;

import androidx.lifecycle.ViewModelProvider;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class BaseScreen_MembersInjector implements MembersInjector<BaseScreen> {
  private final Provider<ViewModelProvider.Factory> viewModelFactoryProvider;

  public BaseScreen_MembersInjector(Provider<ViewModelProvider.Factory> viewModelFactoryProvider) {
    this.viewModelFactoryProvider = viewModelFactoryProvider;
  }

  public static MembersInjector<BaseScreen> create(Provider<ViewModelProvider.Factory> viewModelFactoryProvider) {
    return new BaseScreen_MembersInjector(viewModelFactoryProvider);
  }

  @Override
  public void injectMembers(BaseScreen instance) {
    injectViewModelFactory(instance, viewModelFactoryProvider.get());
  }

  public static void injectViewModelFactory(BaseScreen instance, ViewModelProvider.Factory viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }
}
