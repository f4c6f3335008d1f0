/*
 * Fills the history fragment's mPresenter field from a Provider, either through an instance made
 * by create and used as a MembersInjector, or through the static injectMPresenter. Each call asks
 * the provider again, so the provider's scope decides whether repeated injections share one
 * presenter.
 */
package com.melsaria.chrisheria.view.fragments;

import com.melsaria.chrisheria.mvp.presenter.WorkoutHistoryPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class WorkoutHistoryFragment_MembersInjector
    implements MembersInjector<WorkoutHistoryFragment> {
  private final Provider<WorkoutHistoryPresenter> mPresenterProvider;

  public WorkoutHistoryFragment_MembersInjector(
      Provider<WorkoutHistoryPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<WorkoutHistoryFragment> create(
      Provider<WorkoutHistoryPresenter> mPresenterProvider) {
    return new WorkoutHistoryFragment_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(WorkoutHistoryFragment instance) {
    // A null fragment fails at once with a message naming the cause.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.mPresenter = mPresenterProvider.get();
  }

  /**
   * Has no null check, unlike injectMembers, so a null instance fails on the assignment.
   */
  public static void injectMPresenter(
      WorkoutHistoryFragment instance, Provider<WorkoutHistoryPresenter> mPresenterProvider) {
    instance.mPresenter = mPresenterProvider.get();
  }
}
