/*
 * Declares a Dagger module that registers an injector for SearchScreen. It names a subcomponent
 * whose factory goes into the class-keyed AndroidInjector factory map.
 */
package com.galnolio.playtq.di;

import com.galnolio.playtq.views.fragments.SearchScreen;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@dagger.Module(
  subcomponents = FragmentSupportBuilderModule_ContributeSearchFragment.SearchScreenSubcomponent.class
)
public abstract class FragmentSupportBuilderModule_ContributeSearchFragment {
  private FragmentSupportBuilderModule_ContributeSearchFragment() {}

  /**
   * Adds the SearchScreen subcomponent factory to the multibound map, keyed by SearchScreen.class,
   * which the dispatcher looks up.
   */
  @Binds
  @IntoMap
  @ClassKey(SearchScreen.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(SearchScreenSubcomponent.Factory builder);

  @Subcomponent
  public interface SearchScreenSubcomponent extends AndroidInjector<SearchScreen> {
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<SearchScreen> {}
  }
}
