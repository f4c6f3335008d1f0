/*
 * Stand-in for Cloud Firestore's FirebaseFirestoreSettings, used because Firebase isn't served
 * here. In-memory.
 */
package com.google.firebase.firestore;

import android.support.annotation.NonNull;

/**
 * Settings of a Firestore instance. Only the timestamps-in-snapshots switch exists here: when it
 * is on (the default, as in current Firebase) date fields read back as Timestamp, when off as
 * java.util.Date.
 */
public final class FirebaseFirestoreSettings {

    private final boolean timestampsInSnapshotsEnabled;

    private FirebaseFirestoreSettings(Builder builder) {
        this.timestampsInSnapshotsEnabled = builder.timestampsInSnapshotsEnabled;
    }

    boolean areTimestampsInSnapshotsEnabled() {
        return timestampsInSnapshotsEnabled;
    }

    @Override
    public boolean equals(Object other) {
        return other instanceof FirebaseFirestoreSettings
                && ((FirebaseFirestoreSettings) other).timestampsInSnapshotsEnabled == timestampsInSnapshotsEnabled;
    }

    @Override
    public int hashCode() {
        return timestampsInSnapshotsEnabled ? 1 : 0;
    }

    public static final class Builder {

        private boolean timestampsInSnapshotsEnabled = true;

        public Builder() {
        }

        @NonNull
        public Builder setTimestampsInSnapshotsEnabled(boolean value) {
            this.timestampsInSnapshotsEnabled = value;
            return this;
        }

        @NonNull
        public FirebaseFirestoreSettings build() {
            return new FirebaseFirestoreSettings(this);
        }
    }
}
