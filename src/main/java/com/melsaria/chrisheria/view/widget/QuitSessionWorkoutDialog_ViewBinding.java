/*
 * ButterKnife binding for the quit-workout dialog that finds the exit and dismiss buttons from the
 * decor view and attaches debounced listeners calling the dialog's two click methods. unbind
 * removes both listeners and throws if called twice.
 */
package com.melsaria.chrisheria.view.widget;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.melsaria.chrisheria.R;

public class QuitSessionWorkoutDialog_ViewBinding implements Unbinder {
  private QuitSessionWorkoutDialog target;

  /**
   * Holds the exit button so unbind can detach its listener; the next field holds the dismiss
   * button.
   */
  private View view2131230976;

  private View view2131230975;

  @UiThread
  public QuitSessionWorkoutDialog_ViewBinding(QuitSessionWorkoutDialog target) {
    // The decor view is the search root, so the layout must be set first, which holds because
    // binding follows setContentView.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public QuitSessionWorkoutDialog_ViewBinding(final QuitSessionWorkoutDialog target, View source) {
    this.target = target;

    View view;
    // Throws if the layout lacks this id, naming the method in the message.
    view = Utils.findRequiredView(source, R.id.dqsw_tv_exit_workout, "method 'onExitWorkoutClicked'");
    view2131230976 = view;
    // Debouncing filters rapid repeated taps, so onExitWorkoutClicked and the listener's quit call
    // run once per tap burst.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onExitWorkoutClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.dqsw_tv_dismiss, "method 'onDismissClicked'");
    view2131230975 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onDismissClicked();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    // A null target means unbind already ran.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target = null;

    // Clearing the listeners drops the views' references to the dialog.
    view2131230976.setOnClickListener(null);
    view2131230976 = null;
    view2131230975.setOnClickListener(null);
    view2131230975 = null;
  }
}
