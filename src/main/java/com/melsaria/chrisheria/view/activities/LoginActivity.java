/*
 * Signs a user in with email and password through an injected LoginPresenter. A click checks both
 * fields, shows progress, disables the button and passes the credentials to the presenter. On
 * failure the button is restored and an error toast appears. On success a User built from the
 * Firebase account is stored and user data is requested, and onGotUserInfo then routes to
 * onboarding or the workout tabs and closes this screen. The quit icon and the back key both leave
 * with a slide-down animation.
 */
package com.melsaria.chrisheria.view.activities;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.design.widget.TextInputEditText;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.android.gms.tasks.Task;
import com.google.firebase.auth.AuthResult;
import com.google.firebase.auth.FirebaseUser;
import com.melsaria.chrisheria.R;
import com.melsaria.chrisheria.model.User;
import com.melsaria.chrisheria.mvp.presenter.BasePresenter;
import com.melsaria.chrisheria.mvp.presenter.LoginPresenter;
import com.melsaria.chrisheria.mvp.view.LoginView;
import com.melsaria.chrisheria.util.AnalyticsUtils;
import com.melsaria.chrisheria.util.AppPreferences;
import com.melsaria.chrisheria.util.FirebaseUtils;
import com.melsaria.chrisheria.util.HeriaApp;

import javax.inject.Inject;

public class LoginActivity extends BasePresenterActivity implements LoginView {

    @Inject
    LoginPresenter mPresenter;

    @BindView(R.id.al_tiet_email)
    TextInputEditText mEmailTIET;
    @BindView(R.id.al_tiet_password)
    TextInputEditText mPasswordTIET;
    @BindView(R.id.al_iv_quit_icon)
    ImageView mQuitIconIV;
    @BindView(R.id.al_btn_login)
    Button mLoginBtn;
    private AppPreferences appPreferences;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initUI();
    }

    private void initUI() {
        setContentView(R.layout.activity_login);
        ButterKnife.bind(this);

        // removePreferences runs on a fresh AppPreferences every time this screen is created,
        // before any sign-in attempt.
        appPreferences = new AppPreferences(this);
        appPreferences.removePreferences();
    }

    @OnClick(R.id.al_tv_reset_password)
    public void startResetPasswordActivity() {
        Intent intent = new Intent(this, ResetPasswordActivity.class);
        startActivity(intent);
        overridePendingTransition(R.anim.slide_in_up, R.anim.still);
    }

    @OnClick(R.id.al_iv_quit_icon)
    public void onCloseClicked() {
        // Going through onBackPressed gives the quit icon the same exit animation as the back key.
        onBackPressed();
    }

    @OnClick(R.id.al_btn_login)
    public void onLoginClicked() {
        String email = mEmailTIET.getText().toString();
        String password = mPasswordTIET.getText().toString();

        // Only emptiness is checked, so a password of a single space passes and reaches the
        // presenter.
        if (!email.isEmpty() && !password.isEmpty()) {
            showProgressView(mLoginBtn);
            doLogin(email, password);
        } else {
            Toast.makeText(this, "Fields Empty", Toast.LENGTH_SHORT).show();
        }
    }

    private void doLogin(final String email, final String password) {
        // When Play Services are unavailable, no login call is made.
        if (FirebaseUtils.isGooglePlayServicesAvailable(this)) {
            // The disabled button blocks a second submit while the first is pending, and only the
            // failure callback enables it again.
            mLoginBtn.setEnabled(false);
            mPresenter.login(email, password);
        }
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        // The transition is set after super, so this pair replaces the default exit animation.
        overridePendingTransition(R.anim.still, R.anim.slide_out_down);
    }

    @Override
    protected BasePresenter getPresenter() {
        return mPresenter;
    }

    @Override
    protected void injectAppComponent() {
        HeriaApp.getAppComponent().inject(this);
    }

    @Override
    public void onSignInWithEmailAndPasswordSuccessful(@NonNull Task<AuthResult> task) {
        AnalyticsUtils.trackLoginStatus("Success", null);
        User user = new User();
        // The stored User carries only uid, name and email from the Firebase account. It is saved
        // before loadUserData so onGotUserInfo can read the uid from preferences.
        FirebaseUser firebaseUser = task.getResult().getUser();

        user.setUid(firebaseUser.getUid());
        user.setName(firebaseUser.getDisplayName());
        user.setEmail(firebaseUser.getEmail());

        getPreferences().setUser(user);
        mPresenter.loadUserData();
    }

    @Override
    public void onFailedSigningInWithEmailAndPassword(@NonNull Throwable e) {
        AnalyticsUtils.trackLoginStatus("Failure", e.getMessage());
        hideProgressView(mLoginBtn);
        mLoginBtn.setEnabled(true);
        Toast.makeText(this, "Sign in failed.", Toast.LENGTH_SHORT).show();
    }

    @Override
    public void onGotUserInfo() {
        String uid = getPreferences().getUser().getUid();
        // Without a uid nothing happens, and this screen stays open.
        if(uid != null) {
            if (getPreferences().getFirstTime()) {
                goToActivity(this, OnBoardingActivity.class);
                // The first-run flag is cleared here, so later sign-ins go straight to the tabs.
                getPreferences().setFirstTime(false);
            } else {
                goToActivity(this, TabsWorkoutActivity.class);
            }
            // finish keeps Back on the next screen from returning to login.
            finish();
        }
    }
}
