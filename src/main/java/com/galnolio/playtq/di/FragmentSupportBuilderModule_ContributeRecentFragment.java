/*
 * Declares a Dagger module that registers an injector for Recent. Its subcomponent's factory joins
 * the class-keyed map that routes injection requests.
 */
package com.galnolio.playtq.di;

import com.galnolio.playtq.playanytime.views.Recent;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@dagger.Module(
  subcomponents = FragmentSupportBuilderModule_ContributeRecentFragment.RecentSubcomponent.class
)
public abstract class FragmentSupportBuilderModule_ContributeRecentFragment {
  private FragmentSupportBuilderModule_ContributeRecentFragment() {}

  /**
   * Binds the factory into the map under Recent.class; without this entry Recent instances would
   * have no injector.
   */
  @Binds
  @IntoMap
  @ClassKey(Recent.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(RecentSubcomponent.Factory builder);

  @Subcomponent
  public interface RecentSubcomponent extends AndroidInjector<Recent> {
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<Recent> {}
  }
}
