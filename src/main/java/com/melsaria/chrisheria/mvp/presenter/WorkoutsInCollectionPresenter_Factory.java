/*
 * Builds a new WorkoutsInCollectionPresenter on every get() call, resolving a Repository from the
 * provider each time. The static create() wraps a given provider in this factory so the dependency
 * graph can request presenters on demand.
 */
package com.melsaria.chrisheria.mvp.presenter;

import com.melsaria.chrisheria.persistance.Repository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class WorkoutsInCollectionPresenter_Factory
    implements Factory<WorkoutsInCollectionPresenter> {
  private final Provider<Repository> repositoryProvider;

  public WorkoutsInCollectionPresenter_Factory(Provider<Repository> repositoryProvider) {
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public WorkoutsInCollectionPresenter get() {
    return new WorkoutsInCollectionPresenter(repositoryProvider.get());
  }

  public static Factory<WorkoutsInCollectionPresenter> create(
      Provider<Repository> repositoryProvider) {
    return new WorkoutsInCollectionPresenter_Factory(repositoryProvider);
  }
}
