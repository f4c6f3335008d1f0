/*
 * Stand-in for Firebase Auth's FirebaseAuth, used because Firebase isn't served here. In-memory:
 * email and password accounts live in this process, one account store per running Application.
 */
package com.google.firebase.auth;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.util.Patterns;

import com.google.android.gms.tasks.Task;
import com.google.firebase.StandInRuntime;

import java.security.SecureRandom;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Email and password accounts with Firebase's checks: a badly formatted address, a password under
 * 6 characters, an address already in use, an unknown address and a wrong password all fail the
 * returned Task with the exception and message Firebase gives. Emails match without regard to
 * case. Tasks complete on the main thread. A successful sign-up or sign-in makes that account
 * the current user until {@link #signOut()}.
 */
public class FirebaseAuth {

    private static final String INVALID_EMAIL_MESSAGE = "The email address is badly formatted.";

    private static final int MIN_PASSWORD_LENGTH = 6;

    private static final String UID_CHARS =
            "ABCDEFGHIJKLMNOPQRSTUVWXYZabcdefghijklmnopqrstuvwxyz0123456789";

    private static final SecureRandom RANDOM = new SecureRandom();

    private static final StandInRuntime.PerApplication<FirebaseAuth> INSTANCE =
            new StandInRuntime.PerApplication<>();

    /** Accounts by uid, in creation order. */
    private final Map<String, FirebaseUser> users = new LinkedHashMap<>();

    /** Passwords by uid. */
    private final Map<String, String> passwords = new HashMap<>();

    /** Addresses a password reset email was sent to, in order. */
    private final List<String> sentPasswordResetEmails = new ArrayList<>();

    private FirebaseUser currentUser;

    private FirebaseAuth() {
    }

    /** The Auth of the running Application; a new Application starts with no accounts. */
    @NonNull
    public static FirebaseAuth getInstance() {
        synchronized (INSTANCE) {
            FirebaseAuth auth = INSTANCE.get();
            if (auth == null) {
                auth = new FirebaseAuth();
                INSTANCE.set(auth);
            }
            return auth;
        }
    }

    /**
     * Creates an account and signs it in. Fails with FirebaseAuthInvalidCredentialsException for
     * a badly formatted address, FirebaseAuthWeakPasswordException for a password under 6
     * characters and FirebaseAuthUserCollisionException when the address is taken.
     */
    @NonNull
    public synchronized Task<AuthResult> createUserWithEmailAndPassword(@NonNull String email,
                                                                       @NonNull String password) {
        checkNotEmpty(email);
        checkNotEmpty(password);
        FirebaseAuthException problem = checkEmailFormat(email);
        if (problem == null) {
            problem = checkPasswordStrength(password);
        }
        if (problem == null && findByEmail(email) != null) {
            problem = emailInUse();
        }
        if (problem != null) {
            return StandInRuntime.failLater(problem);
        }

        FirebaseUser user = new FirebaseUser(this, newUid(), email);
        users.put(user.getUid(), user);
        passwords.put(user.getUid(), password);
        currentUser = user;
        return StandInRuntime.succeedLater(new AuthResult(user));
    }

    /**
     * Signs an existing account in. Fails with FirebaseAuthInvalidCredentialsException for a
     * badly formatted address or a wrong password, and FirebaseAuthInvalidUserException when no
     * account has the address.
     */
    @NonNull
    public synchronized Task<AuthResult> signInWithEmailAndPassword(@NonNull String email,
                                                                   @NonNull String password) {
        checkNotEmpty(email);
        checkNotEmpty(password);
        FirebaseAuthException problem = checkEmailFormat(email);
        FirebaseUser user = null;
        if (problem == null) {
            user = findByEmail(email);
            problem = user == null ? userNotFound() : checkPassword(user, password);
        }
        if (problem != null) {
            return StandInRuntime.failLater(problem);
        }
        currentUser = user;
        return StandInRuntime.succeedLater(new AuthResult(user));
    }

    /** Ends the session; the accounts stay. */
    public synchronized void signOut() {
        currentUser = null;
    }

    /** The signed-in account, or null after sign-out or before any sign-in. */
    @Nullable
    public synchronized FirebaseUser getCurrentUser() {
        return currentUser;
    }

    /**
     * "Sends" the reset email: the address is recorded (see {@link #getSentPasswordResetEmails()}).
     * Fails like Firebase for a badly formatted address or one that has no account.
     */
    @NonNull
    public synchronized Task<Void> sendPasswordResetEmail(@NonNull String email) {
        checkNotEmpty(email);
        FirebaseAuthException problem = checkEmailFormat(email);
        if (problem == null && findByEmail(email) == null) {
            problem = userNotFound();
        }
        if (problem != null) {
            return StandInRuntime.failLater(problem);
        }
        sentPasswordResetEmails.add(email);
        return StandInRuntime.succeedLater(null);
    }

    /**
     * Test hook, not a Firebase API: the addresses password reset emails were sent to, oldest
     * first.
     */
    @NonNull
    public synchronized List<String> getSentPasswordResetEmails() {
        return Collections.unmodifiableList(new ArrayList<>(sentPasswordResetEmails));
    }

    // ---- used by FirebaseUser ----

    /** Checks that the credential names this user and carries the account's password. */
    synchronized Task<Void> reauthenticate(FirebaseUser user, AuthCredential credential) {
        FirebaseUser named = findByEmail(credential.email);
        FirebaseAuthException problem;
        if (named == null) {
            problem = userNotFound();
        } else if (named != user) {
            problem = new FirebaseAuthInvalidUserException("ERROR_USER_MISMATCH",
                    "The supplied credentials do not correspond to the previously signed in user.");
        } else {
            problem = checkPassword(user, credential.password);
        }
        return problem != null ? StandInRuntime.<Void>failLater(problem)
                : StandInRuntime.<Void>succeedLater(null);
    }

    synchronized Task<Void> updateEmail(FirebaseUser user, String email) {
        checkNotEmpty(email);
        FirebaseAuthException problem = checkEmailFormat(email);
        if (problem == null) {
            FirebaseUser owner = findByEmail(email);
            if (owner != null && owner != user) {
                problem = emailInUse();
            }
        }
        if (problem != null) {
            return StandInRuntime.failLater(problem);
        }
        user.setEmail(email);
        return StandInRuntime.succeedLater(null);
    }

    synchronized Task<Void> updatePassword(FirebaseUser user, String password) {
        checkNotEmpty(password);
        FirebaseAuthException problem = checkPasswordStrength(password);
        if (problem != null) {
            return StandInRuntime.failLater(problem);
        }
        passwords.put(user.getUid(), password);
        return StandInRuntime.succeedLater(null);
    }

    // ---- checks ----

    /** Firebase refuses null or empty arguments before sending anything. */
    private static void checkNotEmpty(String value) {
        if (TextUtils.isEmpty(value)) {
            throw new IllegalArgumentException("Given String is empty or null");
        }
    }

    private static FirebaseAuthException checkEmailFormat(String email) {
        if (Patterns.EMAIL_ADDRESS.matcher(email).matches()) {
            return null;
        }
        return new FirebaseAuthInvalidCredentialsException("ERROR_INVALID_EMAIL", INVALID_EMAIL_MESSAGE);
    }

    private static FirebaseAuthException checkPasswordStrength(String password) {
        if (password.length() >= MIN_PASSWORD_LENGTH) {
            return null;
        }
        return new FirebaseAuthWeakPasswordException("ERROR_WEAK_PASSWORD",
                "The given password is invalid. [ Password should be at least 6 characters ]");
    }

    private FirebaseAuthException checkPassword(FirebaseUser user, String password) {
        if (password.equals(passwords.get(user.getUid()))) {
            return null;
        }
        return new FirebaseAuthInvalidCredentialsException("ERROR_WRONG_PASSWORD",
                "The password is invalid or the user does not have a password.");
    }

    private static FirebaseAuthException emailInUse() {
        return new FirebaseAuthUserCollisionException("ERROR_EMAIL_ALREADY_IN_USE",
                "The email address is already in use by another account.");
    }

    private static FirebaseAuthException userNotFound() {
        return new FirebaseAuthInvalidUserException("ERROR_USER_NOT_FOUND",
                "There is no user record corresponding to this identifier. The user may have been deleted.");
    }

    private FirebaseUser findByEmail(String email) {
        for (FirebaseUser user : users.values()) {
            if (user.getEmail().equalsIgnoreCase(email)) {
                return user;
            }
        }
        return null;
    }

    /** A random 28-character id, the length of Firebase uids. */
    private String newUid() {
        String uid;
        do {
            StringBuilder sb = new StringBuilder(28);
            for (int i = 0; i < 28; i++) {
                sb.append(UID_CHARS.charAt(RANDOM.nextInt(UID_CHARS.length())));
            }
            uid = sb.toString();
        } while (users.containsKey(uid));
        return uid;
    }
}
