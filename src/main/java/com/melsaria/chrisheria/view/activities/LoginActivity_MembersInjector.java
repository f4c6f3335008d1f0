/*
 * Fills a LoginActivity's mPresenter field from a Provider of LoginPresenter. create or the
 * constructor keeps the provider, and injectMembers uses it. The static injectMPresenter sets the
 * same field from a provider passed in each call.
 */
package com.melsaria.chrisheria.view.activities;

import com.melsaria.chrisheria.mvp.presenter.LoginPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class LoginActivity_MembersInjector implements MembersInjector<LoginActivity> {
  private final Provider<LoginPresenter> mPresenterProvider;

  public LoginActivity_MembersInjector(Provider<LoginPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<LoginActivity> create(
      Provider<LoginPresenter> mPresenterProvider) {
    return new LoginActivity_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(LoginActivity instance) {
    if (instance == null) {
      // A null instance fails here, before the provider is asked for a presenter.
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Each call asks the provider again.
    instance.mPresenter = mPresenterProvider.get();
  }

  public static void injectMPresenter(LoginActivity instance,
      Provider<LoginPresenter> mPresenterProvider) {
    instance.mPresenter = mPresenterProvider.get();
  }
}
