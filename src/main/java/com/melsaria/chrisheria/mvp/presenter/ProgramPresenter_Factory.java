/*
 * Dagger factory for ProgramPresenter. It fetches a Repository from the provider on every get()
 * and passes it to a new presenter.
 */
package com.melsaria.chrisheria.mvp.presenter;

import com.melsaria.chrisheria.persistance.Repository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ProgramPresenter_Factory
    implements Factory<ProgramPresenter> {
  private final Provider<Repository> repositoryProvider;

  public ProgramPresenter_Factory(Provider<Repository> repositoryProvider) {
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public ProgramPresenter get() {
    return new ProgramPresenter(repositoryProvider.get());
  }

  /**
   * Static entry point that wraps the given provider in a new factory.
   */
  public static Factory<ProgramPresenter> create(Provider<Repository> repositoryProvider) {
    return new ProgramPresenter_Factory(repositoryProvider);
  }
}
