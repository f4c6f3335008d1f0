/*
 * Stand-in for Firebase Auth's FirebaseAuthWeakPasswordException, used because Firebase isn't
 * served here. Raised by the in-memory Auth.
 */
package com.google.firebase.auth;

import android.support.annotation.NonNull;

/** A new password that Firebase would refuse: fewer than 6 characters. */
public class FirebaseAuthWeakPasswordException extends FirebaseAuthInvalidCredentialsException {

    public FirebaseAuthWeakPasswordException(@NonNull String errorCode, @NonNull String detailMessage) {
        super(errorCode, detailMessage);
    }
}
