/*
 * Callbacks for email-and-password sign-in: failure gives the Throwable, success gives the
 * Task<AuthResult>, and onGotUserInfo carries no data.
 */
package com.melsaria.chrisheria.mvp.view;

import android.support.annotation.NonNull;

import com.google.android.gms.tasks.Task;
import com.google.firebase.auth.AuthResult;

public interface LoginView extends BaseView {

    void onFailedSigningInWithEmailAndPassword(@NonNull Throwable throwable);

    void onSignInWithEmailAndPasswordSuccessful(@NonNull Task<AuthResult> task);

    void onGotUserInfo();

}
