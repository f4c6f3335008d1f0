/*
 * Looks up the schedule dialog's six view fields by id in its inflated layout and clears them
 * again in unbind. It attaches no click listeners, because the dialog wires its own in
 * setOnClickListeners. Each lookup throws if the id is missing or the view has a different type.
 * unbind may run only once.
 */
package com.melsaria.chrisheria.view.widget;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.melsaria.chrisheria.R;

public class ScheduleWorkoutBottomSheetDialog_ViewBinding implements Unbinder {
  private ScheduleWorkoutBottomSheetDialog target;

  @UiThread
  public ScheduleWorkoutBottomSheetDialog_ViewBinding(
      ScheduleWorkoutBottomSheetDialog target, View source) {
    this.target = target;

    target.mSelectDate = Utils.findRequiredViewAsType(source, R.id.select_date, "field 'mSelectDate'", TextView.class);
    target.mSelectTime = Utils.findRequiredViewAsType(source, R.id.select_time, "field 'mSelectTime'", TextView.class);
    target.mPickerDate = Utils.findRequiredViewAsType(source, R.id.picker_date, "field 'mPickerDate'", RelativeLayout.class);
    target.mPickerTime = Utils.findRequiredViewAsType(source, R.id.picker_time, "field 'mPickerTime'", RelativeLayout.class);
    target.mCancel = Utils.findRequiredViewAsType(source, R.id.cancel, "field 'mCancel'", TextView.class);
    target.mDone = Utils.findRequiredViewAsType(source, R.id.done, "field 'mDone'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ScheduleWorkoutBottomSheetDialog target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first makes any later unbind call fail at the check above.
    this.target = null;

    target.mSelectDate = null;
    target.mSelectTime = null;
    target.mPickerDate = null;
    target.mPickerTime = null;
    target.mCancel = null;
    target.mDone = null;
  }
}
