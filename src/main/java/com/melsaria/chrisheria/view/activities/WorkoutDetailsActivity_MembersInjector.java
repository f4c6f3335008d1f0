/*
 * Supplies WorkoutDetailsActivity's mPresenter from a Provider. injectMembers checks the activity
 * and assigns a presenter taken from the provider, and the static injectMPresenter makes the same
 * assignment without the null check.
 */
package com.melsaria.chrisheria.view.activities;

import com.melsaria.chrisheria.mvp.presenter.WorkoutDetailsPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class WorkoutDetailsActivity_MembersInjector
    implements MembersInjector<WorkoutDetailsActivity> {
  private final Provider<WorkoutDetailsPresenter> mPresenterProvider;

  public WorkoutDetailsActivity_MembersInjector(Provider<WorkoutDetailsPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<WorkoutDetailsActivity> create(Provider<WorkoutDetailsPresenter> mPresenterProvider) {
    return new WorkoutDetailsActivity_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(WorkoutDetailsActivity instance) {
    // A null activity is rejected before the provider is asked.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Each call asks the provider again; whether it returns a new or a shared presenter depends on
    // the provider.
    instance.mPresenter = mPresenterProvider.get();
  }

  public static void injectMPresenter(
      WorkoutDetailsActivity instance, Provider<WorkoutDetailsPresenter> mPresenterProvider) {
    instance.mPresenter = mPresenterProvider.get();
  }
}
