/*
 * Stand-in for Cloud Firestore's WriteBatch, used because Firebase isn't served here. In-memory.
 */
package com.google.firebase.firestore;

import android.support.annotation.NonNull;

import com.google.android.gms.tasks.Task;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * Writes that land together or not at all. Data is copied when set or update is called, so a
 * map reused for several writes keeps each write's own values. After commit the batch can't be
 * used again, as in Firestore.
 */
public class WriteBatch {

    private final FirebaseFirestore firestore;

    private final List<Mutation> mutations = new ArrayList<>();

    private boolean committed;

    WriteBatch(FirebaseFirestore firestore) {
        this.firestore = firestore;
    }

    @NonNull
    public WriteBatch set(@NonNull DocumentReference documentRef, @NonNull Map<String, Object> data) {
        checkUsable(documentRef);
        mutations.add(documentRef.toSet(data));
        return this;
    }

    /** At commit, the whole batch fails with NOT_FOUND if this document does not exist. */
    @NonNull
    public WriteBatch update(@NonNull DocumentReference documentRef, @NonNull Map<String, Object> data) {
        checkUsable(documentRef);
        mutations.add(documentRef.toUpdate(data));
        return this;
    }

    @NonNull
    public WriteBatch delete(@NonNull DocumentReference documentRef) {
        checkUsable(documentRef);
        mutations.add(documentRef.toDelete());
        return this;
    }

    /** Applies every write or none; the Task completes on the main thread. */
    @NonNull
    public Task<Void> commit() {
        checkNotCommitted();
        committed = true;
        return firestore.commit(mutations);
    }

    private void checkUsable(DocumentReference documentRef) {
        checkNotCommitted();
        if (documentRef.getFirestore() != firestore) {
            throw new IllegalArgumentException("Provided document reference is from a different "
                    + "Cloud Firestore instance.");
        }
    }

    private void checkNotCommitted() {
        if (committed) {
            throw new IllegalStateException("A write batch can no longer be used after commit() has been called.");
        }
    }
}
