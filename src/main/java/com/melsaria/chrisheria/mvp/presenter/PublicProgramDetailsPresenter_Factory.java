/*
 * Dagger factory for PublicProgramDetailsPresenter. On each get() it asks the provider for a
 * Repository and hands it to a newly built presenter.
 */
package com.melsaria.chrisheria.mvp.presenter;

import com.melsaria.chrisheria.persistance.Repository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class PublicProgramDetailsPresenter_Factory
    implements Factory<PublicProgramDetailsPresenter> {
  private final Provider<Repository> repositoryProvider;

  public PublicProgramDetailsPresenter_Factory(Provider<Repository> repositoryProvider) {
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public PublicProgramDetailsPresenter get() {
    return new PublicProgramDetailsPresenter(repositoryProvider.get());
  }

  /**
   * Static entry point that wraps the given provider in a new factory instance.
   */
  public static Factory<PublicProgramDetailsPresenter> create(
      Provider<Repository> repositoryProvider) {
    return new PublicProgramDetailsPresenter_Factory(repositoryProvider);
  }
}
