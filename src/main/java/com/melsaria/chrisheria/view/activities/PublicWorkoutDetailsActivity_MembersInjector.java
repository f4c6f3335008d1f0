/*
 * Gives the activity its presenter. injectMembers, after rejecting a null instance, and the static
 * injectMPresenter both assign mPresenter from the Provider's get(), called once per injection.
 * create only wraps the given Provider in a new injector.
 */
package com.melsaria.chrisheria.view.activities;

import com.melsaria.chrisheria.mvp.presenter.PublicWorkoutDetailsPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class PublicWorkoutDetailsActivity_MembersInjector implements MembersInjector<PublicWorkoutDetailsActivity> {
  private final Provider<PublicWorkoutDetailsPresenter> mPresenterProvider;

  public PublicWorkoutDetailsActivity_MembersInjector(
      Provider<PublicWorkoutDetailsPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<PublicWorkoutDetailsActivity> create(
      Provider<PublicWorkoutDetailsPresenter> mPresenterProvider) {
    return new PublicWorkoutDetailsActivity_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(PublicWorkoutDetailsActivity instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.mPresenter = mPresenterProvider.get();
  }

  /**
   * Unlike injectMembers, this has no null check of its own, so a null instance fails on the field
   * assignment.
   */
  public static void injectMPresenter(PublicWorkoutDetailsActivity instance,
      Provider<PublicWorkoutDetailsPresenter> mPresenterProvider) {
    instance.mPresenter = mPresenterProvider.get();
  }
}
