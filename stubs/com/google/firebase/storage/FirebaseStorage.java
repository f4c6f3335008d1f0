/*
 * Stand-in for Firebase Storage's FirebaseStorage, used because Firebase isn't served here.
 * In-memory: one bucket per running Application; objects are byte arrays kept by path.
 */
package com.google.firebase.storage;

import android.support.annotation.NonNull;

import com.google.firebase.StandInRuntime;

import java.util.HashMap;
import java.util.Map;

/** The storage bucket; objects are reached through {@link #getReference()}. */
public class FirebaseStorage {

    private static final StandInRuntime.PerApplication<FirebaseStorage> INSTANCE =
            new StandInRuntime.PerApplication<>();

    /** Stored objects by path, e.g. "uid" or "images/a.jpg". */
    private final Map<String, StoredObject> objects = new HashMap<>();

    private FirebaseStorage() {
    }

    /** The bucket of the running Application; a new Application starts with an empty one. */
    @NonNull
    public static FirebaseStorage getInstance() {
        synchronized (INSTANCE) {
            FirebaseStorage storage = INSTANCE.get();
            if (storage == null) {
                storage = new FirebaseStorage();
                INSTANCE.set(storage);
            }
            return storage;
        }
    }

    /** The root of the bucket. */
    @NonNull
    public StorageReference getReference() {
        return new StorageReference(this, "");
    }

    // ---- used by StorageReference ----

    /** Replaces the object at the path; each upload is a new generation of it. */
    synchronized StoredObject put(String path, byte[] bytes, StorageMetadata metadata) {
        StoredObject previous = objects.get(path);
        StoredObject object = new StoredObject(path, bytes.clone(), metadata,
                previous == null ? 1 : previous.generation + 1);
        objects.put(path, object);
        return object;
    }

    synchronized StoredObject get(String path) {
        return objects.get(path);
    }

    /** One uploaded object. */
    static final class StoredObject {
        final String path;
        final byte[] bytes;
        final StorageMetadata metadata;
        final long generation;

        StoredObject(String path, byte[] bytes, StorageMetadata metadata, long generation) {
            this.path = path;
            this.bytes = bytes;
            this.metadata = metadata;
            this.generation = generation;
        }
    }
}
