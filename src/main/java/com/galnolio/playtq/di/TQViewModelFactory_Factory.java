/*
 * Supplies TQViewModelFactory instances by pulling the map from class to view-model provider out
 * of its provider on each get call and passing it to the constructor. The static newInstance
 * builds one directly from a map the caller already holds.
 */
package com.galnolio.playtq.di;

import androidx.lifecycle.ViewModel;

import dagger.internal.Factory;

import java.util.Map;

import javax.inject.Provider;

public final class TQViewModelFactory_Factory implements Factory<TQViewModelFactory> {
  private final Provider<Map<Class<? extends ViewModel>, Provider<ViewModel>>> creatorsProvider;

  public TQViewModelFactory_Factory(
      Provider<Map<Class<? extends ViewModel>, Provider<ViewModel>>> creatorsProvider) {
    this.creatorsProvider = creatorsProvider;
  }

  @Override
  public TQViewModelFactory get() {
    // Both the map and the factory are requested anew on every call; nothing is cached here.
    return newInstance(creatorsProvider.get());
  }

  public static TQViewModelFactory_Factory create(
      Provider<Map<Class<? extends ViewModel>, Provider<ViewModel>>> creatorsProvider) {
    return new TQViewModelFactory_Factory(creatorsProvider);
  }

  public static TQViewModelFactory newInstance(
      Map<Class<? extends ViewModel>, Provider<ViewModel>> creators) {
    return new TQViewModelFactory(creators);
  }
}
