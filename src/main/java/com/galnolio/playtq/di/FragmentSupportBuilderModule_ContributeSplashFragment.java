/*
 * Registers a subcomponent whose factory builds injectors for Splash, and binds that factory into
 * a map keyed by Splash.class so the injector for a Splash instance can be looked up by its class.
 */
package com.galnolio.playtq.di;

import com.galnolio.playtq.onboarding.views.Splash;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

/**
 * Module that binds the {@link Splash} injector factory into the multibinding map to make {@link Splash} injectable.
 */
@dagger.Module(subcomponents = FragmentSupportBuilderModule_ContributeSplashFragment.SplashSubcomponent.class)
public abstract class FragmentSupportBuilderModule_ContributeSplashFragment {
  /**
   * The private constructor keeps this abstract binding holder from being instantiated or
   * subclassed.
   */
  private FragmentSupportBuilderModule_ContributeSplashFragment() {}

  @Binds
  @IntoMap
  @ClassKey(Splash.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(SplashSubcomponent.Factory builder);

  @Subcomponent
  public interface SplashSubcomponent extends AndroidInjector<Splash> {

    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<Splash> {}
  }
}
