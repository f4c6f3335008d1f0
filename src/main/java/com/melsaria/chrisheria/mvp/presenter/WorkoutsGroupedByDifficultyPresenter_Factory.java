/*
 * Builds a new WorkoutsGroupedByDifficultyPresenter on every get() call, resolving a Repository
 * from the provider at that moment. The static create() wraps a given provider in this factory so
 * the dependency graph can request presenters on demand.
 */
package com.melsaria.chrisheria.mvp.presenter;

import com.melsaria.chrisheria.persistance.Repository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class WorkoutsGroupedByDifficultyPresenter_Factory implements Factory<WorkoutsGroupedByDifficultyPresenter> {
  private final Provider<Repository> repositoryProvider;

  public WorkoutsGroupedByDifficultyPresenter_Factory(Provider<Repository> repositoryProvider) {
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public WorkoutsGroupedByDifficultyPresenter get() {
    return new WorkoutsGroupedByDifficultyPresenter(repositoryProvider.get());
  }

  public static Factory<WorkoutsGroupedByDifficultyPresenter> create(
      Provider<Repository> repositoryProvider) {
    return new WorkoutsGroupedByDifficultyPresenter_Factory(repositoryProvider);
  }
}
