/*
 * Declares a Dagger module that registers an injector for HomeScreen. It names a subcomponent
 * whose factory is added to the class-keyed AndroidInjector factory map.
 */
package com.galnolio.playtq.di;

import com.galnolio.playtq.feed.view.HomeScreen;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@dagger.Module(
  subcomponents = FragmentSupportBuilderModule_ContributeHomeFragment.HomeScreenSubcomponent.class
)
public abstract class FragmentSupportBuilderModule_ContributeHomeFragment {
  private FragmentSupportBuilderModule_ContributeHomeFragment() {}

  /**
   * Puts the subcomponent factory into the multibound map under HomeScreen.class, the key the
   * dispatcher matches against an instance's class.
   */
  @Binds
  @IntoMap
  @ClassKey(HomeScreen.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(HomeScreenSubcomponent.Factory builder);

  @Subcomponent
  public interface HomeScreenSubcomponent extends AndroidInjector<HomeScreen> {
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<HomeScreen> {}
  }
}
