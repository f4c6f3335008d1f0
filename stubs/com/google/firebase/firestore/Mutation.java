/*
 * Part of the stand-in for Cloud Firestore (com.google.firebase.firestore), used because
 * Firebase isn't served here. In-memory: one write of a commit.
 */
package com.google.firebase.firestore;

import java.util.Map;

/** A set, update or delete of one document, with its data already copied for storing. */
final class Mutation {

    enum Kind { SET, UPDATE, DELETE }

    final Kind kind;

    final String path;

    /** SET: the whole new document. UPDATE: new values by field path. DELETE: null. */
    final Map<String, Object> data;

    Mutation(Kind kind, String path, Map<String, Object> data) {
        this.kind = kind;
        this.path = path;
        this.data = data;
    }
}
