/*
 * Assigns the slide fragment's title and text views from the root view and clears them in unbind.
 * If either id is missing, the constructor throws. unbind may run only once; a second call throws
 * because target is already null.
 */
package com.melsaria.chrisheria.view.fragments;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.melsaria.chrisheria.R;

public class WelcomeSlideFragment_ViewBinding implements Unbinder {
  private WelcomeSlideFragment target;

  @UiThread
  public WelcomeSlideFragment_ViewBinding(WelcomeSlideFragment target, View source) {
    this.target = target;

    target.mTitleTV = Utils.findRequiredViewAsType(source, R.id.fws_tv_title, "field 'mTitleTV'", TextView.class);
    target.mTextTV = Utils.findRequiredViewAsType(source, R.id.fws_tv_text, "field 'mTextTV'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    WelcomeSlideFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing these fields lets the old view hierarchy be released while the retained fragment
    // lives on.
    target.mTitleTV = null;
    target.mTextTV = null;
  }
}
