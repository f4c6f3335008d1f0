/*
 * Binds SearchActivity's progress bar, result list, search field, back button and title by id.
 * Back-button clicks go to goBack through a debouncing listener. The back view is both a field and
 * a click target, so it is found once, cast, stored on the activity and also kept here. unbind
 * nulls the five fields, detaches that listener, and throws if the binding was already cleared.
 */
package com.melsaria.chrisheria.view.activities;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.melsaria.chrisheria.R;

public class SearchActivity_ViewBinding implements Unbinder {
  private SearchActivity target;

  /**
   * Back button view, kept so unbind can remove its listener.
   */
  private View view2131231403;

  @UiThread
  public SearchActivity_ViewBinding(SearchActivity target) {
    // Uses the decor view, so the layout must be set first. SearchActivity binds in initUI, after
    // setContentView.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SearchActivity_ViewBinding(final SearchActivity target, View source) {
    this.target = target;

    View view;
    target.progressBar = Utils.findRequiredViewAsType(source, R.id.progress_bar, "field 'progressBar'", ProgressBar.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
    target.editTextSearch = Utils.findRequiredViewAsType(source, R.id.edit_search, "field 'editTextSearch'", EditText.class);
    // Found once as a plain View because it backs both the backButton field and the goBack
    // handler.
    view = Utils.findRequiredView(source, R.id.toolbar_back, "field 'backButton' and method 'goBack'");
    target.backButton = Utils.castView(view, R.id.toolbar_back, "field 'backButton'", ImageView.class);
    view2131231403 = view;
    // Repeat taps before the debounce resets call goBack only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.goBack();
      }
    });
    target.toolbarTitle = Utils.findRequiredViewAsType(source, R.id.toolbar_title, "field 'toolbarTitle'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SearchActivity target = this.target;
    // A second unbind finds target null and throws.
    if (target == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    this.target = null;

    target.progressBar = null;
    target.recyclerView = null;
    target.editTextSearch = null;
    target.backButton = null;
    target.toolbarTitle = null;

    // Detaching the listener drops the handler's reference to the activity.
    view2131231403.setOnClickListener(null);
    view2131231403 = null;
  }
}
