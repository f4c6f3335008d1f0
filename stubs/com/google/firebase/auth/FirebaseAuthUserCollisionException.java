/*
 * Stand-in for Firebase Auth's FirebaseAuthUserCollisionException, used because Firebase isn't
 * served here. Raised by the in-memory Auth.
 */
package com.google.firebase.auth;

import android.support.annotation.NonNull;

/** The email address already belongs to another account. */
public class FirebaseAuthUserCollisionException extends FirebaseAuthException {

    public FirebaseAuthUserCollisionException(@NonNull String errorCode, @NonNull String detailMessage) {
        super(errorCode, detailMessage);
    }
}
