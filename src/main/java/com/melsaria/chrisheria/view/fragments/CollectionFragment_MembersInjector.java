/*
 * Dagger MembersInjector that fills CollectionFragment's package-visible mPresenter from a
 * Provider. Each injection calls get() once, so whether the fragment gets a new or shared
 * presenter depends on how the provider is bound.
 */
package com.melsaria.chrisheria.view.fragments;

import com.melsaria.chrisheria.mvp.presenter.CollectionPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class CollectionFragment_MembersInjector implements MembersInjector<CollectionFragment> {
    private final Provider<CollectionPresenter> mPresenterProvider;

    public CollectionFragment_MembersInjector(Provider<CollectionPresenter> mPresenterProvider) {
        this.mPresenterProvider = mPresenterProvider;
    }

    public static MembersInjector<CollectionFragment> create(Provider<CollectionPresenter> mPresenterProvider) {
        return new CollectionFragment_MembersInjector(mPresenterProvider);
    }

    @Override
    public void injectMembers(CollectionFragment instance) {
        // Rejects a null fragment before touching its field.
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        }
        instance.mPresenter = mPresenterProvider.get();
    }

    /**
     * Static form used for single-field injection; unlike injectMembers it does no null check.
     */
    public static void injectMPresenter(CollectionFragment instance, Provider<CollectionPresenter> mPresenterProvider) {
        instance.mPresenter = mPresenterProvider.get();
    }
}
