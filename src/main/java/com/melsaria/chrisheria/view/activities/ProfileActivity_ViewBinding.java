/*
 * Connects ProfileActivity's view fields and click handlers to the views inside a given root view,
 * and undoes that connection on unbind. The constructor looks up each required view by resource
 * id, casts it to the field's type and stores it on the target. Views that also take clicks are
 * kept in this class's own view fields and given a DebouncingOnClickListener that forwards to a
 * method of the target. unbind may run once, after the constructor: it nulls the target's fields
 * and detaches every stored listener, and a second call throws.
 */
package com.melsaria.chrisheria.view.activities;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.melsaria.chrisheria.R;

import de.hdodenhof.circleimageview.CircleImageView;

public class ProfileActivity_ViewBinding implements Unbinder {
  /**
   * Activity whose fields get filled; unbind sets this to null, which is how a repeated unbind is
   * detected.
   */
  private ProfileActivity target;

  /**
   * Each view field below holds a clickable view so unbind can remove its listener; each is set in
   * the constructor and cleared in unbind.
   */
  private View view2131296764;

  private View view2131296898;

  private View view2131296897;

  private View view2131296873;

  private View view2131296871;

  private View view2131296893;

  private View view2131296902;

  @UiThread
  public ProfileActivity_ViewBinding(ProfileActivity target) {
    // Uses the window's decor view as the root, so every id is searched across the activity's
    // whole layout.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ProfileActivity_ViewBinding(final ProfileActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType fails instead of returning null when the id is absent or the view has
    // another class; the quoted text names the field in that failure message.
    target.mLoadingPB = Utils.findRequiredViewAsType(source, R.id.ap_progress_bar, "field 'mLoadingPB'", ProgressBar.class);
    target.mUserProfilePic = Utils.findRequiredViewAsType(source, R.id.ap_user_profile_pic, "field 'mUserProfilePic'", CircleImageView.class);
    target.mUserNameTitle = Utils.findRequiredViewAsType(source, R.id.ap_tv_user_name, "field 'mUserNameTitle'", TextView.class);
    target.mUserName = Utils.findRequiredViewAsType(source, R.id.ap_et_user_name, "field 'mUserName'", EditText.class);
    target.mEmailAddress = Utils.findRequiredViewAsType(source, R.id.ap_et_email_address, "field 'mEmailAddress'", EditText.class);
    target.mLocation = Utils.findRequiredViewAsType(source, R.id.ap_et_location, "field 'mLocation'", EditText.class);
    target.mHeaderImage = Utils.findRequiredViewAsType(source, R.id.ap_iv_header_image, "field 'mHeaderImage'", ImageView.class);
    // The go-pro layout is both a field and a click target, so it is looked up once as a plain
    // View, then cast for the field and kept for listener removal.
    view = Utils.findRequiredView(source, R.id.ap_go_pro_layout, "field 'goProLayout' and method 'onUpgradeToProClicked'");
    target.goProLayout = Utils.castView(view, R.id.ap_go_pro_layout, "field 'goProLayout'", RelativeLayout.class);
    view2131296902 = view;
    // The debouncing listener drops a click that arrives right after an accepted one, so a fast
    // double tap calls onUpgradeToProClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onUpgradeToProClicked();
      }
    });
    target.proLabel = Utils.findRequiredViewAsType(source, R.id.ap_iv_user_pro_label, "field 'proLabel'", ImageView.class);
    target.goProBackgroundImage = Utils.findRequiredViewAsType(source, R.id.ap_iv_bg_image, "field 'goProBackgroundImage'", ImageView.class);
    target.mAppVersion = Utils.findRequiredViewAsType(source, R.id.ap_tv_app_version, "field 'mAppVersion'", TextView.class);
    // From here on the views carry only a handler: the target gets no field for them, just the
    // forwarding listener.
    view = Utils.findRequiredView(source, R.id.ap_layout_logout_me, "method 'logOut'");
    view2131296764 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.logOut();
      }
    });
    view = Utils.findRequiredView(source, R.id.ap_iv_close_btn, "method 'quitActivity'");
    view2131296898 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.quitActivity();
      }
    });
    view = Utils.findRequiredView(source, R.id.ap_iv_save_changes, "method 'saveUserChanges'");
    view2131296897 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.saveUserChanges();
      }
    });
    view = Utils.findRequiredView(source, R.id.ap_iv_edit_image, "method 'changePhoto'");
    view2131296873 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.changePhoto();
      }
    });
    view = Utils.findRequiredView(source, R.id.ap_change_password_btn, "method 'changePassword'");
    view2131296871 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.changePassword();
      }
    });
    view = Utils.findRequiredView(source, R.id.ap_layout_privacy_policy, "method 'onPrivacyPolicyClicked'");
    view2131296893 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onPrivacyPolicyClicked();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    ProfileActivity target = this.target;
    // The target is nulled right after this check, so a repeated call finds null and throws
    // instead of clearing the bindings twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Drops the activity's references to the bound views so they are not used after unbinding.
    target.mLoadingPB = null;
    target.mUserProfilePic = null;
    target.mUserNameTitle = null;
    target.mUserName = null;
    target.mEmailAddress = null;
    target.mLocation = null;
    target.mHeaderImage = null;
    target.goProLayout = null;
    target.proLabel = null;
    target.goProBackgroundImage = null;
    target.mAppVersion = null;

    // Each listener is removed before its view reference is dropped, so these views no longer call
    // back into the activity.
    view2131296764.setOnClickListener(null);
    view2131296764 = null;
    view2131296898.setOnClickListener(null);
    view2131296898 = null;
    view2131296897.setOnClickListener(null);
    view2131296897 = null;
    view2131296873.setOnClickListener(null);
    view2131296873 = null;
    view2131296871.setOnClickListener(null);
    view2131296871 = null;
    view2131296893.setOnClickListener(null);
    view2131296893 = null;
    view2131296902.setOnClickListener(null);
    view2131296902 = null;
  }
}
