package com.melsaria.chrisheria.view.activities;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.design.widget.TextInputEditText;
import android.util.Patterns;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.android.gms.tasks.OnFailureListener;
import com.google.android.gms.tasks.OnSuccessListener;
import com.google.firebase.auth.FirebaseAuth;
import com.melsaria.chrisheria.R;

/**
 * Sends a password reset email to the address the user types. Opened from the login screen, which
 * slides it in from below; closing it slides it back down.
 */
public class ResetPasswordActivity extends BaseActivity {

  @BindView(R.id.arp_tiet_email)
  TextInputEditText mEmail;
  @BindView(R.id.progress_bar)
  ProgressBar progressBar;

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.activity_reset_password);
    ButterKnife.bind(this);
  }

  @OnClick(R.id.arp_iv_quit_icon)
  public void finishActivity() {
    onBackPressed();
  }

  /**
   * Checks the address the same way sign-up does, then asks Firebase Auth to send the reset email.
   */
  @OnClick(R.id.arp_btn_reset_password)
  public void resetPassword() {
    final String email = mEmail.getText().toString();
    if (email.isEmpty() || !Patterns.EMAIL_ADDRESS.matcher(email).matches()) {
      Toast.makeText(this, R.string.err_invalid_email_address, Toast.LENGTH_SHORT).show();
      return;
    }

    progressBar.setVisibility(View.VISIBLE);
    FirebaseAuth.getInstance()
        .sendPasswordResetEmail(email)
        .addOnSuccessListener(new OnSuccessListener<Void>() {
          @Override
          public void onSuccess(Void aVoid) {
            progressBar.setVisibility(View.GONE);
            Toast.makeText(ResetPasswordActivity.this,
                "We sent an email to " + email + " with a link to reset your password.",
                Toast.LENGTH_LONG).show();
            finishActivity();
          }
        })
        .addOnFailureListener(new OnFailureListener() {
          @Override
          public void onFailure(@NonNull Exception e) {
            // The user stays on the screen to correct the address or try again.
            progressBar.setVisibility(View.GONE);
            Toast.makeText(ResetPasswordActivity.this, e.getMessage(), Toast.LENGTH_LONG).show();
          }
        });
  }

  @Override
  public void onBackPressed() {
    super.onBackPressed();
    // Reverses the slide-in used by the login screen when it opened this one.
    overridePendingTransition(R.anim.still, R.anim.slide_out_down);
  }
}
