/*
 * Supplies the activity's presenter. Both injectMembers and the static injectMPresenter set
 * mPresenter from the Provider's get(), called once per injection, so whether instances are shared
 * depends on that Provider.
 */
package com.melsaria.chrisheria.view.activities;

import com.melsaria.chrisheria.mvp.presenter.PublicProgramPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class PublicProgramsActivity_MembersInjector implements MembersInjector<PublicProgramsActivity> {
  private final Provider<PublicProgramPresenter> mPresenterProvider;

  public PublicProgramsActivity_MembersInjector(Provider<PublicProgramPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<PublicProgramsActivity> create(Provider<PublicProgramPresenter> mPresenterProvider) {
    return new PublicProgramsActivity_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(PublicProgramsActivity instance) {
    // A null instance fails here with a NullPointerException before the Provider is asked for
    // anything.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.mPresenter = mPresenterProvider.get();
  }

  public static void injectMPresenter(PublicProgramsActivity instance, Provider<PublicProgramPresenter> mPresenterProvider) {
    instance.mPresenter = mPresenterProvider.get();
  }
}
