/*
 * Supplies member injection for PlayAnytimeActivity through a dedicated Dagger subcomponent. The
 * module binds that subcomponent's factory into the class-keyed AndroidInjector map, so a request
 * to inject a PlayAnytimeActivity is routed to this factory.
 */
package com.galnolio.playtq.di;

import com.galnolio.playtq.playanytime.views.PlayAnytimeActivity;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@Module(subcomponents = ActivitySupportBuilderModule_ContributePlayAnytimeActivity.PlayAnytimeActivitySubcomponent.class)
public abstract class ActivitySupportBuilderModule_ContributePlayAnytimeActivity {

    /**
     * Binds the generic factory type to the subcomponent's factory and contributes it as a single
     * map entry under PlayAnytimeActivity.class.
     */
    @Binds
    @IntoMap
    @ClassKey(PlayAnytimeActivity.class)
    abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(PlayAnytimeActivitySubcomponent.Factory factory);



    @Subcomponent
    public interface PlayAnytimeActivitySubcomponent extends AndroidInjector<PlayAnytimeActivity> {

        @Subcomponent.Factory
        interface Factory extends AndroidInjector.Factory<PlayAnytimeActivity> {
        }
    }

    /**
     * Not meant to be instantiated. Dagger uses the module's annotations and nothing else.
     */
    private ActivitySupportBuilderModule_ContributePlayAnytimeActivity() {
    }

}
