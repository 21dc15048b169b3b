/*
 * Dagger factory that turns a TQDatabase provider into an UnreadNotificationDao. get() pulls the
 * database, and the static provideNotificationDao forwards it to the singleton AppModule instance.
 * A null return from the module raises a NullPointerException and is not passed on.
 */
package com.galnolio.playtq.di;

import com.galnolio.playtq.data.local.TQDatabase;
import com.galnolio.playtq.data.local.dao.UnreadNotificationDao;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class AppModule_ProvideNotificationDaoFactory implements Factory<UnreadNotificationDao> {
  private final Provider<TQDatabase> tqDatabaseProvider;

  public AppModule_ProvideNotificationDaoFactory(Provider<TQDatabase> tqDatabaseProvider) {
    this.tqDatabaseProvider = tqDatabaseProvider;
  }

  @Override
  public UnreadNotificationDao get() {
    // Holds no state beyond the provider, so each get() asks the provider for the database and
    // then asks the module for a DAO.
    return provideNotificationDao(tqDatabaseProvider.get());
  }

  /**
   * Builds a factory over the given provider for use by the component.
   */
  public static AppModule_ProvideNotificationDaoFactory create(
      Provider<TQDatabase> tqDatabaseProvider) {
    return new AppModule_ProvideNotificationDaoFactory(tqDatabaseProvider);
  }

  public static UnreadNotificationDao provideNotificationDao(TQDatabase tqDatabase) {
    // checkNotNull returns the DAO unchanged when it is present and throws with this message when
    // it is null.
    return Preconditions.checkNotNull(AppModule.INSTANCE.provideNotificationDao(tqDatabase), "Cannot return null from a non-@Nullable @Provides method");
  }
}
