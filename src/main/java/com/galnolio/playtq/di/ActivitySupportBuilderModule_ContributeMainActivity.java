/*
 * Registers an injector for MainActivity. A subcomponent is declared for the activity, and @Binds
 * with @IntoMap puts its factory into the map keyed by activity class, which dagger.android looks
 * up at injection time.
 */
package com.galnolio.playtq.di;

import com.galnolio.playtq.feed.view.MainActivity;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@Module(subcomponents = ActivitySupportBuilderModule_ContributeMainActivity.MainActivitySubcomponent.class)
public abstract class ActivitySupportBuilderModule_ContributeMainActivity {

    /**
     * The key is MainActivity.class, so a MainActivity instance resolves to this factory and not
     * to the factory of another activity.
     */
    @Binds
    @IntoMap
    @ClassKey(MainActivity.class)
    abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(MainActivitySubcomponent.Factory factory);



    /**
     * Subcomponent whose only job is to inject MainActivity's members from the parent component's
     * bindings.
     */
    @Subcomponent
    public interface MainActivitySubcomponent extends AndroidInjector<MainActivity> {

        @Subcomponent.Factory
        interface Factory extends AndroidInjector.Factory<MainActivity> {
        }
    }

    private ActivitySupportBuilderModule_ContributeMainActivity() {
    }

}
