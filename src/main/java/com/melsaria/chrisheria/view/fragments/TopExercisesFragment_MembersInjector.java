/*
 * Fills the fragment's mPresenter field from a Provider, either through an instance made by create
 * and used as a MembersInjector, or through the static injectMPresenter. Each call asks the
 * provider again, so the provider's scope decides whether the same presenter comes back.
 */
package com.melsaria.chrisheria.view.fragments;

import com.melsaria.chrisheria.mvp.presenter.TopExercisesPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class TopExercisesFragment_MembersInjector
    implements MembersInjector<TopExercisesFragment> {
  private final Provider<TopExercisesPresenter> mPresenterProvider;

  public TopExercisesFragment_MembersInjector(Provider<TopExercisesPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<TopExercisesFragment> create(
      Provider<TopExercisesPresenter> mPresenterProvider) {
    return new TopExercisesFragment_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(TopExercisesFragment instance) {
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
      TopExercisesFragment instance, Provider<TopExercisesPresenter> mPresenterProvider) {
    instance.mPresenter = mPresenterProvider.get();
  }
}
