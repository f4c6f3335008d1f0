package com.melsaria.chrisheria.view.activities;

import android.os.Bundle;

import com.melsaria.chrisheria.mvp.presenter.BasePresenter;
import com.melsaria.chrisheria.mvp.view.BaseView;

/**
 * A screen with an MVP presenter: the presenter is injected before anything else in onCreate, then
 * given this activity as its view, and it drops the view in onDestroy. A screen without a
 * presenter returns null from getPresenter, which is skipped.
 */
public abstract class BasePresenterActivity extends BaseActivity implements BaseView {

  /**
   * Raw type, so that subclasses may declare the presenter type they hold (e.g.
   * BasePresenter&lt;BaseView&gt;).
   */
  protected abstract BasePresenter getPresenter();

  protected abstract void injectAppComponent();

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    // Injection runs first so that getPresenter returns the injected presenter below.
    injectAppComponent();
    super.onCreate(savedInstanceState);
    attachPresenter();
  }

  @Override
  protected void onDestroy() {
    super.onDestroy();
    if (getPresenter() != null) {
      getPresenter().destroyView();
    }
  }

  @SuppressWarnings("unchecked")
  private void attachPresenter() {
    if (getPresenter() != null) {
      getPresenter().setView(this);
    }
  }
}
