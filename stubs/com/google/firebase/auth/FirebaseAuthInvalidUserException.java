/*
 * Stand-in for Firebase Auth's FirebaseAuthInvalidUserException, used because Firebase isn't
 * served here. Raised by the in-memory Auth.
 */
package com.google.firebase.auth;

import android.support.annotation.NonNull;

/** No account has this email address, or the credential belongs to another user. */
public class FirebaseAuthInvalidUserException extends FirebaseAuthException {

    public FirebaseAuthInvalidUserException(@NonNull String errorCode, @NonNull String detailMessage) {
        super(errorCode, detailMessage);
    }
}
