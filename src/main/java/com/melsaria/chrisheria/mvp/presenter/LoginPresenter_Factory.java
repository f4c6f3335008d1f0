/*
 * Dagger factory that builds a new LoginPresenter on each get, taking the Repository from its
 * provider at that moment.
 */
package com.melsaria.chrisheria.mvp.presenter;

import com.melsaria.chrisheria.persistance.Repository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class LoginPresenter_Factory implements Factory<LoginPresenter> {
  private final Provider<Repository> repositoryProvider;

  public LoginPresenter_Factory(Provider<Repository> repositoryProvider) {
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public LoginPresenter get() {
    // One provider lookup per presenter, so whether Repository instances are shared depends on the
    // binding.
    return new LoginPresenter(repositoryProvider.get());
  }

  public static Factory<LoginPresenter> create(Provider<Repository> repositoryProvider) {
    return new LoginPresenter_Factory(repositoryProvider);
  }
}
