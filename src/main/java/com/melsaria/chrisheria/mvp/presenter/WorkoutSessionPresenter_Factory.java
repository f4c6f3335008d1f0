/*
 * Builds a new WorkoutSessionPresenter on every get() call, resolving a Repository from the
 * provider each time. The static create() wraps a provider in this factory for use by the
 * dependency graph.
 */
package com.melsaria.chrisheria.mvp.presenter;

import com.melsaria.chrisheria.persistance.Repository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class WorkoutSessionPresenter_Factory implements Factory<WorkoutSessionPresenter> {
  private final Provider<Repository> repositoryProvider;

  public WorkoutSessionPresenter_Factory(Provider<Repository> repositoryProvider) {
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public WorkoutSessionPresenter get() {
    return new WorkoutSessionPresenter(repositoryProvider.get());
  }

  public static Factory<WorkoutSessionPresenter> create(Provider<Repository> repositoryProvider) {
    return new WorkoutSessionPresenter_Factory(repositoryProvider);
  }
}
