/*
 * ButterKnife binding for CollectionProgramFragment, created by ButterKnife.bind in onViewCreated.
 * The constructor finds the tab strip, pager, floating menu and its two buttons by id and assigns
 * them to the fragment's fields; unbind clears them once. Unlike the collections binding it sets
 * no click listeners, since this fragment wires its buttons itself in setupFAB.
 */
package com.melsaria.chrisheria.view.fragments;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.github.clans.fab.FloatingActionButton;
import com.github.clans.fab.FloatingActionMenu;
import com.melsaria.chrisheria.R;
import com.melsaria.chrisheria.util.TabUtil;

public class CollectionProgramFragment_ViewBinding implements Unbinder {
  private CollectionProgramFragment target;

  @UiThread
  public CollectionProgramFragment_ViewBinding(CollectionProgramFragment target, View source) {
    this.target = target;

    // Each lookup throws if the id is missing or the view has another type.
    target.mTabLayout = Utils.findRequiredViewAsType(source, R.id.fcp_tl_tabs, "field 'mTabLayout'", TabUtil.class);
    target.mViewPager = Utils.findRequiredViewAsType(source, R.id.fcp_viewpager, "field 'mViewPager'", ViewPager.class);
    target.mFabMenu = Utils.findRequiredViewAsType(source, R.id.fcp_fab_menu, "field 'mFabMenu'", FloatingActionMenu.class);
    target.mNewWorkoutFAB = Utils.findRequiredViewAsType(source, R.id.fcp_fab_new_workout, "field 'mNewWorkoutFAB'", FloatingActionButton.class);
    target.mNewProgramFAB = Utils.findRequiredViewAsType(source, R.id.fcp_fab_new_program, "field 'mNewProgramFAB'", FloatingActionButton.class);
  }

  /**
   * A second call throws because target is nulled on the first.
   */
  @Override
  @CallSuper
  public void unbind() {
    CollectionProgramFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTabLayout = null;
    target.mViewPager = null;
    target.mFabMenu = null;
    target.mNewWorkoutFAB = null;
    target.mNewProgramFAB = null;
  }
}
