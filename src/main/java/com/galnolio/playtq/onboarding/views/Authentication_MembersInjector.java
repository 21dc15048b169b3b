/*
 * Fills the view-model factory of an Authentication screen by taking one ViewModelProvider.Factory
 * from its provider and passing it to BaseScreen_MembersInjector.injectViewModelFactory, which
 * does the assignment.
 */
package com.galnolio.playtq.onboarding.views;

import androidx.lifecycle.ViewModelProvider;

import com.galnolio.playtq.views.fragments.BaseScreen_MembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class Authentication_MembersInjector implements MembersInjector<Authentication> {
  private final Provider<ViewModelProvider.Factory> viewModelFactoryProvider;

  public Authentication_MembersInjector(
      Provider<ViewModelProvider.Factory> viewModelFactoryProvider) {
    this.viewModelFactoryProvider = viewModelFactoryProvider;
  }

  public static MembersInjector<Authentication> create(
      Provider<ViewModelProvider.Factory> viewModelFactoryProvider) {
    return new Authentication_MembersInjector(viewModelFactoryProvider);
  }

  @Override
  public void injectMembers(Authentication instance) {
    // The provider is asked on every injection, so each screen receives whatever factory it
    // returns then.
    BaseScreen_MembersInjector.injectViewModelFactory(instance, viewModelFactoryProvider.get());
  }
}
