/*
 * Builds TQDatabase for the Dagger graph from a Context provider. get() resolves the context, and
 * the static provideTQDataBase hands it to the singleton AppModule instance. A null database is
 * rejected with a NullPointerException.
 */
package com.galnolio.playtq.di;

import android.content.Context;

import com.galnolio.playtq.data.local.TQDatabase;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class AppModule_ProvideTQDataBaseFactory implements Factory<TQDatabase> {
  private final Provider<Context> contextProvider;

  public AppModule_ProvideTQDataBaseFactory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public TQDatabase get() {
    // No caching happens here, so each get() resolves a Context and calls the module again.
    return provideTQDataBase(contextProvider.get());
  }

  /**
   * Creates the factory around the Context provider when the component builds its graph.
   */
  public static AppModule_ProvideTQDataBaseFactory create(Provider<Context> contextProvider) {
    return new AppModule_ProvideTQDataBaseFactory(contextProvider);
  }

  public static TQDatabase provideTQDataBase(Context context) {
    // Fails fast with this message if the module returns null, so no DAO factory ever receives a
    // null database from it.
    return Preconditions.checkNotNull(AppModule.INSTANCE.provideTQDataBase(context), "Cannot return null from a non-@Nullable @Provides method");
  }
}
