/*
 * Injects the ViewModelProvider.Factory into a SearchScreen by reusing
 * BaseScreen_MembersInjector's static setter, which accepts a SearchScreen because it is a
 * BaseScreen. Each injectMembers call takes a value from the held Provider, and no other
 * SearchScreen fields are set here.
 */
package com.galnolio.playtq.views.fragments;

import androidx.lifecycle.ViewModelProvider;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class SearchScreen_MembersInjector implements MembersInjector<SearchScreen> {
  private final Provider<ViewModelProvider.Factory> viewModelFactoryProvider;

  public SearchScreen_MembersInjector(Provider<ViewModelProvider.Factory> viewModelFactoryProvider) {
    this.viewModelFactoryProvider = viewModelFactoryProvider;
  }

  public static MembersInjector<SearchScreen> create(Provider<ViewModelProvider.Factory> viewModelFactoryProvider) {
    return new SearchScreen_MembersInjector(viewModelFactoryProvider);
  }

  @Override
  public void injectMembers(SearchScreen instance) {
    BaseScreen_MembersInjector.injectViewModelFactory(instance, viewModelFactoryProvider.get());
  }
}
