/*
 * Stand-in for Cloud Firestore's FirebaseFirestore, used because Firebase isn't served here.
 * In-memory: one document store per running Application, filled from the seed file
 * /firestore-seed.json (the app's shared catalogue) when it is created.
 */
package com.google.firebase.firestore;

import android.support.annotation.NonNull;

import com.google.android.gms.tasks.Task;
import com.google.firebase.StandInRuntime;
import com.google.firebase.Timestamp;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.security.SecureRandom;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.SortedMap;
import java.util.TimeZone;
import java.util.TreeMap;

/**
 * The database. Documents are kept by path ("users/u1/workouts/w1"); a collection is every
 * document whose path is the collection path plus one id, so deleting a document leaves its
 * subcollections in place, as in Firestore. Writes are applied when they are made (so a later
 * read sees them) and reads take their snapshot when they are made; both report through Tasks
 * that complete on the main thread.
 */
public class FirebaseFirestore {

    /** Class path resource holding the seed documents. */
    private static final String SEED_RESOURCE = "/firestore-seed.json";

    private static final String AUTO_ID_CHARS =
            "ABCDEFGHIJKLMNOPQRSTUVWXYZabcdefghijklmnopqrstuvwxyz0123456789";

    private static final SecureRandom RANDOM = new SecureRandom();

    private static final StandInRuntime.PerApplication<FirebaseFirestore> INSTANCE =
            new StandInRuntime.PerApplication<>();

    /** Stored documents by path; stored maps are never changed, only replaced. */
    private final TreeMap<String, Map<String, Object>> documents = new TreeMap<>();

    private FirebaseFirestoreSettings settings = new FirebaseFirestoreSettings.Builder().build();

    /** Set by the first use; from then on settings can no longer change. */
    private boolean started;

    private FirebaseFirestore() {
    }

    /** The database of the running Application; a new Application gets a freshly seeded one. */
    @NonNull
    public static FirebaseFirestore getInstance() {
        synchronized (INSTANCE) {
            FirebaseFirestore db = INSTANCE.get();
            if (db == null) {
                db = new FirebaseFirestore();
                db.loadSeed();
                INSTANCE.set(db);
            }
            return db;
        }
    }

    /**
     * Like Firebase, settings may change only before the database is first used; passing equal
     * settings again is allowed at any time.
     */
    public synchronized void setFirestoreSettings(@NonNull FirebaseFirestoreSettings settings) {
        if (started && !this.settings.equals(settings)) {
            throw new IllegalStateException("FirebaseFirestore has already been started and its "
                    + "settings can no longer be changed. You can only call setFirestoreSettings() "
                    + "before calling any other methods on a FirebaseFirestore object.");
        }
        this.settings = settings;
    }

    /** The collection at a path with an odd number of segments, e.g. "users" or "users/u1/programs". */
    @NonNull
    public CollectionReference collection(@NonNull String collectionPath) {
        String path = checkPath(collectionPath);
        if (segmentCount(path) % 2 == 0) {
            throw new IllegalArgumentException("Invalid collection reference. Collection references "
                    + "must have an odd number of segments, but " + path + " has " + segmentCount(path));
        }
        markStarted();
        return new CollectionReference(this, path);
    }

    /** A new, empty batch of writes. */
    @NonNull
    public WriteBatch batch() {
        markStarted();
        return new WriteBatch(this);
    }

    // ---- used by the references, queries and batches of this package ----

    private synchronized void markStarted() {
        started = true;
    }

    /** A snapshot of one document, taken now; its data is null when the document is missing. */
    synchronized DocumentSnapshot snapshot(String path) {
        return new DocumentSnapshot(this, path, documents.get(path),
                settings.areTimestampsInSnapshotsEnabled());
    }

    /** Snapshots of the documents directly in a collection, taken now, ordered by id. */
    synchronized List<QueryDocumentSnapshot> list(String collectionPath) {
        String prefix = collectionPath + "/";
        // '/' + 1 is '0', so this range holds exactly the paths that start with the prefix.
        SortedMap<String, Map<String, Object>> range =
                documents.subMap(prefix, collectionPath + (char) ('/' + 1));
        List<QueryDocumentSnapshot> result = new ArrayList<>();
        for (Map.Entry<String, Map<String, Object>> entry : range.entrySet()) {
            if (entry.getKey().indexOf('/', prefix.length()) < 0) {
                result.add(new QueryDocumentSnapshot(this, entry.getKey(), entry.getValue(),
                        settings.areTimestampsInSnapshotsEnabled()));
            }
        }
        return result;
    }

