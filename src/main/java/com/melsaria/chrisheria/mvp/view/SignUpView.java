/*
 * Callbacks for account creation: failure delivers the Throwable and success the created
 * FirebaseUser, both declared non-null.
 */
package com.melsaria.chrisheria.mvp.view;

import android.support.annotation.NonNull;

import com.google.firebase.auth.FirebaseUser;

public interface SignUpView extends BaseView {

    void onFailedCreatingUser(@NonNull Throwable throwable);

    void onCreatedUserSuccesful(@NonNull FirebaseUser firebaseUser);

}
