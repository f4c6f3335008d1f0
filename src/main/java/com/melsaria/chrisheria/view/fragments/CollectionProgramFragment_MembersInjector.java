/*
 * Dagger MembersInjector that assigns CollectionProgramFragment's package-visible mPresenter from
 * a Provider. injectMembers does the assignment after a null check, and the static
 * injectMPresenter does the same without one. Each injection calls get() once.
 */
package com.melsaria.chrisheria.view.fragments;

import com.melsaria.chrisheria.mvp.presenter.CollectionProgramPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class CollectionProgramFragment_MembersInjector implements MembersInjector<CollectionProgramFragment> {
    private final Provider<CollectionProgramPresenter> mPresenterProvider;

    public CollectionProgramFragment_MembersInjector(Provider<CollectionProgramPresenter> mPresenterProvider) {
        this.mPresenterProvider = mPresenterProvider;
    }

    public static MembersInjector<CollectionProgramFragment> create(Provider<CollectionProgramPresenter> mPresenterProvider) {
        return new CollectionProgramFragment_MembersInjector(mPresenterProvider);
    }

    @Override
    public void injectMembers(CollectionProgramFragment instance) {
        // Rejects a null fragment before assigning its field.
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        }
        instance.mPresenter = mPresenterProvider.get();
    }

    /**
     * Static single-field form; no null check.
     */
    public static void injectMPresenter(CollectionProgramFragment instance, Provider<CollectionProgramPresenter> mPresenterProvider) {
        instance.mPresenter = mPresenterProvider.get();
    }
}
