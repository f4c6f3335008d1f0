/*
 * Connects MuscleGroupsFragment to its layout. The constructor finds each required view by id in
 * the source view, casts it and stores it on the fragment's fields. It also attaches debouncing
 * click listeners that call onBackwardClicked, onForwardClicked and onSeeWorkoutsClicked. unbind
 * undoes all of this, and the three View fields exist only so that it can detach those listeners.
 */
package com.melsaria.chrisheria.view.fragments;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import co.ceryle.segmentedbutton.SegmentedButtonGroup;

import com.github.mikephil.charting.charts.HorizontalBarChart;
import com.melsaria.chrisheria.R;

public class MuscleGroupsFragment_ViewBinding implements Unbinder {
  private MuscleGroupsFragment target;

  private View view2131231025;

  private View view2131231036;

  private View view2131231035;

  @UiThread
  public MuscleGroupsFragment_ViewBinding(final MuscleGroupsFragment target, View source) {
    this.target = target;

    View view;
    target.mHorizontalBarChart = Utils.findRequiredViewAsType(source, R.id.fmg_horizontal_bar_chart, "field 'mHorizontalBarChart'", HorizontalBarChart.class);
    target.mSelectorSBG = Utils.findRequiredViewAsType(source, R.id.fmg_sbg_selector, "field 'mSelectorSBG'", SegmentedButtonGroup.class);
    // One lookup serves both the caret field and its click listener, so the description names both
    // for the failure message.
    view = Utils.findRequiredView(source, R.id.fmg_iv_left_caret, "field 'mLeftCaretIV' and method 'onBackwardClicked'");
    target.mLeftCaretIV = Utils.castView(view, R.id.fmg_iv_left_caret, "field 'mLeftCaretIV'", ImageView.class);
    view2131231035 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onBackwardClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.fmg_iv_right_caret, "field 'mRightCaretIV' and method 'onForwardClicked'");
    target.mRightCaretIV = Utils.castView(view, R.id.fmg_iv_right_caret, "field 'mRightCaretIV'", ImageView.class);
    view2131231036 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onForwardClicked();
      }
    });
    target.mTimeInterval = Utils.findRequiredViewAsType(source, R.id.fmg_tv_interval, "field 'mTimeInterval'", TextView.class);
    target.mNoContentRootRL = Utils.findRequiredViewAsType(source, R.id.fmg_rl_no_content, "field 'mNoContentRootRL'", RelativeLayout.class);
    // The see-workouts button gets no fragment field; it is kept here only so unbind can remove
    // its listener.
    view = Utils.findRequiredView(source, R.id.fgm_btn_see_workouts, "method 'onSeeWorkoutsClicked'");
    view2131231025 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onSeeWorkoutsClicked();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    MuscleGroupsFragment target = this.target;
    // Unbinding twice throws, because target is set to null on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mHorizontalBarChart = null;
    target.mSelectorSBG = null;
    target.mLeftCaretIV = null;
    target.mRightCaretIV = null;
    target.mTimeInterval = null;
    target.mNoContentRootRL = null;

    // Listeners are cleared so the views stop calling into the fragment after unbinding.
    view2131231036.setOnClickListener(null);
    view2131231036 = null;
    view2131231035.setOnClickListener(null);
    view2131231035 = null;
    view2131231025.setOnClickListener(null);
    view2131231025 = null;
  }
}
