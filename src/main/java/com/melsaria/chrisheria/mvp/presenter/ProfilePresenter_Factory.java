/*
 * Dagger factory for ProfilePresenter. On each get() it fetches a Repository from the provider, so
 * every presenter receives whatever instance the repository binding supplies.
 */
package com.melsaria.chrisheria.mvp.presenter;

import com.melsaria.chrisheria.persistance.Repository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ProfilePresenter_Factory
    implements Factory<ProfilePresenter> {
  private final Provider<Repository> repositoryProvider;

  public ProfilePresenter_Factory(Provider<Repository> repositoryProvider) {
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public ProfilePresenter get() {
    return new ProfilePresenter(repositoryProvider.get());
  }

  /**
   * Static entry point that wraps the given provider in a new factory.
   */
  public static Factory<ProfilePresenter> create(Provider<Repository> repositoryProvider) {
    return new ProfilePresenter_Factory(repositoryProvider);
  }
}
