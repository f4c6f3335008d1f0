/*
 * Fills WorkoutSessionActivity's mPresenter field from a Dagger Provider: create wraps the
 * provider, and injectMembers takes a presenter from get() and assigns it, throwing
 * NullPointerException for a null activity. Because it writes the field directly, mPresenter must
 * stay visible within this package.
 */
package com.melsaria.chrisheria.view.activities;

import com.melsaria.chrisheria.mvp.presenter.WorkoutSessionPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class WorkoutSessionActivity_MembersInjector implements MembersInjector<WorkoutSessionActivity> {
  private final Provider<WorkoutSessionPresenter> mPresenterProvider;

  public WorkoutSessionActivity_MembersInjector(Provider<WorkoutSessionPresenter> mPresenterProvider) {  
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<WorkoutSessionActivity> create(Provider<WorkoutSessionPresenter> mPresenterProvider) {  
      return new WorkoutSessionActivity_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(WorkoutSessionActivity instance) {  
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.mPresenter = mPresenterProvider.get();
  }

  /**
   * Does the same assignment as injectMembers without the null check; a null instance fails at the
   * field write.
   */
  public static void injectMPresenter(WorkoutSessionActivity instance, Provider<WorkoutSessionPresenter> mPresenterProvider) {  
    instance.mPresenter = mPresenterProvider.get();
  }
}
