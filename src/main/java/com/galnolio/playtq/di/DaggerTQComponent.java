/*
 * Builds the app's object graph from one application Context and injects it into the app and its
 * screens. Factory.create checks the Context and runs initialize, which fills the provider fields.
 * Those providers feed two lookup maps. The class-keyed injector map goes into MyApplication as a
 * DispatchingAndroidInjector. The ViewModel map backs each TQViewModelFactory handed to fragments.
 * Onboarding screens use a child component that reuses the root providers and adds an
 * OnboardingViewModel.
 */
package com.galnolio.playtq.di;

import android.content.Context;

import androidx.lifecycle.ViewModel;

import com.galnolio.playtq.MyApplication;
import com.galnolio.playtq.MyApplication_MembersInjector;
import com.galnolio.playtq.data.service.FirebaseService;
import com.galnolio.playtq.feed.repository.SearchRepository;
import com.galnolio.playtq.feed.repository.SearchRepository_Factory;
import com.galnolio.playtq.feed.view.HomeScreen;
import com.galnolio.playtq.feed.view.MainActivity;
import com.galnolio.playtq.feed.viewmodel.SearchViewModel;
import com.galnolio.playtq.feed.viewmodel.SearchViewModel_Factory;
import com.galnolio.playtq.livegame.view.LeaderboardActivity;
import com.galnolio.playtq.livegame.view.LiveGameActivity;
import com.galnolio.playtq.onboarding.OnboardingActivity;
import com.galnolio.playtq.onboarding.OnboardingActivity_MembersInjector;
import com.galnolio.playtq.onboarding.di.OnboardingComponent;
import com.galnolio.playtq.onboarding.repository.OnboardingRepositoryImpl;
import com.galnolio.playtq.onboarding.repository.OnboardingRepositoryImpl_Factory;
import com.galnolio.playtq.onboarding.viewmodel.OnboardingViewModel;
import com.galnolio.playtq.onboarding.viewmodel.OnboardingViewModel_Factory;
import com.galnolio.playtq.onboarding.views.InterestPicker;
import com.galnolio.playtq.onboarding.views.InterestPicker_MembersInjector;
import com.galnolio.playtq.onboarding.views.PleaseWait;
import com.galnolio.playtq.onboarding.views.PleaseWait_MembersInjector;
import com.galnolio.playtq.onboarding.views.Splash;
import com.galnolio.playtq.playanytime.views.PlayAnytimeActivity;
import com.galnolio.playtq.playanytime.views.Recent;
import com.galnolio.playtq.profile.view.ProfileActivity;
import com.galnolio.playtq.views.fragments.BaseScreen_MembersInjector;
import com.galnolio.playtq.views.fragments.SearchScreen;
import com.google.common.collect.ImmutableMap;

import dagger.android.AndroidInjector;
import dagger.android.DispatchingAndroidInjector;
import dagger.android.DispatchingAndroidInjector_Factory;
import dagger.internal.DoubleCheck;
import dagger.internal.InstanceFactory;
import dagger.internal.Preconditions;

import java.util.Map;

import javax.inject.Provider;

/**
 * Root component. A single instance owns the cached Firebase service and repositories, so every
 * injector and view-model factory it hands out shares them.
 */
public final class DaggerTQComponent implements TQComponent {
  /**
   * Wraps the Context passed to Factory.create; every get() returns that same object.
   */
  private Provider<Context> applicationContextProvider;

  /**
   * Wrapped in DoubleCheck, so the service is built on first use and then reused for the
   * component's lifetime.
   */
  private Provider<FirebaseService> provideFirebaseServiceProvider;

  /**
   * Cached like the Firebase service; built from the Context and Firebase providers above.
   */
  private Provider<SearchRepository> searchRepositoryProvider;

  /**
   * Not wrapped in DoubleCheck, so nothing here caches the view model between requests.
   */
  private Provider<SearchViewModel> searchViewModelProvider;

  /**
   * Cached per root component; only the onboarding child component's view model reads it.
   */
  private Provider<OnboardingRepositoryImpl> onboardingRepositoryImplProvider;

  /**
   * This and the following eight providers each return a new subcomponent factory on every get().
   * All nine become values in the class-keyed injector map.
   */
  private Provider<ActivitySupportBuilderModule_ContributeMainActivity.MainActivitySubcomponent.Factory> mainActivitySubcomponentFactoryProvider;

