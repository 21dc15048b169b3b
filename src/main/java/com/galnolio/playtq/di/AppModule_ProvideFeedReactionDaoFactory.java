/*
 * Supplies FeedReactionsDao to the Dagger graph. The database comes from the injected provider on
 * each get() and goes through the static provideFeedReactionDao, which calls the singleton
 * AppModule instance. That call fails with a NullPointerException if the module returns null.
 */
package com.galnolio.playtq.di;

import com.galnolio.playtq.data.local.TQDatabase;
import com.galnolio.playtq.data.local.dao.FeedReactionsDao;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class AppModule_ProvideFeedReactionDaoFactory implements Factory<FeedReactionsDao> {
  private final Provider<TQDatabase> tqDatabaseProvider;

  public AppModule_ProvideFeedReactionDaoFactory(Provider<TQDatabase> tqDatabaseProvider) {
    this.tqDatabaseProvider = tqDatabaseProvider;
  }

  @Override
  public FeedReactionsDao get() {
    // Nothing is stored between calls: every get() resolves the database provider and calls the
    // module again.
    return provideFeedReactionDao(tqDatabaseProvider.get());
  }

  /**
   * Wraps the given database provider in a new factory, and the component calls this when it
   * assembles the graph.
   */
  public static AppModule_ProvideFeedReactionDaoFactory create(
      Provider<TQDatabase> tqDatabaseProvider) {
    return new AppModule_ProvideFeedReactionDaoFactory(tqDatabaseProvider);
  }

  public static FeedReactionsDao provideFeedReactionDao(TQDatabase tqDatabase) {
    // Guards the non-null contract of the module method by throwing with this message on a null
    // DAO.
    return Preconditions.checkNotNull(AppModule.INSTANCE.provideFeedReactionDao(tqDatabase), "Cannot return null from a non-@Nullable @Provides method");
  }
}
