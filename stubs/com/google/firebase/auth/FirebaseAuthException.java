/*
 * Stand-in for Firebase Auth's FirebaseAuthException, used because Firebase isn't served here.
 * In-memory Auth fails its Tasks with this family of exceptions.
 */
package com.google.firebase.auth;

import android.support.annotation.NonNull;

/**
 * An Auth failure with Firebase's error code (e.g. "ERROR_WRONG_PASSWORD") and message.
 */
public class FirebaseAuthException extends Exception {

    private final String errorCode;

    public FirebaseAuthException(@NonNull String errorCode, @NonNull String detailMessage) {
        super(detailMessage);
        this.errorCode = errorCode;
    }

    @NonNull
    public String getErrorCode() {
        return errorCode;
    }
}
