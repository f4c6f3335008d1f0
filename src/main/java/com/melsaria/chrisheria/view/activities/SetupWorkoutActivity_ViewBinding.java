/*
 * Connects SetupWorkoutActivity's annotated fields to views found by id in a source view, and
 * sends clicks on the quit icon and Next button to quitSetup and onNextClicked. The two clickable
 * views are kept in fields so unbind can detach their listeners. unbind clears every field it set,
 * and the activity must not use those fields afterwards.
 */
package com.melsaria.chrisheria.view.activities;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.melsaria.chrisheria.R;

public class SetupWorkoutActivity_ViewBinding implements Unbinder {
  private SetupWorkoutActivity target;

  private View view2131231304;

  private View view2131230890;

  @UiThread
  public SetupWorkoutActivity_ViewBinding(SetupWorkoutActivity target) {
    // With no explicit source, views are looked up in the window's decor view, so the content view
    // must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SetupWorkoutActivity_ViewBinding(final SetupWorkoutActivity target, View source) {
    this.target = target;

    View view;
    // Each lookup throws, naming the field, if the id is missing or the view has a different type.
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.asw_recyclerview, "field 'mRecyclerView'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.qs_iv_quit_setup, "field 'quitIcon' and method 'quitSetup'");
    target.quitIcon = Utils.castView(view, R.id.qs_iv_quit_setup, "field 'quitIcon'", ImageView.class);
    view2131231304 = view;
    // DebouncingOnClickListener ignores clicks that arrive in quick succession, so a double tap
    // does not run the handler twice at once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.quitSetup();
      }
    });
    target.linearLayout = Utils.findRequiredViewAsType(source, R.id.linear_question, "field 'linearLayout'", LinearLayout.class);
    target.textOpt1 = Utils.findRequiredViewAsType(source, R.id.text_opt1, "field 'textOpt1'", TextView.class);
    target.titleQuestion = Utils.findRequiredViewAsType(source, R.id.title_question, "field 'titleQuestion'", TextView.class);
    view = Utils.findRequiredView(source, R.id.button_next, "field 'buttonNext' and method 'onNextClicked'");
    target.buttonNext = Utils.castView(view, R.id.button_next, "field 'buttonNext'", TextView.class);
    view2131230890 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onNextClicked();
      }
    });
    target.mRadioGroup = Utils.findRequiredViewAsType(source, R.id.asw_radio_group, "field 'mRadioGroup'", RadioGroup.class);
    target.mHorizontalProgressBar = Utils.findRequiredViewAsType(source, R.id.qs_horizontal_progress_bar, "field 'mHorizontalProgressBar'", ProgressBar.class);
    target.mChooseOptions = Utils.findRequiredViewAsType(source, R.id.choose_text, "field 'mChooseOptions'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SetupWorkoutActivity target = this.target;
    // Calling unbind a second time throws instead of silently succeeding.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRecyclerView = null;
    target.quitIcon = null;
    target.linearLayout = null;
    target.textOpt1 = null;
    target.titleQuestion = null;
    target.buttonNext = null;
    target.mRadioGroup = null;
    target.mHorizontalProgressBar = null;
    target.mChooseOptions = null;

    // Removing the listeners stops the views from holding the activity through the anonymous click
    // handlers.
    view2131231304.setOnClickListener(null);
    view2131231304 = null;
    view2131230890.setOnClickListener(null);
    view2131230890 = null;
  }
}
