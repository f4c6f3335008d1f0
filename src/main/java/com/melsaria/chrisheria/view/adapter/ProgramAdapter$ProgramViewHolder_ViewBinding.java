/*
 * Connects a ProgramAdapter.ProgramViewHolder to three views inside an item_program row and later
 * releases them. The constructor looks up each view by id in the source view and stores it in the
 * holder's field. unbind clears the same fields and can succeed only once.
 */
package com.melsaria.chrisheria.view.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.melsaria.chrisheria.R;

public class ProgramAdapter$ProgramViewHolder_ViewBinding implements Unbinder {
  private ProgramAdapter.ProgramViewHolder target;

  @UiThread
  public ProgramAdapter$ProgramViewHolder_ViewBinding(ProgramAdapter.ProgramViewHolder target,
      View source) {
    this.target = target;

    // findRequiredViewAsType fails when the id is missing or the view is not of the requested
    // class, and the quoted text names the field in that error.
    target.mRootLL = Utils.findRequiredViewAsType(source, R.id.ip_ll_root, "field 'mRootLL'", RelativeLayout.class);
    target.mProgramNameTV = Utils.findRequiredViewAsType(source, R.id.ip_tv_program_name, "field 'mProgramNameTV'", TextView.class);
    target.mMoreIV = Utils.findRequiredViewAsType(source, R.id.ip_iv_more, "field 'mMoreIV'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ProgramAdapter.ProgramViewHolder target = this.target;
    // The target is dropped on the first unbind, so any later call throws instead of repeating the
    // work.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRootLL = null;
    target.mProgramNameTV = null;
    target.mMoreIV = null;
  }
}
