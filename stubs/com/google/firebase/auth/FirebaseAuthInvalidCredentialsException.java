/*
 * Stand-in for Firebase Auth's FirebaseAuthInvalidCredentialsException, used because Firebase
 * isn't served here. Raised by the in-memory Auth.
 */
package com.google.firebase.auth;

import android.support.annotation.NonNull;

/** A badly formatted email address, or a password that does not match the account. */
public class FirebaseAuthInvalidCredentialsException extends FirebaseAuthException {

    public FirebaseAuthInvalidCredentialsException(@NonNull String errorCode, @NonNull String detailMessage) {
        super(errorCode, detailMessage);
    }
}
