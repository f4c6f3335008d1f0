/*
 * Attaches click listeners to two views of a WorkoutGeneratorLimitExceededDialog, routing each
 * click to its matching handler method, and removes them in unbind. The one-argument constructor
 * searches the dialog's window decor view, so it needs the content already set. Each view is kept
 * so that unbind can detach its listener.
 */
package com.melsaria.chrisheria.view.widget;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.melsaria.chrisheria.R;

public class WorkoutGeneratorLimitExceededDialog_ViewBinding implements Unbinder {
  private WorkoutGeneratorLimitExceededDialog target;

  private View upgradeToProView;

  private View dismissView;

  @UiThread
  public WorkoutGeneratorLimitExceededDialog_ViewBinding(
      WorkoutGeneratorLimitExceededDialog target) {
    // The decor view holds the dialog's inflated layout, so both ids are found beneath it.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public WorkoutGeneratorLimitExceededDialog_ViewBinding(
      final WorkoutGeneratorLimitExceededDialog target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.dwgle_tv_upgrade_to_pro, "method 'onUpgradeToProClicked'");
    upgradeToProView = view;
    // ButterKnife's debouncing listener drops rapid repeat clicks, so a double tap cannot fire the
    // handler twice at once.
    view.setOnClickListener(
        new DebouncingOnClickListener() {
          @Override
          public void doClick(View p0) {
            target.onUpgradeToProClicked();
          }
        });
    view = Utils.findRequiredView(source, R.id.dwgle_tv_dismiss, "method 'onDismissClicked'");
    dismissView = view;
    view.setOnClickListener(
        new DebouncingOnClickListener() {
          @Override
          public void doClick(View p0) {
            target.onDismissClicked();
          }
        });
  }

  @Override
  @CallSuper
  public void unbind() {
    // Nulling target first makes a second unbind call throw instead of running twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target = null;

    // Removing the listeners drops the anonymous classes, which still hold the dialog through the
    // captured parameter.
    upgradeToProView.setOnClickListener(null);
    upgradeToProView = null;
    dismissView.setOnClickListener(null);
    dismissView = null;
  }
}
