/*
 * Builds SearchRepository objects from a Context provider and a FirebaseService provider. create
 * wraps the two providers, get resolves both, and newInstance calls the constructor with them.
 */
package com.galnolio.playtq.feed.repository;

import android.content.Context;

import com.galnolio.playtq.data.service.FirebaseService;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SearchRepository_Factory implements Factory<SearchRepository> {
  private final Provider<Context> contextProvider;

  private final Provider<FirebaseService> firebaseServiceProvider;

  public SearchRepository_Factory(Provider<Context> contextProvider,
      Provider<FirebaseService> firebaseServiceProvider) {
    this.contextProvider = contextProvider;
    this.firebaseServiceProvider = firebaseServiceProvider;
  }

  @Override
  public SearchRepository get() {
    // Context is resolved before FirebaseService, in the constructor's parameter order, and no
    // instance is kept, so each call yields a new repository.
    return newInstance(contextProvider.get(), firebaseServiceProvider.get());
  }

  public static SearchRepository_Factory create(Provider<Context> contextProvider,
      Provider<FirebaseService> firebaseServiceProvider) {
    return new SearchRepository_Factory(contextProvider, firebaseServiceProvider);
  }

  public static SearchRepository newInstance(Context context, FirebaseService firebaseService) {
    return new SearchRepository(context, firebaseService);
  }
}
