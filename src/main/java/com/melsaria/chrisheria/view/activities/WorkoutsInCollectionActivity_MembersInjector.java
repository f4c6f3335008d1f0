/*
 * Fills the presenter field of a WorkoutsInCollectionActivity from a provider. injectMembers
 * rejects a null activity and takes a value from the provider on each call. Whether that value is
 * a new presenter depends on the provider. The static injectMPresenter makes the same assignment
 * without the null check.
 */
package com.melsaria.chrisheria.view.activities;

import com.melsaria.chrisheria.mvp.presenter.WorkoutsInCollectionPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class WorkoutsInCollectionActivity_MembersInjector implements MembersInjector<WorkoutsInCollectionActivity> {
  private final Provider<WorkoutsInCollectionPresenter> mPresenterProvider;

  public WorkoutsInCollectionActivity_MembersInjector(Provider<WorkoutsInCollectionPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<WorkoutsInCollectionActivity> create(Provider<WorkoutsInCollectionPresenter> mPresenterProvider) {
    return new WorkoutsInCollectionActivity_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(WorkoutsInCollectionActivity instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.mPresenter = mPresenterProvider.get();
  }

  public static void injectMPresenter(WorkoutsInCollectionActivity instance, Provider<WorkoutsInCollectionPresenter> mPresenterProvider) {
    instance.mPresenter = mPresenterProvider.get();
  }
}