  private Provider<ActivitySupportBuilderModule_ContributeProfileActivity.ProfileActivitySubcomponent.Factory> profileActivitySubcomponentFactoryProvider;

  private Provider<ActivitySupportBuilderModule_ContributePlayAnytimeActivity.PlayAnytimeActivitySubcomponent.Factory> playAnytimeActivitySubcomponentFactoryProvider;

  private Provider<ActivitySupportBuilderModule_ContributeLeaderboardActivity.LeaderboardActivitySubcomponent.Factory> leaderboardActivitySubcomponentFactoryProvider;

  private Provider<ActivitySupportBuilderModule_ContributeLiveGameActivity.LiveGameActivitySubcomponent.Factory> liveGameActivitySubcomponentFactoryProvider;

  private Provider<FragmentSupportBuilderModule_ContributeHomeFragment.HomeScreenSubcomponent.Factory> homeScreenSubcomponentFactoryProvider;

  private Provider<FragmentSupportBuilderModule_ContributeRecentFragment.RecentSubcomponent.Factory> recentSubcomponentFactoryProvider;

  private Provider<FragmentSupportBuilderModule_ContributeSearchFragment.SearchScreenSubcomponent.Factory> searchScreenSubcomponentFactoryProvider;

  private Provider<FragmentSupportBuilderModule_ContributeSplashFragment.SplashSubcomponent.Factory> splashSubcomponentFactoryProvider;

  /**
   * Reached only through Factory.create, which has already rejected a null Context.
   */
  private DaggerTQComponent(Context applicationContextParam) {

    initialize(applicationContextParam);
  }

  /**
   * Entry point: callers do factory().create(context) to get a wired component.
   */
  public static TQComponent.Factory factory() {
    return new Factory();
  }

  /**
   * Keys are the exact screen classes; expected size 9 matches the nine put calls. A class not
   * listed has no injector here. The raw (Provider) casts let each specifically typed factory
   * provider fit the map's wildcard value type, which Java generics will not convert implicitly.
   */
  private Map<Class<?>, Provider<AndroidInjector.Factory<?>>> getMapOfClassOfAndProviderOfAndroidInjectorFactoryOf() {
    return ImmutableMap.<Class<?>, Provider<AndroidInjector.Factory<?>>>builderWithExpectedSize(9).put(MainActivity.class, (Provider) mainActivitySubcomponentFactoryProvider).put(ProfileActivity.class, (Provider) profileActivitySubcomponentFactoryProvider).put(PlayAnytimeActivity.class, (Provider) playAnytimeActivitySubcomponentFactoryProvider).put(LeaderboardActivity.class, (Provider) leaderboardActivitySubcomponentFactoryProvider).put(LiveGameActivity.class, (Provider) liveGameActivitySubcomponentFactoryProvider).put(HomeScreen.class, (Provider) homeScreenSubcomponentFactoryProvider).put(Recent.class, (Provider) recentSubcomponentFactoryProvider).put(SearchScreen.class, (Provider) searchScreenSubcomponentFactoryProvider).put(Splash.class, (Provider) splashSubcomponentFactoryProvider).build();
  }

  /**
   * The second, empty map means no string-keyed injector bindings exist. Both maps are rebuilt on
   * every call.
   */
  private DispatchingAndroidInjector<Object> getDispatchingAndroidInjectorOfObject() {
    return DispatchingAndroidInjector_Factory.newInstance(getMapOfClassOfAndProviderOfAndroidInjectorFactoryOf(), ImmutableMap.<String, Provider<AndroidInjector.Factory<?>>>of());
  }

  /**
   * At root level only SearchViewModel can be produced. Onboarding screens get a larger map from
   * the child component.
   */
  private Map<Class<? extends ViewModel>, Provider<ViewModel>> getMapOfClassOfAndProviderOfViewModel() {
    return ImmutableMap.<Class<? extends ViewModel>, Provider<ViewModel>>of(SearchViewModel.class, (Provider) searchViewModelProvider);
  }

  /**
   * A new factory per call, but it is backed by the same providers, so cached dependencies are
   * still shared.
   */
  private TQViewModelFactory getTQViewModelFactory() {
    return new TQViewModelFactory(getMapOfClassOfAndProviderOfViewModel());
  }

