/*
 * Stand-in for Firebase Storage's StorageMetadata, used because Firebase isn't served here.
 * In-memory: kept with the uploaded object.
 */
package com.google.firebase.storage;

import android.support.annotation.NonNull;

/** Metadata sent with an upload: its content type. */
public class StorageMetadata {

    private final String contentType;

    private StorageMetadata(String contentType) {
        this.contentType = contentType;
    }

    public static class Builder {

        private String contentType;

        public Builder() {
        }

        @NonNull
        public Builder setContentType(String contentType) {
            this.contentType = contentType;
            return this;
        }

        @NonNull
        public StorageMetadata build() {
            return new StorageMetadata(contentType);
        }
    }
}
