/*
 * Dagger factory for UnreadDMDao. get() resolves the database from its provider and passes it to
 * the static provideDMDao. That method delegates to the singleton AppModule instance and rejects a
 * null result.
 */
package com.galnolio.playtq.di;

import com.galnolio.playtq.data.local.TQDatabase;
import com.galnolio.playtq.data.local.dao.UnreadDMDao;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class AppModule_ProvideDMDaoFactory implements Factory<UnreadDMDao> {
  private final Provider<TQDatabase> tqDatabaseProvider;

  public AppModule_ProvideDMDaoFactory(Provider<TQDatabase> tqDatabaseProvider) {
    this.tqDatabaseProvider = tqDatabaseProvider;
  }

  @Override
  public UnreadDMDao get() {
    // The factory keeps no cache, so each call fetches the database again and asks the module for
    // a DAO again.
    return provideDMDao(tqDatabaseProvider.get());
  }

  /**
   * Static entry point that the component uses to build the factory around its database provider.
   */
  public static AppModule_ProvideDMDaoFactory create(Provider<TQDatabase> tqDatabaseProvider) {
    return new AppModule_ProvideDMDaoFactory(tqDatabaseProvider);
  }

  public static UnreadDMDao provideDMDao(TQDatabase tqDatabase) {
    // If the module returns null, checkNotNull throws a NullPointerException with this message and
    // does not hand null to the graph.
    return Preconditions.checkNotNull(AppModule.INSTANCE.provideDMDao(tqDatabase), "Cannot return null from a non-@Nullable @Provides method");
  }
}
