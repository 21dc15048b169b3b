/*
 * Fills two view-model factory slots on an InterestPicker from two separately held providers.
 * injectMembers first sets the base-screen factory through BaseScreen_MembersInjector, then sets
 * viewModelFactory1 through the static injectViewModelFactory1, which assigns the field directly.
 * Because the providers are queried independently, the two slots may receive different factories.
 */
package com.galnolio.playtq.onboarding.views;

import androidx.lifecycle.ViewModelProvider;

import com.galnolio.playtq.views.fragments.BaseScreen_MembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class InterestPicker_MembersInjector implements MembersInjector<InterestPicker> {
  private final Provider<ViewModelProvider.Factory> viewModelFactoryProvider;

  /**
   * Second provider, feeding the viewModelFactory1 field that InterestPicker itself exposes.
   */
  private final Provider<ViewModelProvider.Factory> viewModelFactory1Provider;

  public InterestPicker_MembersInjector(
      Provider<ViewModelProvider.Factory> viewModelFactoryProvider,
      Provider<ViewModelProvider.Factory> viewModelFactory1Provider) {
    this.viewModelFactoryProvider = viewModelFactoryProvider;
    this.viewModelFactory1Provider = viewModelFactory1Provider;
  }

  public static MembersInjector<InterestPicker> create(
      Provider<ViewModelProvider.Factory> viewModelFactoryProvider,
      Provider<ViewModelProvider.Factory> viewModelFactory1Provider) {
    return new InterestPicker_MembersInjector(viewModelFactoryProvider, viewModelFactory1Provider);
  }

  @Override
  public void injectMembers(InterestPicker instance) {
    BaseScreen_MembersInjector.injectViewModelFactory(instance, viewModelFactoryProvider.get());
    // Runs after the base-screen assignment, so both slots are filled once injectMembers returns.
    injectViewModelFactory1(instance, viewModelFactory1Provider.get());
  }

  public static void injectViewModelFactory1(InterestPicker instance,
      ViewModelProvider.Factory viewModelFactory1) {
    // The field must be reachable from this package, and the value is stored as passed, null
    // included.
    instance.viewModelFactory1 = viewModelFactory1;
  }
}
