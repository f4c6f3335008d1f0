/*
 * Connects the reschedule dialog's fields to views in its inflated layout when ButterKnife.bind
 * runs in onViewCreated. Taps on the two picker rows, cancel and done are routed to selectDate,
 * selectTime, dismissDialog and done. Each clickable view is also kept in one of the view fields,
 * so unbind can detach its listener. unbind nulls the target's fields and these references, and
 * may run only once.
 */
package com.melsaria.chrisheria.view.widget;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.melsaria.chrisheria.R;

public class RescheduleWorkoutBottomSheetDialog_ViewBinding implements Unbinder {
  private RescheduleWorkoutBottomSheetDialog target;

  private View view2131231293;

  private View view2131231294;

  private View view2131230893;

  private View view2131230968;

  @UiThread
  public RescheduleWorkoutBottomSheetDialog_ViewBinding(RescheduleWorkoutBottomSheetDialog target,
      View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is missing from the layout or the view has another
    // type. The quoted text names the field in that error.
    target.mSelectDate = Utils.findRequiredViewAsType(source, R.id.select_date, "field 'mSelectDate'", TextView.class);
    target.mSelectTime = Utils.findRequiredViewAsType(source, R.id.select_time, "field 'mSelectTime'", TextView.class);
    // One lookup serves both the field and the click handler. The same view is cast for the field
    // and kept for unbind.
    view = Utils.findRequiredView(source, R.id.picker_date, "field 'mPickerDate' and method 'selectDate'");
    target.mPickerDate = Utils.castView(view, R.id.picker_date, "field 'mPickerDate'", RelativeLayout.class);
    view2131231293 = view;
    // DebouncingOnClickListener ignores repeat clicks arriving in quick succession, so a fast
    // double tap normally reaches the handler once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.selectDate();
      }
    });
    view = Utils.findRequiredView(source, R.id.picker_time, "field 'mPickerTime' and method 'selectTime'");
    target.mPickerTime = Utils.castView(view, R.id.picker_time, "field 'mPickerTime'", RelativeLayout.class);
    view2131231294 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.selectTime();
      }
    });
    view = Utils.findRequiredView(source, R.id.cancel, "field 'mCancel' and method 'dismissDialog'");
    target.mCancel = Utils.castView(view, R.id.cancel, "field 'mCancel'", TextView.class);
    view2131230893 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.dismissDialog();
      }
    });
    view = Utils.findRequiredView(source, R.id.done, "field 'mDone' and method 'done'");
    target.mDone = Utils.castView(view, R.id.done, "field 'mDone'", TextView.class);
    view2131230968 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.done();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    RescheduleWorkoutBottomSheetDialog target = this.target;
    // A second call throws, because the first already cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mSelectDate = null;
    target.mSelectTime = null;
    target.mPickerDate = null;
    target.mPickerTime = null;
    target.mCancel = null;
    target.mDone = null;

    // The anonymous listeners hold target. Removing them stops taps from calling into the fragment
    // after unbinding.
    view2131231293.setOnClickListener(null);
    view2131231293 = null;
    view2131231294.setOnClickListener(null);
    view2131231294 = null;
    view2131230893.setOnClickListener(null);
    view2131230893 = null;
    view2131230968.setOnClickListener(null);
    view2131230968 = null;
  }
}