  /**
   * Order matters for the last five assignments. The search repository reads the Context and
   * Firebase provider fields, and the view model reads the repository field. Moving any of them
   * before its inputs would capture null providers. The anonymous factory providers reference no
   * fields, so their position is free.
   */
  @SuppressWarnings("unchecked")
  private void initialize(final Context applicationContextParam) {
    // Each get() allocates a fresh factory; the factory classes carry no fields of their own, so
    // separate instances behave alike.
    this.mainActivitySubcomponentFactoryProvider = new Provider<ActivitySupportBuilderModule_ContributeMainActivity.MainActivitySubcomponent.Factory>() {
      @Override
      public ActivitySupportBuilderModule_ContributeMainActivity.MainActivitySubcomponent.Factory get() {
        return new MainActivitySubcomponentFactory();
      }
    };
    this.profileActivitySubcomponentFactoryProvider = new Provider<ActivitySupportBuilderModule_ContributeProfileActivity.ProfileActivitySubcomponent.Factory>() {
      @Override
      public ActivitySupportBuilderModule_ContributeProfileActivity.ProfileActivitySubcomponent.Factory get() {
        return new ProfileActivitySubcomponentFactory();
      }
    };
    this.playAnytimeActivitySubcomponentFactoryProvider = new Provider<ActivitySupportBuilderModule_ContributePlayAnytimeActivity.PlayAnytimeActivitySubcomponent.Factory>() {
      @Override
      public ActivitySupportBuilderModule_ContributePlayAnytimeActivity.PlayAnytimeActivitySubcomponent.Factory get() {
        return new PlayAnytimeActivitySubcomponentFactory();
      }
    };
    this.leaderboardActivitySubcomponentFactoryProvider = new Provider<ActivitySupportBuilderModule_ContributeLeaderboardActivity.LeaderboardActivitySubcomponent.Factory>() {
      @Override
      public ActivitySupportBuilderModule_ContributeLeaderboardActivity.LeaderboardActivitySubcomponent.Factory get() {
        return new LeaderboardActivitySubcomponentFactory();
      }
    };
    this.liveGameActivitySubcomponentFactoryProvider = new Provider<ActivitySupportBuilderModule_ContributeLiveGameActivity.LiveGameActivitySubcomponent.Factory>() {
      @Override
      public ActivitySupportBuilderModule_ContributeLiveGameActivity.LiveGameActivitySubcomponent.Factory get() {
        return new LiveGameActivitySubcomponentFactory();
      }
    };
    this.homeScreenSubcomponentFactoryProvider = new Provider<FragmentSupportBuilderModule_ContributeHomeFragment.HomeScreenSubcomponent.Factory>() {
      @Override
      public FragmentSupportBuilderModule_ContributeHomeFragment.HomeScreenSubcomponent.Factory get(
          ) {
        return new HomeScreenSubcomponentFactory();
      }
    };
    this.recentSubcomponentFactoryProvider = new Provider<FragmentSupportBuilderModule_ContributeRecentFragment.RecentSubcomponent.Factory>() {
      @Override
      public FragmentSupportBuilderModule_ContributeRecentFragment.RecentSubcomponent.Factory get(
          ) {
        return new RecentSubcomponentFactory();
      }
    };
    this.searchScreenSubcomponentFactoryProvider = new Provider<FragmentSupportBuilderModule_ContributeSearchFragment.SearchScreenSubcomponent.Factory>() {
      @Override
      public FragmentSupportBuilderModule_ContributeSearchFragment.SearchScreenSubcomponent.Factory get(
          ) {
        return new SearchScreenSubcomponentFactory();
      }
    };
    this.splashSubcomponentFactoryProvider = new Provider<FragmentSupportBuilderModule_ContributeSplashFragment.SplashSubcomponent.Factory>() {
      @Override
      public FragmentSupportBuilderModule_ContributeSplashFragment.SplashSubcomponent.Factory get(
          ) {
        return new SplashSubcomponentFactory();
      }
    };
    // Must precede the two repository bindings that take this provider as input.
    this.applicationContextProvider = InstanceFactory.create(applicationContextParam);
    // DoubleCheck defers creation until the first get() and then returns the same instance,
    // guarding creation with a lock.
    this.provideFirebaseServiceProvider = DoubleCheck.provider(AppModule_ProvideFirebaseServiceFactory.create());
    // Uses the Context and Firebase providers assigned just above.
    this.searchRepositoryProvider = DoubleCheck.provider(SearchRepository_Factory.create(applicationContextProvider, provideFirebaseServiceProvider));
    // The repository provider passed here is the cached one, so every SearchViewModel shares a
    // single repository.
    this.searchViewModelProvider = SearchViewModel_Factory.create(searchRepositoryProvider);
    // The child component's OnboardingViewModel provider reads this field, so it must be set
    // before onboardingComponent() is used.
    this.onboardingRepositoryImplProvider = DoubleCheck.provider(OnboardingRepositoryImpl_Factory.create(applicationContextProvider));
  }

