/*
 * Stand-in for Firebase Auth's FirebaseUser, used because Firebase isn't served here. In-memory:
 * an account of the FirebaseAuth stand-in.
 */
package com.google.firebase.auth;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

import com.google.android.gms.tasks.Task;

/**
 * An email and password account. Changes made here (email, password) are checked and kept by
 * the FirebaseAuth that owns the account; their Tasks complete on the main thread.
 */
public class FirebaseUser {

    private final FirebaseAuth auth;

    private final String uid;

    private volatile String email;

    FirebaseUser(FirebaseAuth auth, String uid, String email) {
        this.auth = auth;
        this.uid = uid;
        this.email = email;
    }

    @NonNull
    public String getUid() {
        return uid;
    }

    @Nullable
    public String getEmail() {
        return email;
    }

    /**
     * Email accounts carry no display name until a profile update sets one, and the app never
     * makes one, so this is null as with Firebase.
     */
    @Nullable
    public String getDisplayName() {
        return null;
    }

    /**
     * Succeeds when the credential is this account's email with its current password. Otherwise
     * fails with FirebaseAuthInvalidCredentialsException (wrong password) or
     * FirebaseAuthInvalidUserException (unknown or another account's email).
     */
    @NonNull
    public Task<Void> reauthenticate(@NonNull AuthCredential credential) {
        return auth.reauthenticate(this, credential);
    }

    /**
     * Changes the sign-in address. Fails for a badly formatted address or one another account
     * uses.
     */
    @NonNull
    public Task<Void> updateEmail(@NonNull String email) {
        return auth.updateEmail(this, email);
    }

    /** Changes the password; fails with FirebaseAuthWeakPasswordException under 6 characters. */
    @NonNull
    public Task<Void> updatePassword(@NonNull String password) {
        return auth.updatePassword(this, password);
    }

    void setEmail(String email) {
        this.email = email;
    }
}
