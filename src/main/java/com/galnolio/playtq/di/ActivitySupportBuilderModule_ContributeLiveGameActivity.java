/*
 * Gives LiveGameActivity its own Dagger subcomponent and registers that subcomponent's factory in
 * the multibound map keyed by activity class. dagger.android picks the matching factory from that
 * map when it injects a LiveGameActivity.
 */
package com.galnolio.playtq.di;

import com.galnolio.playtq.livegame.view.LiveGameActivity;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@Module(subcomponents = ActivitySupportBuilderModule_ContributeLiveGameActivity.LiveGameActivitySubcomponent.class)
public abstract class ActivitySupportBuilderModule_ContributeLiveGameActivity {

    /**
     * Adds the factory as an AndroidInjector.Factory entry keyed by LiveGameActivity.class. Each
     * key must be unique within the map.
     */
    @Binds
    @IntoMap
    @ClassKey(LiveGameActivity.class)
    abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(LiveGameActivitySubcomponent.Factory factory);



    /**
     * The subcomponent only injects members into LiveGameActivity, and it draws its bindings from
     * the parent component.
     */
    @Subcomponent
    public interface LiveGameActivitySubcomponent extends AndroidInjector<LiveGameActivity> {

        @Subcomponent.Factory
        interface Factory extends AndroidInjector.Factory<LiveGameActivity> {
        }
    }

    private ActivitySupportBuilderModule_ContributeLiveGameActivity() {
    }

}
