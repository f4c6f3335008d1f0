/*
 * Builds a new WorkoutHistoryPresenter on every get() call, resolving a Repository from the
 * provider each time. The static create() wraps a provider in this factory for use by the
 * dependency graph.
 */
package com.melsaria.chrisheria.mvp.presenter;

import com.melsaria.chrisheria.persistance.Repository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class WorkoutHistoryPresenter_Factory implements Factory<WorkoutHistoryPresenter> {
  private final Provider<Repository> repositoryProvider;

  public WorkoutHistoryPresenter_Factory(Provider<Repository> repositoryProvider) {
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public WorkoutHistoryPresenter get() {
    return new WorkoutHistoryPresenter(repositoryProvider.get());
  }

  public static Factory<WorkoutHistoryPresenter> create(Provider<Repository> repositoryProvider) {
    return new WorkoutHistoryPresenter_Factory(repositoryProvider);
  }
}
