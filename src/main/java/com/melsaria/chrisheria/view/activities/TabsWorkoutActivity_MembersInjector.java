/*
 * Sets TabsWorkoutActivity's package-visible mPresenter from a Provider, either through an
 * instance made by create() and then injectMembers(), or through the static injectMPresenter().
 */
package com.melsaria.chrisheria.view.activities;

import com.melsaria.chrisheria.mvp.presenter.TabsWorkoutPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class TabsWorkoutActivity_MembersInjector
    implements MembersInjector<TabsWorkoutActivity> {
  private final Provider<TabsWorkoutPresenter> mPresenterProvider;

  public TabsWorkoutActivity_MembersInjector(Provider<TabsWorkoutPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<TabsWorkoutActivity> create(Provider<TabsWorkoutPresenter> mPresenterProvider) {
    return new TabsWorkoutActivity_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(TabsWorkoutActivity instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Each injection calls get() again; whether that yields a new presenter depends on the
    // provider's binding.
    instance.mPresenter = mPresenterProvider.get();
  }

  /**
   * Skips the null check, so a null instance fails at the assignment instead.
   */
  public static void injectMPresenter(
      TabsWorkoutActivity instance, Provider<TabsWorkoutPresenter> mPresenterProvider) {
    instance.mPresenter = mPresenterProvider.get();
  }
}
