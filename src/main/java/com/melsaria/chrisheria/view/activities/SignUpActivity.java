/*
 * Lets a user sign up with an email and password. onSignUpClicked checks the fields locally, shows
 * a progress view on the button and asks the injected SignUpPresenter to create the account. The
 * presenter answers through the SignUpView callbacks. On success, the Firebase user is copied into
 * a User stored in AppPreferences and the user goes to onboarding or the workout tabs; on failure,
 * the progress view is hidden and the error message is shown.
 */
package com.melsaria.chrisheria.view.activities;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.design.widget.TextInputEditText;
import android.support.design.widget.TextInputLayout;
import android.util.Patterns;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.firebase.auth.FirebaseUser;
import com.melsaria.chrisheria.R;
import com.melsaria.chrisheria.model.User;
import com.melsaria.chrisheria.mvp.presenter.BasePresenter;
import com.melsaria.chrisheria.mvp.presenter.SignUpPresenter;
import com.melsaria.chrisheria.mvp.view.SignUpView;
import com.melsaria.chrisheria.util.AnalyticsUtils;
import com.melsaria.chrisheria.util.AppPreferences;
import com.melsaria.chrisheria.util.FirebaseUtils;
import com.melsaria.chrisheria.util.HeriaApp;

import javax.inject.Inject;

public class SignUpActivity extends BasePresenterActivity implements SignUpView {

    private static final String TAG = "SignUpActivity";

    private AppPreferences appPreferences;

    @BindView(R.id.as_til_email) TextInputLayout mEmailTIL;
    @BindView(R.id.as_tiet_email) TextInputEditText mEmailTIET;

    @BindView(R.id.as_til_password) TextInputLayout mPasswordTIL;
    @BindView(R.id.as_tiet_password) TextInputEditText mPasswordTIET;

    @BindView(R.id.as_tiet_confirm_password) TextInputEditText mConfirmPasswordTIET;

    @BindView(R.id.as_iv_quit_icon) ImageView mQuitIconIV;

    @BindView(R.id.as_btn_signup_email) Button mEmailSignUpBtn;

    /**
     * Set by the app component in injectAppComponent, not created here.
     */
    @Inject SignUpPresenter mPresenter;

    @Override protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initUI();
    }

    private void initUI() {
        setContentView(R.layout.activity_signup);
        ButterKnife.bind(this);

        appPreferences = new AppPreferences(this);
        // Stored preferences are removed every time this screen is created, before a new user is
        // saved.
        appPreferences.removePreferences();
    }

    @OnClick(R.id.as_iv_quit_icon) public void onCloseClicked() {
        onBackPressed();
    }

    @OnClick(R.id.as_btn_signup_email) public void onSignUpClicked() {
        String email = mEmailTIET.getText().toString();
        String password = mPasswordTIET.getText().toString();
        String confirmPassword = mConfirmPasswordTIET.getText().toString();

        // Stops at the first failed check; validate has already shown a toast for it.
        boolean isValid = validate(email, password, confirmPassword);
        if (!isValid)
            return;

        showProgressView(mEmailSignUpBtn);
        requestCreateUser(email, password);
    }

    /**
     * Checks in this order: email present and matching the platform email pattern, password at
     * least 6 characters, confirmation identical. For example, "abcde" fails the length check even
     * when both password fields match.
     */
    public boolean validate(String email, String password, String confirmPassword) {
        if (email.isEmpty() || !Patterns.EMAIL_ADDRESS.matcher(email).matches()) {
            Toast.makeText(this, R.string.err_invalid_email_address, Toast.LENGTH_SHORT).show();
            return false;
        }
        if (password.isEmpty() || password.length() < 6) {
            Toast.makeText(this, R.string.err_invalid_password, Toast.LENGTH_SHORT).show();
            return false;
        }
        if (!confirmPassword.equals(password)) {
            Toast.makeText(this, R.string.err_passwords_dont_match, Toast.LENGTH_SHORT).show();
            return false;
        }
        return true;
    }

    /**
     * The presenter is called only when Google Play services are available.
     */
    public void requestCreateUser(String email, String password) {
        if (FirebaseUtils.isGooglePlayServicesAvailable(this))
            mPresenter.createUser(email, password);
    }

    @Override public void onBackPressed() {
        super.onBackPressed();
        // Slides this screen out downward while the screen beneath stays still.
        overridePendingTransition(R.anim.still, R.anim.slide_out_down);
    }

    @Override protected BasePresenter getPresenter() {
        return mPresenter;
    }

    @Override protected void injectAppComponent() {
        HeriaApp.getAppComponent().inject(this);
    }

    /**
     * The stored User copies the uid, display name and email from the Firebase user and sets a
     * fixed API version.
     */
    @Override public void onCreatedUserSuccesful(@NonNull FirebaseUser user) {
        
        AnalyticsUtils.trackSignUpStatus("Success", null);
        
        User appUser = new User();
        appUser.setApiVersion("1.0.1");
        appUser.setUid(user.getUid());
        appUser.setName(user.getDisplayName());
        appUser.setEmail(user.getEmail());
        appPreferences.setUser(appUser);

        // The first launch goes to onboarding and clears the first-time flag, so later sign-ups go
        // straight to the tabs.
        if (getPreferences().getFirstTime()) {
            goToActivity(this, OnBoardingActivity.class);
            getPreferences().setFirstTime(false);
        } else {
            goToActivity(this, TabsWorkoutActivity.class);
        }
 

        // Finishing removes sign-up from the back stack.
        finish();
    }

    @Override public void onFailedCreatingUser(@NonNull Throwable error) {
        
        AnalyticsUtils.trackSignUpStatus("Failure", error.getMessage());
        
        hideProgressView(mEmailSignUpBtn);
        Toast.makeText(this, error.getMessage(), Toast.LENGTH_SHORT).show();
    }
}
