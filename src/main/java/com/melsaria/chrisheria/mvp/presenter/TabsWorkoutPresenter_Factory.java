/*
 * Builds a new TabsWorkoutPresenter on every get() call, taking a Repository from the provider at
 * that moment. The static create() wraps a provider in this factory for use by the dependency
 * graph.
 */
package com.melsaria.chrisheria.mvp.presenter;

import com.melsaria.chrisheria.persistance.Repository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class TabsWorkoutPresenter_Factory implements Factory<TabsWorkoutPresenter> {
  private final Provider<Repository> repositoryProvider;

  public TabsWorkoutPresenter_Factory(Provider<Repository> repositoryProvider) {
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public TabsWorkoutPresenter get() {
    return new TabsWorkoutPresenter(repositoryProvider.get());
  }

  public static Factory<TabsWorkoutPresenter> create(Provider<Repository> repositoryProvider) {
    return new TabsWorkoutPresenter_Factory(repositoryProvider);
  }
}
