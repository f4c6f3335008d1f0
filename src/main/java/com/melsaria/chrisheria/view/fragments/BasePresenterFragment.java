/*
 * Base for fragments that drive a presenter: on attach it runs the subclass's injection and then
 * hands itself to the presenter as its view, and on destroy it tells the presenter to drop the
 * view.
 */
package com.melsaria.chrisheria.view.fragments;

import android.content.Context;
import android.support.v4.app.Fragment;

import com.melsaria.chrisheria.mvp.presenter.BasePresenter;
import com.melsaria.chrisheria.mvp.view.BaseView;

public abstract class BasePresenterFragment extends Fragment implements BaseView {

    protected abstract BasePresenter<BaseView> getPresenter();

    protected abstract void injectAppComponent();

    @Override
    public void onAttach(Context context) {
        // Injection runs first so that getPresenter returns a value by the time attachPresenter
        // uses it.
        injectAppComponent();
        super.onAttach(context);
        attachPresenter();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (getPresenter() != null)
            getPresenter().destroyView();
    }

    protected void attachPresenter() {
        if (getPresenter() != null)
            getPresenter().setView(this);
    }

}
