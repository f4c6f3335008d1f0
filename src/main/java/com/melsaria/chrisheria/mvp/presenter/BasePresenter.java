/*
 * Presenter contract: setView attaches a view and destroyView detaches it.
 */
package com.melsaria.chrisheria.mvp.presenter;

import com.melsaria.chrisheria.mvp.view.BaseView;

public interface BasePresenter<T extends BaseView> {
    void setView(T view);

    void destroyView();
}
