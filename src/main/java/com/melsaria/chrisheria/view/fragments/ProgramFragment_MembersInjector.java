/*
 * Fills ProgramFragment's injected presenter field with a fresh value from a Provider.
 * injectMembers throws NullPointerException for a null fragment; the static injectMPresenter
 * assigns the field the same way but without that check.
 */
package com.melsaria.chrisheria.view.fragments;

import com.melsaria.chrisheria.mvp.presenter.ProgramPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ProgramFragment_MembersInjector
        implements MembersInjector<ProgramFragment> {
    private final Provider<ProgramPresenter> mPresenterProvider;

    public ProgramFragment_MembersInjector(Provider<ProgramPresenter> mPresenterProvider) {
        this.mPresenterProvider = mPresenterProvider;
    }

    public static MembersInjector<ProgramFragment> create(
            Provider<ProgramPresenter> mPresenterProvider) {
        return new ProgramFragment_MembersInjector(mPresenterProvider);
    }

    @Override
    public void injectMembers(ProgramFragment instance) {
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        }
        instance.mPresenter = mPresenterProvider.get();
    }

    public static void injectMPresenter(
            ProgramFragment instance, Provider<ProgramPresenter> mPresenterProvider) {
        instance.mPresenter = mPresenterProvider.get();
    }
}
