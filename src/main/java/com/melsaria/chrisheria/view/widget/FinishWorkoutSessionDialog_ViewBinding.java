/*
 * ButterKnife binding for the session-summary dialog that looks up the three display views by id
 * and wires the finish and dismiss buttons to the dialog's click methods. ButterKnife.bind(dialog)
 * reaches the one-argument constructor, which searches from the window's decor view. unbind clears
 * the view fields and removes both click listeners, and a second unbind throws.
 */
package com.melsaria.chrisheria.view.widget;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.melsaria.chrisheria.R;

public class FinishWorkoutSessionDialog_ViewBinding implements Unbinder {
  private FinishWorkoutSessionDialog target;

  /**
   * Holds the finish button so unbind can detach its listener; the next field does the same for
   * the dismiss button.
   */
  private View view2131230957;

  private View view2131230956;

  @UiThread
  public FinishWorkoutSessionDialog_ViewBinding(FinishWorkoutSessionDialog target) {
    // The decor view is used as the search root, so the window must already hold the content,
    // which is why binding follows setContentView.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public FinishWorkoutSessionDialog_ViewBinding(final FinishWorkoutSessionDialog target,
      View source) {
    this.target = target;

    View view;
    // Throws if the id is missing from the layout or the view has another type, naming the field
    // in the message.
    target.mCompletionPercentagePB = Utils.findRequiredViewAsType(source, R.id.dfws_pb_completion_percentage, "field 'mCompletionPercentagePB'", ProgressBar.class);
    target.mCompletionPercentageTV = Utils.findRequiredViewAsType(source, R.id.dfws_tv_completion_percentage, "field 'mCompletionPercentageTV'", TextView.class);
    target.mSessionTimeTV = Utils.findRequiredViewAsType(source, R.id.dfws_tv_session_time, "field 'mSessionTimeTV'", TextView.class);
    view = Utils.findRequiredView(source, R.id.dfws_tv_finish_workout, "method 'onFinishWorkoutClicked'");
    view2131230957 = view;
    // The debouncing listener filters rapid repeated clicks, so a double tap does not run the
    // handler twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onFinishWorkoutClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.dfws_tv_dismiss, "method 'onDismissClicked'");
    view2131230956 = view;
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
    FinishWorkoutSessionDialog target = this.target;
    // The null target marks bindings as already cleared, so unbind can run only once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields drops the dialog's references to views it no longer owns.
    target.mCompletionPercentagePB = null;
    target.mCompletionPercentageTV = null;
    target.mSessionTimeTV = null;

    view2131230957.setOnClickListener(null);
    view2131230957 = null;
    view2131230956.setOnClickListener(null);
    view2131230956 = null;
  }
}
