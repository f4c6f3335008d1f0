/*
 * Stand-in for Firebase Auth's EmailAuthProvider, used because Firebase isn't served here.
 * In-memory.
 */
package com.google.firebase.auth;

import android.support.annotation.NonNull;
import android.text.TextUtils;

/** Builds email and password credentials. */
public class EmailAuthProvider {

    private EmailAuthProvider() {
    }

    /** Like Firebase, an empty email or password is refused at once with IllegalArgumentException. */
    @NonNull
    public static AuthCredential getCredential(@NonNull String email, @NonNull String password) {
        if (TextUtils.isEmpty(email) || TextUtils.isEmpty(password)) {
            throw new IllegalArgumentException("Given String is empty or null");
        }
        return new AuthCredential(email, password);
    }
}
