/*
 * Dagger factory for SignUpPresenter. It fetches a Repository from the provider on every get() and
 * passes it to a new presenter.
 */
package com.melsaria.chrisheria.mvp.presenter;

import com.melsaria.chrisheria.persistance.Repository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SignUpPresenter_Factory
    implements Factory<SignUpPresenter> {
  private final Provider<Repository> repositoryProvider;

  public SignUpPresenter_Factory(Provider<Repository> repositoryProvider) {
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public SignUpPresenter get() {
    return new SignUpPresenter(repositoryProvider.get());
  }

  /**
   * Static entry point that wraps the given provider in a new factory.
   */
  public static Factory<SignUpPresenter> create(Provider<Repository> repositoryProvider) {
    return new SignUpPresenter_Factory(repositoryProvider);
  }
}
