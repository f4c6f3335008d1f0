/*
 * Builds a MuscleGroupsPresenter for Dagger, asking the provider for a Repository on each get()
 * call so the repository's own binding decides which instance each presenter receives.
 */
package com.melsaria.chrisheria.mvp.presenter;

import com.melsaria.chrisheria.persistance.Repository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class MuscleGroupsPresenter_Factory
    implements Factory<MuscleGroupsPresenter> {
  private final Provider<Repository> repositoryProvider;

  public MuscleGroupsPresenter_Factory(Provider<Repository> repositoryProvider) {
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public MuscleGroupsPresenter get() {
    // Each call constructs a new presenter.
    return new MuscleGroupsPresenter(repositoryProvider.get());
  }

  public static Factory<MuscleGroupsPresenter> create(Provider<Repository> repositoryProvider) {
    return new MuscleGroupsPresenter_Factory(repositoryProvider);
  }
}
