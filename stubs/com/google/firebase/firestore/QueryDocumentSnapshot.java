/*
 * Stand-in for Cloud Firestore's QueryDocumentSnapshot, used because Firebase isn't served here.
 * In-memory.
 */
package com.google.firebase.firestore;

import java.util.Map;

/** A document returned by a query; it always exists, so its data is never null. */
public class QueryDocumentSnapshot extends DocumentSnapshot {

    QueryDocumentSnapshot(FirebaseFirestore firestore, String path, Map<String, Object> stored,
                          boolean timestampsInSnapshots) {
        super(firestore, path, stored, timestampsInSnapshots);
    }
}
