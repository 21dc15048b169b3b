/*
 * Dagger factory for SearchViewModel: each get call asks the provider for a repository and hands
 * it to newInstance, so every call builds a new view model.
 */
package com.galnolio.playtq.feed.viewmodel;

import com.galnolio.playtq.feed.repository.SearchRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Supplies SearchViewModel over the repository its provider gives.
 */
public final class SearchViewModel_Factory implements Factory<SearchViewModel> {
  private final Provider<SearchRepository> searchRepositoryProvider;

  public SearchViewModel_Factory(Provider<SearchRepository> searchRepositoryProvider) {
    this.searchRepositoryProvider = searchRepositoryProvider;
  }

  @Override
  public SearchViewModel get() {
    // The repository is fetched at get time, not at construction, so the provider decides whether
    // calls share one.
    return newInstance(searchRepositoryProvider.get());
  }

  public static SearchViewModel_Factory create(Provider<SearchRepository> searchRepositoryProvider) {
    return new SearchViewModel_Factory(searchRepositoryProvider);
  }

  public static SearchViewModel newInstance(SearchRepository searchRepository) {
    return new SearchViewModel(searchRepository);
  }
}
