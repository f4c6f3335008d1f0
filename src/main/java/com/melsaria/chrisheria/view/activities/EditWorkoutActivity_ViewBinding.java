/*
 * Binds the edit-workout screen: five display views (name field, progress bar, two text views and
 * a recycler view) are looked up by id onto an EditWorkoutActivity. Three views get click
 * handlers, for going back, refreshing exercises and saving. The constructor fills the target's
 * fields and keeps the clickable views. unbind reverses both steps and may run only once.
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

public class EditWorkoutActivity_ViewBinding implements Unbinder {
  private EditWorkoutActivity target;

  private View backButtonView;
  private View refreshGeneratorView;
  private View saveButtonView;

  @UiThread
  public EditWorkoutActivity_ViewBinding(EditWorkoutActivity target) {
    // The decor view serves as the lookup root, so the ids may sit anywhere in the activity
    // window.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public EditWorkoutActivity_ViewBinding(final EditWorkoutActivity target, View source) {
    this.target = target;

    View view;
    // Each lookup throws during construction if its id is missing or the view has the wrong class.
    // A layout that drops one of these ids therefore fails when the screen is created, not on
    // first use.
    target.mEditName = Utils.findRequiredViewAsType(source, R.id.name_workout, "field 'mEditName'", EditText.class);
    target.progressBar = Utils.findRequiredViewAsType(source, R.id.progress_bar, "field 'progressBar'", ProgressBar.class);
    target.textViewSetSets = Utils.findRequiredViewAsType(source, R.id.set_sets, "field 'textViewSetSets'", TextView.class);
    target.textViewNoContent = Utils.findRequiredViewAsType(source, R.id.no_content, "field 'textViewNoContent'", TextView.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.toolbar_back, "field 'mBackButton' and method 'goBack'");
    target.mBackButton = Utils.castView(view, R.id.toolbar_back, "field 'mBackButton'", ImageView.class);
    backButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.goBack();
      }
    });
    view = Utils.findRequiredView(source, R.id.toolbar_iv_refresh_generator, "field 'mRefreshGenerator' and method 'refreshExercises'");
    // castView only checks the class of the view already found, so one lookup serves both the
    // field and the click handler.
    target.mRefreshGenerator = Utils.castView(view, R.id.toolbar_iv_refresh_generator, "field 'mRefreshGenerator'", ImageView.class);
    refreshGeneratorView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.refreshExercises();
      }
    });
    // The save button gets a listener but no field, so saveButtonView is the only handle for
    // clearing it.
    view = Utils.findRequiredView(source, R.id.save_button, "method 'onSaveButtonClicked'");
    saveButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onSaveButtonClicked();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    EditWorkoutActivity target = this.target;
    // Nulling target first makes a repeated unbind throw rather than run the teardown twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mEditName = null;
    target.progressBar = null;
    target.textViewSetSets = null;
    target.textViewNoContent = null;
    target.recyclerView = null;
    target.mBackButton = null;
    target.mRefreshGenerator = null;

    // The kept references are used here because the target's own fields were nulled just above.
    backButtonView.setOnClickListener(null);
    backButtonView = null;
    refreshGeneratorView.setOnClickListener(null);
    refreshGeneratorView = null;
    saveButtonView.setOnClickListener(null);
    saveButtonView = null;
  }
}
