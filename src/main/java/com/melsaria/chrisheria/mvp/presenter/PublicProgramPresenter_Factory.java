/*
 * Dagger factory for PublicProgramPresenter. On every get() it fetches a Repository from the
 * provider and constructs a new presenter with it.
 */
package com.melsaria.chrisheria.mvp.presenter;

import com.melsaria.chrisheria.persistance.Repository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class PublicProgramPresenter_Factory
    implements Factory<PublicProgramPresenter> {
  private final Provider<Repository> repositoryProvider;

  public PublicProgramPresenter_Factory(Provider<Repository> repositoryProvider) {
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public PublicProgramPresenter get() {
    return new PublicProgramPresenter(repositoryProvider.get());
  }

  /**
   * Static entry point that wraps the given provider in a new factory.
   */
  public static Factory<PublicProgramPresenter> create(Provider<Repository> repositoryProvider) {
    return new PublicProgramPresenter_Factory(repositoryProvider);
  }
}
