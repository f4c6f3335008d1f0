/*
 * Dagger factory that builds a new CollectionProgramPresenter on each get, using whatever
 * Repository the provider returns at that moment.
 */
package com.melsaria.chrisheria.mvp.presenter;

import com.melsaria.chrisheria.persistance.Repository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class CollectionProgramPresenter_Factory implements Factory<CollectionProgramPresenter> {
  private final Provider<Repository> repositoryProvider;

  public CollectionProgramPresenter_Factory(Provider<Repository> repositoryProvider) {
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public CollectionProgramPresenter get() {
    // One provider lookup per presenter, so whether presenters share a Repository depends on the
    // provider's binding.
    return new CollectionProgramPresenter(repositoryProvider.get());
  }

  public static Factory<CollectionProgramPresenter> create(Provider<Repository> repositoryProvider) {
    return new CollectionProgramPresenter_Factory(repositoryProvider);
  }
}
