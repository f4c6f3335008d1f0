package com.melsaria.chrisheria.view.activities;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.support.v4.content.ContextCompat;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.melsaria.chrisheria.R;
import com.melsaria.chrisheria.util.AppPreferences;

/**
 * Common base of the app's screens. Besides preferences and navigation helpers it drives the shared
 * toolbar (res/layout/layout_toolbar.xml): its views are looked up by id in the current layout, and
 * a view that the layout does not contain is skipped, so screens with their own top bar can call
 * these methods safely.
 */
public abstract class BaseActivity extends VideoPlayingActivity {

  /**
   * A fresh wrapper over the default shared preferences; it reads the stored values on every call,
   * so it never returns a stale user.
   */
  protected AppPreferences getPreferences() {
    return new AppPreferences(this);
  }

  /**
   * Starts the given screen on top of this one.
   */
  public void goToActivity(Context context, Class<?> activityClass) {
    startActivity(new Intent(context, activityClass));
  }

  /**
   * Lets the toolbar's back arrow go back: a tap pops the fragment back stack, or closes the screen
   * when the stack is empty (onBackPressed). Screens with their own back handling override this and
   * bind it to their back view with @OnClick.
   */
  public void goBack() {
    View back = findViewById(R.id.toolbar_back);
    if (back != null) {
      back.setOnClickListener(new View.OnClickListener() {
        @Override
        public void onClick(View v) {
          onBackPressed();
        }
      });
    }
  }

  /**
   * Draws the layout behind a transparent status bar. The shared toolbar fits the system window, so
   * its content stays below the status bar while its background fills it.
   */
  public void makeStatusBarTransparent() {
    View decorView = getWindow().getDecorView();
    decorView.setSystemUiVisibility(decorView.getSystemUiVisibility()
        | View.SYSTEM_UI_FLAG_LAYOUT_STABLE | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN);
    getWindow().setStatusBarColor(Color.TRANSPARENT);
  }

  /** Black toolbar background with the (white) title and icons of the shared toolbar. */
  public void makeToolbarBlack() {
    setToolbarBackgroundColor(ContextCompat.getColor(this, R.color.colorBlack));
  }

  /** The app's red toolbar background, as on the home tabs. */
  public void makeToolbarRed() {
    setToolbarBackgroundColor(ContextCompat.getColor(this, R.color.tomatoRed));
  }

  /** Lets the screen's header (e.g. a picture) show through the toolbar. */
  public void setToolbarBackgroundTransparent() {
    setToolbarBackgroundColor(Color.TRANSPARENT);
  }

  private void setToolbarBackgroundColor(int color) {
    View toolbar = findViewById(R.id.toolbar);
    if (toolbar != null) {
      toolbar.setBackgroundColor(color);
    }
  }

  public void showToolbar() {
    showActivityToolbar(true);
  }

  /**
   * Shows or removes the whole shared toolbar; a fragment with its own header (e.g. the membership
   * tab) hides it, and the other tabs show it again.
   */
  public void showActivityToolbar(boolean show) {
    setVisible(R.id.toolbar, show);
  }

  public void changeTitle(String title) {
    TextView titleView = findViewById(R.id.toolbar_title);
    if (titleView != null) {
      titleView.setText(title);
    }
  }

  public void showBack() {
    setVisible(R.id.toolbar_back, true);
  }

  public void hideBack() {
    setVisible(R.id.toolbar_back, false);
  }

  public void setBackIcon(Drawable icon) {
    ImageView back = findViewById(R.id.toolbar_back);
    if (back != null) {
      back.setImageDrawable(icon);
    }
  }

  /** Hides the profile picture together with the pro label that belongs to it. */
  public void hideProfileImage() {
    setVisible(R.id.toolbar_profile_pic, false);
    setVisible(R.id.toolbar_pro_label, false);
  }

  public void hideOptionText() {
    setVisible(R.id.toolbar_option_text, false);
  }

  private void setVisible(int viewId, boolean visible) {
    View view = findViewById(viewId);
    if (view != null) {
      view.setVisibility(visible ? View.VISIBLE : View.GONE);
    }
  }

  /**
   * Shows the current step of the workout generator questionnaire in the step counter found in
   * the given root view (R.id.qs_tv_number_step); a root without one is left as it is.
   */
  public void setNumberStep(View root, String step) {
    TextView stepView = root.findViewById(R.id.qs_tv_number_step);
    if (stepView != null) {
      stepView.setText(step);
    }
  }

  /**
   * Swaps the given view (usually the button that started a request) for the screen's progress bar
   * (R.id.progress_bar) while the request runs; the view keeps its place, so the layout does not
   * jump. In a layout without that progress bar the view stays, disabled, so it cannot be tapped
   * twice.
   */
  public void showProgressView(View view) {
    View progress = findViewById(R.id.progress_bar);
    if (progress != null) {
      view.setVisibility(View.INVISIBLE);
      progress.setVisibility(View.VISIBLE);
    } else {
      view.setEnabled(false);
    }
  }

  /**
   * Undoes showProgressView: hides the progress bar and brings the view back, enabled, so the user
   * can retry.
   */
  public void hideProgressView(View view) {
    setVisible(R.id.progress_bar, false);
    view.setVisibility(View.VISIBLE);
    view.setEnabled(true);
  }
}
