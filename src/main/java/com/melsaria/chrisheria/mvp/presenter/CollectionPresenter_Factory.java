/*
 * Dagger factory that builds a new CollectionPresenter on each get, pulling the Repository from
 * its provider each time.
 */
package com.melsaria.chrisheria.mvp.presenter;

import com.melsaria.chrisheria.persistance.Repository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class CollectionPresenter_Factory implements Factory<CollectionPresenter> {
  private final Provider<Repository> repositoryProvider;

  public CollectionPresenter_Factory(Provider<Repository> repositoryProvider) {
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public CollectionPresenter get() {
    // One provider lookup per presenter, so sharing a Repository depends on how the provider is
    // bound.
    return new CollectionPresenter(repositoryProvider.get());
  }

  public static Factory<CollectionPresenter> create(Provider<Repository> repositoryProvider) {
    return new CollectionPresenter_Factory(repositoryProvider);
  }
}
