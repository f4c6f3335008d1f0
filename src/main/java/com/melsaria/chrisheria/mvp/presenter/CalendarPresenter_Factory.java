/*
 * Dagger factory that builds a new CalendarPresenter on each get, taking a Repository from the
 * provider at that moment.
 */
package com.melsaria.chrisheria.mvp.presenter;

import com.melsaria.chrisheria.persistance.Repository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class CalendarPresenter_Factory implements Factory<CalendarPresenter> {
  private final Provider<Repository> repositoryProvider;

  public CalendarPresenter_Factory(Provider<Repository> repositoryProvider) {
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public CalendarPresenter get() {
    // Calls repositoryProvider.get() once per presenter, so whether presenters share a Repository
    // depends on the provider's binding.
    return new CalendarPresenter(repositoryProvider.get());
  }

  public static Factory<CalendarPresenter> create(Provider<Repository> repositoryProvider) {
    return new CalendarPresenter_Factory(repositoryProvider);
  }
}
