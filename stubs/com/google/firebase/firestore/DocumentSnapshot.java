/*
 * Stand-in for Cloud Firestore's DocumentSnapshot, used because Firebase isn't served here.
 * In-memory.
 */
package com.google.firebase.firestore;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

import java.util.Map;

/**
 * A document as it was when it was read. It also serves as a paging cursor for
 * {@link Query#startAfter(DocumentSnapshot)}.
 */
public class DocumentSnapshot {

    private final FirebaseFirestore firestore;

    private final String path;

    /** The stored fields (never changed), or null when the document did not exist. */
    private final Map<String, Object> stored;

    private final boolean timestampsInSnapshots;

    DocumentSnapshot(FirebaseFirestore firestore, String path, Map<String, Object> stored,
                     boolean timestampsInSnapshots) {
        this.firestore = firestore;
        this.path = path;
        this.stored = stored;
        this.timestampsInSnapshots = timestampsInSnapshots;
    }

    @NonNull
    public String getId() {
        return path.substring(path.lastIndexOf('/') + 1);
    }

    /**
     * A new mutable copy of the fields on every call (whole numbers as Long, dates as Timestamp),
     * or null when the document did not exist.
     */
    @Nullable
    @SuppressWarnings("unchecked")
    public Map<String, Object> getData() {
        return stored == null ? null : (Map<String, Object>) FieldValues.read(stored, timestampsInSnapshots);
    }

    @NonNull
    public DocumentReference getReference() {
        return new DocumentReference(firestore, path);
    }

    // ---- used by Query ----

    boolean exists() {
        return stored != null;
    }

    /** The stored value at a field path, or FieldValues.MISSING. */
    Object storedField(String fieldPath) {
        return stored == null ? FieldValues.MISSING : FieldValues.get(stored, fieldPath);
    }
}
