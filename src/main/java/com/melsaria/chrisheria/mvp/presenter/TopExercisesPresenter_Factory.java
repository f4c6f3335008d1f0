/*
 * Builds a new TopExercisesPresenter on every get() call, resolving a Repository from the provider
 * each time. The static create() wraps a provider in this factory for use by the dependency graph.
 */
package com.melsaria.chrisheria.mvp.presenter;

import com.melsaria.chrisheria.persistance.Repository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class TopExercisesPresenter_Factory implements Factory<TopExercisesPresenter> {
  private final Provider<Repository> repositoryProvider;

  public TopExercisesPresenter_Factory(Provider<Repository> repositoryProvider) {
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public TopExercisesPresenter get() {
    return new TopExercisesPresenter(repositoryProvider.get());
  }

  public static Factory<TopExercisesPresenter> create(Provider<Repository> repositoryProvider) {
    return new TopExercisesPresenter_Factory(repositoryProvider);
  }
}