  /**
   * The only injection into the application: it sets the dispatching injector that later routes
   * each activity and fragment to its subcomponent.
   */
  @Override
  public void inject(MyApplication application) {
    injectMyApplication(application);
  }

  @Override
  public OnboardingComponent.Factory onboardingComponent() {
    return new OnboardingComponentFactory();
  }

  /**
   * Returns the instance for chaining; inject ignores the result.
   */
  private MyApplication injectMyApplication(MyApplication instance) {
    MyApplication_MembersInjector.injectDispatchingAndroidInjector(instance, getDispatchingAndroidInjectorOfObject());
    return instance;
  }

  /**
   * create throws NullPointerException on a null Context before any wiring happens.
   */
  private static final class Factory implements TQComponent.Factory {
    @Override
    public TQComponent create(Context applicationContextParam) {
      Preconditions.checkNotNull(applicationContextParam);
      return new DaggerTQComponent(applicationContextParam);
    }
  }

  /**
   * Like the other eight subcomponent factories, it null-checks the screen and then builds an
   * implementation. The screen reference is not kept.
   */
  private final class MainActivitySubcomponentFactory implements ActivitySupportBuilderModule_ContributeMainActivity.MainActivitySubcomponent.Factory {
    @Override
    public ActivitySupportBuilderModule_ContributeMainActivity.MainActivitySubcomponent create(
        MainActivity activity) {
      Preconditions.checkNotNull(activity);
      return new MainActivitySubcomponentImpl(activity);
    }
  }

  /**
   * Same null-check-then-construct pattern for ProfileActivity.
   */
  private final class ProfileActivitySubcomponentFactory implements ActivitySupportBuilderModule_ContributeProfileActivity.ProfileActivitySubcomponent.Factory {
    @Override
    public ActivitySupportBuilderModule_ContributeProfileActivity.ProfileActivitySubcomponent create(
        ProfileActivity activity) {
      Preconditions.checkNotNull(activity);
      return new ProfileActivitySubcomponentImpl(activity);
    }
  }

  private final class PlayAnytimeActivitySubcomponentFactory implements ActivitySupportBuilderModule_ContributePlayAnytimeActivity.PlayAnytimeActivitySubcomponent.Factory {
    @Override
    public ActivitySupportBuilderModule_ContributePlayAnytimeActivity.PlayAnytimeActivitySubcomponent create(
        PlayAnytimeActivity activity) {
      Preconditions.checkNotNull(activity);
      return new PlayAnytimeActivitySubcomponentImpl(activity);
    }
  }

  private final class LeaderboardActivitySubcomponentFactory implements ActivitySupportBuilderModule_ContributeLeaderboardActivity.LeaderboardActivitySubcomponent.Factory {
    @Override
    public ActivitySupportBuilderModule_ContributeLeaderboardActivity.LeaderboardActivitySubcomponent create(
        LeaderboardActivity activity) {
      Preconditions.checkNotNull(activity);
      return new LeaderboardActivitySubcomponentImpl(activity);
    }
  }

  /**
   * Same pattern for LiveGameActivity.
   */
  private final class LiveGameActivitySubcomponentFactory implements ActivitySupportBuilderModule_ContributeLiveGameActivity.LiveGameActivitySubcomponent.Factory {
    @Override
    public ActivitySupportBuilderModule_ContributeLiveGameActivity.LiveGameActivitySubcomponent create(
        LiveGameActivity activity) {
      Preconditions.checkNotNull(activity);
      return new LiveGameActivitySubcomponentImpl(activity);
    }
  }

  /**
   * Fragment factories follow the same pattern; their implementations differ in that inject
   * actually sets a field.
   */
  private final class HomeScreenSubcomponentFactory implements FragmentSupportBuilderModule_ContributeHomeFragment.HomeScreenSubcomponent.Factory {
    @Override
    public FragmentSupportBuilderModule_ContributeHomeFragment.HomeScreenSubcomponent create(
        HomeScreen screen) {
      Preconditions.checkNotNull(screen);
      return new HomeScreenSubcomponentImpl(screen);
    }
  }

