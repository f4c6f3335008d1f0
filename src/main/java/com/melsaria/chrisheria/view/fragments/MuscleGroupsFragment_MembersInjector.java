/*
 * Fills MuscleGroupsFragment's mPresenter from a Provider that create or the constructor keeps.
 * injectMembers takes a fresh presenter from the provider on each call, and the fragment later
 * hands that presenter out through getPresenter.
 */
package com.melsaria.chrisheria.view.fragments;

import com.melsaria.chrisheria.mvp.presenter.MuscleGroupsPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class MuscleGroupsFragment_MembersInjector
    implements MembersInjector<MuscleGroupsFragment> {
  private final Provider<MuscleGroupsPresenter> mPresenterProvider;

  public MuscleGroupsFragment_MembersInjector(
      Provider<MuscleGroupsPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<MuscleGroupsFragment> create(
      Provider<MuscleGroupsPresenter> mPresenterProvider) {
    return new MuscleGroupsFragment_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(MuscleGroupsFragment instance) {
    // A null fragment is rejected with a NullPointerException before the provider is asked for
    // anything; injectMPresenter has no such check.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.mPresenter = mPresenterProvider.get();
  }

  public static void injectMPresenter(MuscleGroupsFragment instance,
      Provider<MuscleGroupsPresenter> mPresenterProvider) {
    instance.mPresenter = mPresenterProvider.get();
  }
}
