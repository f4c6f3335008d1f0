/*
 * Stand-in for Firebase Auth's AuthResult, used because Firebase isn't served here. In-memory:
 * the result of a sign-up or sign-in.
 */
package com.google.firebase.auth;

/** Carries the user that a successful sign-up or sign-in signed in. */
public class AuthResult {

    private final FirebaseUser user;

    AuthResult(FirebaseUser user) {
        this.user = user;
    }

    public FirebaseUser getUser() {
        return user;
    }
}
