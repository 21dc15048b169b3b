/*
 * Declares a Dagger subcomponent that members-injects LeaderboardActivity. It puts that
 * subcomponent's factory into the class-keyed injector map, so dagger.android can find the
 * injector when it is asked to inject a LeaderboardActivity.
 */
package com.galnolio.playtq.di;

import com.galnolio.playtq.livegame.view.LeaderboardActivity;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@Module(subcomponents = ActivitySupportBuilderModule_ContributeLeaderboardActivity.LeaderboardActivitySubcomponent.class)
public abstract class ActivitySupportBuilderModule_ContributeLeaderboardActivity {

    @Binds
    @IntoMap
    @ClassKey(LeaderboardActivity.class)
    abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(LeaderboardActivitySubcomponent.Factory factory);



    @Subcomponent
    public interface LeaderboardActivitySubcomponent extends AndroidInjector<LeaderboardActivity> {

        @Subcomponent.Factory
        interface Factory extends AndroidInjector.Factory<LeaderboardActivity> {
        }
    }

    /**
     * The private constructor blocks instantiation, because Dagger reads this module only through
     * its annotations.
     */
    private ActivitySupportBuilderModule_ContributeLeaderboardActivity() {
    }

}
