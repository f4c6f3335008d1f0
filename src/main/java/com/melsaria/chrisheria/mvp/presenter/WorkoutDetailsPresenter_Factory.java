/*
 * Builds a new WorkoutDetailsPresenter on every get() call, resolving a Repository from the
 * provider each time. The static create() wraps a provider in this factory for use by the
 * dependency graph.
 */
package com.melsaria.chrisheria.mvp.presenter;

import com.melsaria.chrisheria.persistance.Repository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class WorkoutDetailsPresenter_Factory implements Factory<WorkoutDetailsPresenter> {
  private final Provider<Repository> repositoryProvider;

  public WorkoutDetailsPresenter_Factory(Provider<Repository> repositoryProvider) {
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public WorkoutDetailsPresenter get() {
    return new WorkoutDetailsPresenter(repositoryProvider.get());
  }

  public static Factory<WorkoutDetailsPresenter> create(Provider<Repository> repositoryProvider) {
    return new WorkoutDetailsPresenter_Factory(repositoryProvider);
  }
}
