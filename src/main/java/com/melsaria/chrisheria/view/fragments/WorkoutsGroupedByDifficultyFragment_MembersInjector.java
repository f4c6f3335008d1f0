/*
 * Fills the fragment's presenter field from a Dagger provider, either through injectMembers on an
 * instance or through the static injectMPresenter helper.
 */
package com.melsaria.chrisheria.view.fragments;

import com.melsaria.chrisheria.mvp.presenter.WorkoutsGroupedByDifficultyPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class WorkoutsGroupedByDifficultyFragment_MembersInjector
    implements MembersInjector<WorkoutsGroupedByDifficultyFragment> {
  private final Provider<WorkoutsGroupedByDifficultyPresenter> mPresenterProvider;

  public WorkoutsGroupedByDifficultyFragment_MembersInjector(
      Provider<WorkoutsGroupedByDifficultyPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<WorkoutsGroupedByDifficultyFragment> create(
      Provider<WorkoutsGroupedByDifficultyPresenter> mPresenterProvider) {
    return new WorkoutsGroupedByDifficultyFragment_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(WorkoutsGroupedByDifficultyFragment instance) {
    // Rejects a null target with a NullPointerException before any field is set.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Asks the provider for a value on each call; whether that is a new presenter or a shared one
    // depends on how the provider is bound.
    instance.mPresenter = mPresenterProvider.get();
  }

  /**
   * Static form of the same assignment that takes the provider as a parameter instead of using the
   * stored one.
   */
  public static void injectMPresenter(WorkoutsGroupedByDifficultyFragment instance,
      Provider<WorkoutsGroupedByDifficultyPresenter> mPresenterProvider) {
    instance.mPresenter = mPresenterProvider.get();
  }
}
