/*
 * Stand-in for Cloud Firestore's CollectionReference, used because Firebase isn't served here.
 * In-memory.
 */
package com.google.firebase.firestore;

import android.support.annotation.NonNull;

/** A collection; as a Query it lists every document in it, ordered by id. */
public class CollectionReference extends Query {

    CollectionReference(FirebaseFirestore firestore, String path) {
        super(firestore, path);
    }

    /** A reference to a new document with a random 20-character id. */
    @NonNull
    public DocumentReference document() {
        return new DocumentReference(firestore, collectionPath + "/" + FirebaseFirestore.autoId());
    }

    /** The document at a path relative to this collection, e.g. "w1" or "w1/exercises/e1". */
    @NonNull
    public DocumentReference document(@NonNull String documentPath) {
        String child = FirebaseFirestore.checkPath(documentPath);
        if (FirebaseFirestore.segmentCount(child) % 2 == 0) {
            throw new IllegalArgumentException("Invalid document reference. Document references "
                    + "must have an even number of segments, but " + collectionPath + "/" + child
                    + " has " + FirebaseFirestore.segmentCount(collectionPath + "/" + child));
        }
        return new DocumentReference(firestore, collectionPath + "/" + child);
    }
}