  private final class RecentSubcomponentFactory implements FragmentSupportBuilderModule_ContributeRecentFragment.RecentSubcomponent.Factory {
    @Override
    public FragmentSupportBuilderModule_ContributeRecentFragment.RecentSubcomponent create(
        Recent recent) {
      Preconditions.checkNotNull(recent);
      return new RecentSubcomponentImpl(recent);
    }
  }

  private final class SearchScreenSubcomponentFactory implements FragmentSupportBuilderModule_ContributeSearchFragment.SearchScreenSubcomponent.Factory {
    @Override
    public FragmentSupportBuilderModule_ContributeSearchFragment.SearchScreenSubcomponent create(
        SearchScreen screen) {
      Preconditions.checkNotNull(screen);
      return new SearchScreenSubcomponentImpl(screen);
    }
  }

  private final class SplashSubcomponentFactory implements FragmentSupportBuilderModule_ContributeSplashFragment.SplashSubcomponent.Factory {
    @Override
    public FragmentSupportBuilderModule_ContributeSplashFragment.SplashSubcomponent create(
        Splash splash) {
      Preconditions.checkNotNull(splash);
      return new SplashSubcomponentImpl(splash);
    }
  }

  /**
   * Takes no arguments because the child reads everything it needs from the enclosing root
   * component.
   */
  private final class OnboardingComponentFactory implements OnboardingComponent.Factory {
    @Override
    public OnboardingComponent create() {
      return new OnboardingComponentImpl();
    }
  }

  /**
   * The constructor and inject both do nothing, so MainActivity receives no fields from this
   * graph. Its map entry still gives the dispatcher a factory for the class. The other four
   * activity subcomponents below have the same empty shape.
   */
  private final class MainActivitySubcomponentImpl implements ActivitySupportBuilderModule_ContributeMainActivity.MainActivitySubcomponent {
    private MainActivitySubcomponentImpl(MainActivity activityParam) {

    }

    @Override
    public void inject(MainActivity activity) {
    }
  }

  private final class ProfileActivitySubcomponentImpl implements ActivitySupportBuilderModule_ContributeProfileActivity.ProfileActivitySubcomponent {
    private ProfileActivitySubcomponentImpl(ProfileActivity activityParam) {

    }

    @Override
    public void inject(ProfileActivity activity) {
    }
  }

  private final class PlayAnytimeActivitySubcomponentImpl implements ActivitySupportBuilderModule_ContributePlayAnytimeActivity.PlayAnytimeActivitySubcomponent {
    private PlayAnytimeActivitySubcomponentImpl(PlayAnytimeActivity activityParam) {

    }

    @Override
    public void inject(PlayAnytimeActivity activity) {
    }
  }

  private final class LeaderboardActivitySubcomponentImpl implements ActivitySupportBuilderModule_ContributeLeaderboardActivity.LeaderboardActivitySubcomponent {
    private LeaderboardActivitySubcomponentImpl(LeaderboardActivity activityParam) {

    }

    @Override
    public void inject(LeaderboardActivity activity) {
    }
  }

  private final class LiveGameActivitySubcomponentImpl implements ActivitySupportBuilderModule_ContributeLiveGameActivity.LiveGameActivitySubcomponent {
    private LiveGameActivitySubcomponentImpl(LiveGameActivity activityParam) {

    }

    @Override
    public void inject(LiveGameActivity activity) {
    }
  }

  /**
   * Sets only the view-model factory field that BaseScreen declares; the constructor argument is
   * ignored.
   */
  private final class HomeScreenSubcomponentImpl implements FragmentSupportBuilderModule_ContributeHomeFragment.HomeScreenSubcomponent {
    private HomeScreenSubcomponentImpl(HomeScreen screenParam) {

    }

    private HomeScreen injectHomeScreen(HomeScreen instance) {
      // A new TQViewModelFactory from the root map, so HomeScreen can obtain SearchViewModel but
      // not OnboardingViewModel.
      BaseScreen_MembersInjector.injectViewModelFactory(instance, getTQViewModelFactory());
      return instance;
    }

    @Override
    public void inject(HomeScreen screen) {
      injectHomeScreen(screen);
    }
  }

  /**
   * Same single-field injection as HomeScreen, backed by the root view-model map.
   */
  private final class RecentSubcomponentImpl implements FragmentSupportBuilderModule_ContributeRecentFragment.RecentSubcomponent {
    private RecentSubcomponentImpl(Recent recentParam) {

    }

