/*
 * Sets a CalendarFragment's presenter field from a provider. injectMembers rejects a null fragment
 * with a NullPointerException and then asks the provider for a presenter; the static
 * injectMPresenter makes the same assignment without the null check.
 */
package com.melsaria.chrisheria.view.fragments;

import com.melsaria.chrisheria.mvp.presenter.CalendarPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class CalendarFragment_MembersInjector
        implements MembersInjector<CalendarFragment> {
    private final Provider<CalendarPresenter> mPresenterProvider;

    public CalendarFragment_MembersInjector(Provider<CalendarPresenter> mPresenterProvider) {
        this.mPresenterProvider = mPresenterProvider;
    }

    public static MembersInjector<CalendarFragment> create(
            Provider<CalendarPresenter> mPresenterProvider) {
        return new CalendarFragment_MembersInjector(mPresenterProvider);
    }

    @Override
    public void injectMembers(CalendarFragment instance) {
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        }
        // Each call takes a value from the provider; whether it is a new or a shared presenter
        // depends on that provider.
        instance.mPresenter = mPresenterProvider.get();
    }

    public static void injectMPresenter(CalendarFragment instance,
                                        Provider<CalendarPresenter> mPresenterProvider) {
        instance.mPresenter = mPresenterProvider.get();
    }
}
