/*
 * Dagger factory for PublicWorkoutDetailsPresenter. On each get() it asks the provider for a
 * Repository and passes it to a newly built presenter.
 */
package com.melsaria.chrisheria.mvp.presenter;

import com.melsaria.chrisheria.persistance.Repository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class PublicWorkoutDetailsPresenter_Factory
    implements Factory<PublicWorkoutDetailsPresenter> {
  private final Provider<Repository> repositoryProvider;

  public PublicWorkoutDetailsPresenter_Factory(Provider<Repository> repositoryProvider) {
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public PublicWorkoutDetailsPresenter get() {
    return new PublicWorkoutDetailsPresenter(repositoryProvider.get());
  }

  /**
   * Static entry point that wraps the given provider in a new factory instance.
   */
  public static Factory<PublicWorkoutDetailsPresenter> create(
      Provider<Repository> repositoryProvider) {
    return new PublicWorkoutDetailsPresenter_Factory(repositoryProvider);
  }
}