    /**
     * Applies the writes in order, all or none: an update of a document that does not exist
     * (counting the earlier writes of the same commit) fails the Task and leaves every document
     * as it was.
     */
    synchronized Task<Void> commit(List<Mutation> mutations) {
        Map<String, Map<String, Object>> changed = new HashMap<>();
        for (Mutation mutation : mutations) {
            Map<String, Object> current = changed.containsKey(mutation.path)
                    ? changed.get(mutation.path) : documents.get(mutation.path);
            switch (mutation.kind) {
                case SET:
                    changed.put(mutation.path, mutation.data);
                    break;
                case UPDATE:
                    if (current == null) {
                        return StandInRuntime.failLater(new FirebaseFirestoreException(
                                "NOT_FOUND: No document to update: " + mutation.path,
                                FirebaseFirestoreException.Code.NOT_FOUND));
                    }
                    Map<String, Object> updated = new HashMap<>(current);
                    for (Map.Entry<String, Object> field : mutation.data.entrySet()) {
                        FieldValues.put(updated, field.getKey(), field.getValue());
                    }
                    changed.put(mutation.path, updated);
                    break;
                default:
                    changed.put(mutation.path, null);
                    break;
            }
        }
        for (Map.Entry<String, Map<String, Object>> entry : changed.entrySet()) {
            if (entry.getValue() == null) {
                documents.remove(entry.getKey());
            } else {
                documents.put(entry.getKey(), entry.getValue());
            }
        }
        ServerJobs.afterCommit(documents, changed.keySet());
        return StandInRuntime.succeedLater(null);
    }

    /** A random 20-character document id, like Firestore's auto ids. */
    static String autoId() {
        StringBuilder sb = new StringBuilder(20);
        for (int i = 0; i < 20; i++) {
            sb.append(AUTO_ID_CHARS.charAt(RANDOM.nextInt(AUTO_ID_CHARS.length())));
        }
        return sb.toString();
    }

    /** Refuses empty paths and empty segments ("a//b"); drops a leading or trailing slash. */
    static String checkPath(String path) {
        if (path == null) {
            throw new NullPointerException("Provided path must not be null.");
        }
        String trimmed = path.replaceAll("^/+|/+$", "");
        if (trimmed.isEmpty() || trimmed.contains("//")) {
            throw new IllegalArgumentException("Invalid path (" + path + "). Paths must not contain // in them.");
        }
        return trimmed;
    }

    static int segmentCount(String path) {
        return path.split("/").length;
    }

    // ---- seed ----

    /**
     * Loads /firestore-seed.json: one JSON object mapping document paths to field maps. Whole
     * numbers become Long, other numbers Double, and {"_timestamp": "2019-05-01T10:00:00Z"} a
     * Timestamp. A missing or broken seed is a setup error and stops here.
     */
    private void loadSeed() {
        InputStream in = FirebaseFirestore.class.getResourceAsStream(SEED_RESOURCE);
        if (in == null) {
            throw new IllegalStateException("Firestore stand-in: " + SEED_RESOURCE
                    + " is not on the class path");
        }
        try {
            JSONObject seed = new JSONObject(readUtf8(in));
            Iterator<String> paths = seed.keys();
            while (paths.hasNext()) {
                String path = checkPath(paths.next());
                if (segmentCount(path) % 2 != 0) {
                    throw new IllegalStateException("Firestore stand-in: seed key " + path
                            + " is not a document path");
                }
                Map<?, ?> fields = (Map<?, ?>) fromJson(seed.getJSONObject(path));
                documents.put(path, FieldValues.store(fields));
            }
        } catch (IOException | JSONException | ParseException e) {
            throw new IllegalStateException("Firestore stand-in: cannot read " + SEED_RESOURCE, e);
        }
    }

    private static String readUtf8(InputStream in) throws IOException {
        try {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            byte[] buffer = new byte[8192];
            int n;
            while ((n = in.read(buffer)) > 0) {
                out.write(buffer, 0, n);
            }
            return out.toString("UTF-8");
        } finally {
            in.close();
        }
    }

    private static Object fromJson(Object json) throws JSONException, ParseException {
        if (json == JSONObject.NULL) {
            return null;
        }
        if (json instanceof JSONObject) {
            JSONObject object = (JSONObject) json;
            if (object.length() == 1 && object.has("_timestamp")) {
                SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss'Z'", Locale.US);
                format.setTimeZone(TimeZone.getTimeZone("UTC"));
                return new Timestamp(format.parse(object.getString("_timestamp")));
            }
            Map<String, Object> map = new HashMap<>();
            Iterator<String> keys = object.keys();
            while (keys.hasNext()) {
                String key = keys.next();
                map.put(key, fromJson(object.get(key)));
            }
            return map;
        }
        if (json instanceof JSONArray) {
            JSONArray array = (JSONArray) json;
            List<Object> list = new ArrayList<>();
            for (int i = 0; i < array.length(); i++) {
                list.add(fromJson(array.get(i)));
            }
            return list;
        }
        if (json instanceof Number && !(json instanceof Integer || json instanceof Long)) {
            return ((Number) json).doubleValue();
        }
        return json;
    }
}
