/*
 * Hands Dagger the FirebaseService that AppModule.INSTANCE provides. Both get and the static
 * provideFirebaseService call into AppModule on each invocation, and create returns the one shared
 * factory.
 */
package com.galnolio.playtq.di;

import com.galnolio.playtq.data.service.FirebaseService;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Supplies FirebaseService from AppModule; it takes no inputs, so one factory instance serves every
 * graph.
 */
public final class AppModule_ProvideFirebaseServiceFactory implements Factory<FirebaseService> {
  private static final AppModule_ProvideFirebaseServiceFactory INSTANCE = new AppModule_ProvideFirebaseServiceFactory();

  @Override
  public FirebaseService get() {
    return provideFirebaseService();
  }

  public static AppModule_ProvideFirebaseServiceFactory create() {
    return INSTANCE;
  }

  public static FirebaseService provideFirebaseService() {
    // checkNotNull throws with this message if AppModule returns null.
    return Preconditions.checkNotNull(AppModule.INSTANCE.provideFirebaseService(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