    private Recent injectRecent(Recent instance) {
      BaseScreen_MembersInjector.injectViewModelFactory(instance, getTQViewModelFactory());
      return instance;
    }

    @Override
    public void inject(Recent recent) {
      injectRecent(recent);
    }
  }

  /**
   * Same single-field injection for SearchScreen.
   */
  private final class SearchScreenSubcomponentImpl implements FragmentSupportBuilderModule_ContributeSearchFragment.SearchScreenSubcomponent {
    private SearchScreenSubcomponentImpl(SearchScreen screenParam) {

    }

    private SearchScreen injectSearchScreen(SearchScreen instance) {
      BaseScreen_MembersInjector.injectViewModelFactory(instance, getTQViewModelFactory());
      return instance;
    }

    @Override
    public void inject(SearchScreen screen) {
      injectSearchScreen(screen);
    }
  }

  /**
   * Same single-field injection for Splash.
   */
  private final class SplashSubcomponentImpl implements FragmentSupportBuilderModule_ContributeSplashFragment.SplashSubcomponent {
    private SplashSubcomponentImpl(Splash splashParam) {

    }

    private Splash injectSplash(Splash instance) {
      BaseScreen_MembersInjector.injectViewModelFactory(instance, getTQViewModelFactory());
      return instance;
    }

    @Override
    public void inject(Splash splash) {
      injectSplash(splash);
    }
  }

  /**
   * As a non-static inner class it reads the root's provider fields directly, and it adds one
   * binding of its own.
   */
  private final class OnboardingComponentImpl implements OnboardingComponent {
    /**
     * Cached per child instance through DoubleCheck, so all injections done by one child share a
     * single OnboardingViewModel.
     */
    private Provider<OnboardingViewModel> onboardingViewModelProvider;

    private OnboardingComponentImpl() {

      initialize();
    }

    /**
     * Shadows the root method of the same name. It holds two entries: the root's uncached
     * SearchViewModel provider and this child's cached OnboardingViewModel provider.
     */
    private Map<Class<? extends ViewModel>, Provider<ViewModel>> getMapOfClassOfAndProviderOfViewModel() {
      return ImmutableMap.<Class<? extends ViewModel>, Provider<ViewModel>>of(SearchViewModel.class, (Provider) searchViewModelProvider, OnboardingViewModel.class, (Provider) onboardingViewModelProvider);
    }

    /**
     * Shadows the root version, so every injection below gets a factory that knows both view
     * models.
     */
    private TQViewModelFactory getTQViewModelFactory() {
      return new TQViewModelFactory(getMapOfClassOfAndProviderOfViewModel());
    }

    /**
     * Safe to read the root's onboarding repository provider here, because a child can only be
     * built after the root's initialize has finished.
     */
    @SuppressWarnings("unchecked")
    private void initialize() {
      this.onboardingViewModelProvider = DoubleCheck.provider(OnboardingViewModel_Factory.create(onboardingRepositoryImplProvider));
    }

    @Override
    public void inject(OnboardingActivity activity) {
      injectOnboardingActivity(activity);
    }

    @Override
    public void inject(InterestPicker interestPicker) {
      injectInterestPicker(interestPicker);
    }

    @Override
    public void inject(PleaseWait pleaseWait) {
      injectPleaseWait(pleaseWait);
    }

    /**
     * The activity gets its factory through its own injector rather than BaseScreen's.
     */
    private OnboardingActivity injectOnboardingActivity(OnboardingActivity instance) {
      OnboardingActivity_MembersInjector.injectViewModelFactory(instance, getTQViewModelFactory());
      return instance;
    }

    /**
     * Fills two separate fields, BaseScreen's and InterestPicker's second one, with two separate
     * factory objects. Both draw on the same cached provider, so OnboardingViewModel is the same
     * instance through either field.
     */
    private InterestPicker injectInterestPicker(InterestPicker instance) {
      BaseScreen_MembersInjector.injectViewModelFactory(instance, getTQViewModelFactory());
      InterestPicker_MembersInjector.injectViewModelFactory1(instance, getTQViewModelFactory());
      return instance;
    }

    /**
     * Same two-field injection as InterestPicker, with the same shared OnboardingViewModel.
     */
    private PleaseWait injectPleaseWait(PleaseWait instance) {
      BaseScreen_MembersInjector.injectViewModelFactory(instance, getTQViewModelFactory());
      PleaseWait_MembersInjector.injectViewModelFactory1(instance, getTQViewModelFactory());
      return instance;
    }
  }
}
