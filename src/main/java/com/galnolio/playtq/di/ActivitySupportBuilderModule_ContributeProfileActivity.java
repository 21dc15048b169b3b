/*
 * Declares the Dagger subcomponent that injects ProfileActivity. Its factory is contributed to the
 * multibound map keyed by activity class, and dagger.android looks the factory up there by the
 * activity's class when injecting.
 */
package com.galnolio.playtq.di;

import com.galnolio.playtq.profile.view.ProfileActivity;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@Module(subcomponents = ActivitySupportBuilderModule_ContributeProfileActivity.ProfileActivitySubcomponent.class)
public abstract class ActivitySupportBuilderModule_ContributeProfileActivity {

    /**
     * Contributes the factory under ProfileActivity.class. Keys must not repeat across the modules
     * that feed this map.
     */
    @Binds
    @IntoMap
    @ClassKey(ProfileActivity.class)
    abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(ProfileActivitySubcomponent.Factory factory);



    @Subcomponent
    public interface ProfileActivitySubcomponent extends AndroidInjector<ProfileActivity> {

        @Subcomponent.Factory
        interface Factory extends AndroidInjector.Factory<ProfileActivity> {
        }
    }

    private ActivitySupportBuilderModule_ContributeProfileActivity() {
    }

}
