/*
 * ButterKnife binding for CollectionFragment, created by ButterKnife.bind in onViewCreated. The
 * constructor looks up each of the five bound views by id and assigns it to its field, and sends
 * clicks on the see-all header to onSeeAllPublicWorkoutsClicked. unbind undoes this once and
 * clears the fields so the fragment stops holding views.
 */
package com.melsaria.chrisheria.view.fragments;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.melsaria.chrisheria.R;

public class CollectionFragment_ViewBinding implements Unbinder {
  private CollectionFragment target;

  /**
   * Kept so unbind can remove the click listener it set.
   */
  private View view2131231019;

  @UiThread
  public CollectionFragment_ViewBinding(final CollectionFragment target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is missing or the view has another type, naming the
    // field in the message.
    target.mCollectionsRV = Utils.findRequiredViewAsType(source, R.id.list, "field 'mCollectionsRV'", RecyclerView.class);
    target.linearLayoutNoContent = Utils.findRequiredViewAsType(source, R.id.no_content, "field 'linearLayoutNoContent'", LinearLayout.class);
    target.mPublicWorkoutsRV = Utils.findRequiredViewAsType(source, R.id.fc_rv_public_workouts, "field 'mPublicWorkoutsRV'", RecyclerView.class);
    target.mRoot = Utils.findRequiredViewAsType(source, R.id.fc_rl_root, "field 'mRoot'", RelativeLayout.class);
    target.mNoContent = Utils.findRequiredViewAsType(source, R.id.nc_tv_no_content, "field 'mNoContent'", TextView.class);
    view = Utils.findRequiredView(source, R.id.fc_tv_see_all_public_workouts, "method 'onSeeAllPublicWorkoutsClicked'");
    view2131231019 = view;
    // DebouncingOnClickListener filters rapid repeated clicks, so a double tap does not open the
    // public workouts screen twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onSeeAllPublicWorkoutsClicked();
      }
    });
  }

  /**
   * A second call throws because target is nulled on the first.
   */
  @Override
  @CallSuper
  public void unbind() {
    CollectionFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mCollectionsRV = null;
    target.linearLayoutNoContent = null;
    target.mPublicWorkoutsRV = null;
    target.mRoot = null;
    target.mNoContent = null;

    view2131231019.setOnClickListener(null);
    view2131231019 = null;
  }
}
