/*
 * Stand-in for Firebase Storage's StorageException, used because Firebase isn't served here.
 * The in-memory Storage fails its Tasks with it.
 */
package com.google.firebase.storage;

import android.support.annotation.NonNull;

/** A failed Storage operation and Firebase's error code for it. */
public class StorageException extends Exception {

    /** Firebase's code for a path that holds no object. */
    public static final int ERROR_OBJECT_NOT_FOUND = -13010;

    private final int errorCode;

    StorageException(@NonNull String detailMessage, int errorCode) {
        super(detailMessage);
        this.errorCode = errorCode;
    }

    public int getErrorCode() {
        return errorCode;
    }
}
