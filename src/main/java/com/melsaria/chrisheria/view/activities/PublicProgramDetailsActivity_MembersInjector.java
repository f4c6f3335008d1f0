/*
 * Sets the presenter field of PublicProgramDetailsActivity from a Provider. injectMembers rejects
 * a null activity with a NullPointerException, then assigns mPresenterProvider.get(); the static
 * injectMPresenter does the same assignment with a provider passed in.
 */
package com.melsaria.chrisheria.view.activities;

import com.melsaria.chrisheria.mvp.presenter.PublicProgramDetailsPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class PublicProgramDetailsActivity_MembersInjector implements MembersInjector<PublicProgramDetailsActivity> {
  /**
   * get is called on each injection, so whether activities share a presenter depends on this
   * provider.
   */
  private final Provider<PublicProgramDetailsPresenter> mPresenterProvider;

  public PublicProgramDetailsActivity_MembersInjector(Provider<PublicProgramDetailsPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<PublicProgramDetailsActivity> create(Provider<PublicProgramDetailsPresenter> mPresenterProvider) {
    return new PublicProgramDetailsActivity_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(PublicProgramDetailsActivity instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.mPresenter = mPresenterProvider.get();
  }

  /**
   * Same assignment as injectMembers but without the null check.
   */
  public static void injectMPresenter(
      PublicProgramDetailsActivity instance, Provider<PublicProgramDetailsPresenter> mPresenterProvider) {
    instance.mPresenter = mPresenterProvider.get();
  }
}
