/*
 * Wires a WorkoutTypeViewHolder to its row view. The constructor looks up the required CheckBox
 * with id iwt_checkbox in the given view and stores it in the holder. unbind() releases that
 * reference along with the held target.
 */
package com.melsaria.chrisheria.view.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.CheckBox;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.melsaria.chrisheria.R;

public class WorkoutTypeAdapter$WorkoutTypeViewHolder_ViewBinding implements Unbinder {
  private WorkoutTypeAdapter.WorkoutTypeViewHolder target;

  @UiThread
  public WorkoutTypeAdapter$WorkoutTypeViewHolder_ViewBinding(
      WorkoutTypeAdapter.WorkoutTypeViewHolder target, View source) {
    this.target = target;

    target.checkBox = Utils.findRequiredViewAsType(source, R.id.iwt_checkbox, "field 'checkBox'", CheckBox.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    WorkoutTypeAdapter.WorkoutTypeViewHolder target = this.target;
    // Since target is nulled right after this check, calling unbind a second time throws
    // IllegalStateException.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.checkBox = null;
  }
}
