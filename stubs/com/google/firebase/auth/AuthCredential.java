/*
 * Stand-in for Firebase Auth's AuthCredential, used because Firebase isn't served here.
 * In-memory: an email and password pair for re-authentication.
 */
package com.google.firebase.auth;

/** Made by {@link EmailAuthProvider#getCredential}; checked by {@link FirebaseUser#reauthenticate}. */
public class AuthCredential {

    final String email;

    final String password;

    AuthCredential(String email, String password) {
        this.email = email;
        this.password = password;
    }
}
