/*
 * Stand-in for Cloud Firestore's DocumentReference, used because Firebase isn't served here.
 * In-memory.
 */
package com.google.firebase.firestore;

import android.support.annotation.NonNull;

import com.google.android.gms.tasks.Task;
import com.google.firebase.StandInRuntime;

import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

/**
 * Points at one document, whether or not it exists. The data given to set and update is copied
 * at once, so the caller may reuse its map; the write is applied at once and its Task completes
 * on the main thread.
 */
public class DocumentReference {

    private final FirebaseFirestore firestore;

    private final String path;

    DocumentReference(FirebaseFirestore firestore, String path) {
        this.firestore = firestore;
        this.path = path;
    }

    /** The last segment of the path. */
    @NonNull
    public String getId() {
        return path.substring(path.lastIndexOf('/') + 1);
    }

    /** A subcollection of this document; it may exist while this document does not. */
    @NonNull
    public CollectionReference collection(@NonNull String collectionPath) {
        String child = FirebaseFirestore.checkPath(collectionPath);
        if (FirebaseFirestore.segmentCount(child) % 2 == 0) {
            throw new IllegalArgumentException("Invalid collection reference. Collection references "
                    + "must have an odd number of segments, but " + path + "/" + child + " has "
                    + FirebaseFirestore.segmentCount(path + "/" + child));
        }
        return new CollectionReference(firestore, path + "/" + child);
    }

    /** Reads the document; a missing one gives a snapshot whose data is null. */
    @NonNull
    public Task<DocumentSnapshot> get() {
        return StandInRuntime.succeedLater(firestore.snapshot(path));
    }

    /** Replaces the whole document, creating it if needed. */
    @NonNull
    public Task<Void> set(@NonNull Map<String, Object> data) {
        return firestore.commit(Collections.singletonList(toSet(data)));
    }

    /** Changes the given fields; the Task fails with NOT_FOUND when the document does not exist. */
    @NonNull
    public Task<Void> update(@NonNull Map<String, Object> data) {
        return firestore.commit(Collections.singletonList(toUpdate(data)));
    }

    /** Changes one field; the Task fails with NOT_FOUND when the document does not exist. */
    @NonNull
    public Task<Void> update(@NonNull String field, Object value) {
        Map<String, Object> data = new HashMap<>();
        data.put(field, value);
        return update(data);
    }

    /** Removes the document (not its subcollections); deleting a missing document succeeds. */
    @NonNull
    public Task<Void> delete() {
        return firestore.commit(Collections.singletonList(toDelete()));
    }

    // ---- used by WriteBatch ----

    FirebaseFirestore getFirestore() {
        return firestore;
    }

    Mutation toSet(Map<String, Object> data) {
        return new Mutation(Mutation.Kind.SET, path, FieldValues.store(data));
    }

    Mutation toUpdate(Map<String, Object> data) {
        if (data == null) {
            throw new NullPointerException("Provided update data must not be null.");
        }
        // Keys are field paths here: "a.b" names field b inside map a.
        Map<String, Object> values = new HashMap<>();
        for (Map.Entry<String, Object> entry : data.entrySet()) {
            values.put(entry.getKey(), FieldValues.store(entry.getValue(), entry.getKey()));
        }
        return new Mutation(Mutation.Kind.UPDATE, path, values);
    }

    Mutation toDelete() {
        return new Mutation(Mutation.Kind.DELETE, path, null);
    }
}
