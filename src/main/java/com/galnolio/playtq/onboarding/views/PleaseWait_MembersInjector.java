/*
 * Fills two view-model factory slots on a PleaseWait screen, each from its own provider.
 * injectMembers sets the base-screen factory via BaseScreen_MembersInjector and afterwards sets
 * viewModelFactory1 via the static injectViewModelFactory1. The two providers are read separately,
 * so each slot holds whatever its own provider returns.
 */
package com.galnolio.playtq.onboarding.views;

import androidx.lifecycle.ViewModelProvider;

import com.galnolio.playtq.views.fragments.BaseScreen_MembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class PleaseWait_MembersInjector implements MembersInjector<PleaseWait> {
  private final Provider<ViewModelProvider.Factory> viewModelFactoryProvider;

  /**
   * Feeds only viewModelFactory1; the first provider feeds the base-screen slot.
   */
  private final Provider<ViewModelProvider.Factory> viewModelFactory1Provider;

  public PleaseWait_MembersInjector(Provider<ViewModelProvider.Factory> viewModelFactoryProvider,
      Provider<ViewModelProvider.Factory> viewModelFactory1Provider) {
    this.viewModelFactoryProvider = viewModelFactoryProvider;
    this.viewModelFactory1Provider = viewModelFactory1Provider;
  }

  public static MembersInjector<PleaseWait> create(
      Provider<ViewModelProvider.Factory> viewModelFactoryProvider,
      Provider<ViewModelProvider.Factory> viewModelFactory1Provider) {
    return new PleaseWait_MembersInjector(viewModelFactoryProvider, viewModelFactory1Provider);
  }

  @Override
  public void injectMembers(PleaseWait instance) {
    BaseScreen_MembersInjector.injectViewModelFactory(instance, viewModelFactoryProvider.get());
    // Comes second, so by the time injectMembers returns both fields hold factories.
    injectViewModelFactory1(instance, viewModelFactory1Provider.get());
  }

  public static void injectViewModelFactory1(PleaseWait instance,
      ViewModelProvider.Factory viewModelFactory1) {
    // Plain field write with no null check, which needs viewModelFactory1 to be visible from this
    // package.
    instance.viewModelFactory1 = viewModelFactory1;
  }
}
