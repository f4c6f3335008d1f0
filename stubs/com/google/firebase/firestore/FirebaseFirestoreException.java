/*
 * Stand-in for Cloud Firestore's FirebaseFirestoreException, used because Firebase isn't served
 * here. The in-memory Firestore fails its Tasks with it.
 */
package com.google.firebase.firestore;

import android.support.annotation.NonNull;

/** A failed Firestore operation and its status code. */
public class FirebaseFirestoreException extends Exception {

    /** The status codes the in-memory Firestore can produce. */
    public enum Code {
        /** A document to update does not exist. */
        NOT_FOUND
    }

    private final Code code;

    public FirebaseFirestoreException(@NonNull String detailMessage, @NonNull Code code) {
        super(detailMessage);
        this.code = code;
    }

    @NonNull
    public Code getCode() {
        return code;
    }
}
