/*
 * Stand-in for the Algolia Android client 3.x (com.algolia:algoliasearch-android, not on Maven
 * Central). The "exercises" index is built from the documents under "exercises/<id>" in the
 * catalogue seed (class-path resource /firestore-seed.json, shared with the Firestore stand-in),
 * renaming fields to the record attributes the app reads, and searched in memory. Answers are
 * delivered on the main thread, like the real asynchronous client.
 */
package com.algolia.search.saas;

import android.os.Handler;
import android.os.Looper;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParseException;
import com.google.gson.JsonParser;

import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.Reader;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * A searchable index. Its records are loaded once per process from the seed.
 */
public class Index {

    private static final String SEED_RESOURCE = "/firestore-seed.json";

    /**
     * The only index the catalogue feeds; its records are the documents of the top-level
     * Firestore collection of the same name.
     */
    private static final String EXERCISES_INDEX = "exercises";

    /**
     * Firestore field names whose record attribute is named differently. Other fields keep their
     * name.
     */
    private static final Map<String, String> RECORD_KEYS = new HashMap<>();

    static {
        RECORD_KEYS.put("videoURL", "videoUrl");
        RECORD_KEYS.put("type", "workoutType");
        RECORD_KEYS.put("style", "workoutStyle");
    }

    /**
     * The record attributes a query is matched against.
     */
    private static final String[] SEARCHABLE_ATTRIBUTES = {"name", "muscleGroup", "workoutType", "workoutStyle"};

    /**
     * Records of the exercises index in seed order, built on first search.
     */
    private static List<JSONObject> exerciseRecords;

    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private final String indexName;

    Index(String indexName) {
        this.indexName = indexName;
    }

    /**
     * Searches the index and posts the answer to the main thread:
     * {"hits": [...], "nbHits": n, "page": 0, "hitsPerPage": h, "query": q}. Only the first page
     * is returned. A seed that cannot be read is reported as an AlgoliaException.
     */
    public void searchAsync(Query query, final CompletionHandler completionHandler) {
        JSONObject content = null;
        AlgoliaException error = null;
        try {
            content = search(query);
        } catch (IOException | JSONException | JsonParseException e) {
            error = new AlgoliaException("Index " + indexName + " could not be searched", e);
        }
        final JSONObject answer = content;
        final AlgoliaException failure = error;
        mainHandler.post(() -> completionHandler.requestCompleted(answer, failure));
    }

    private JSONObject search(Query query) throws IOException, JSONException {
        List<JSONObject> records = EXERCISES_INDEX.equals(indexName)
                ? loadExerciseRecords() : Collections.<JSONObject>emptyList();
        String text = query.getQuery() == null ? "" : query.getQuery();
        int hitsPerPage = query.getHitsPerPage() == null
                ? Query.DEFAULT_HITS_PER_PAGE : query.getHitsPerPage();
        List<String> queryWords = words(text);

        JSONArray hits = new JSONArray();
        int nbHits = 0;
        for (JSONObject record : records) {
            if (matches(record, queryWords)) {
                if (nbHits < hitsPerPage) {
                    // A copy, so a caller changing a hit does not change the index.
                    hits.put(new JSONObject(record.toString()));
                }
                nbHits++;
            }
        }

        JSONObject content = new JSONObject();
        content.put("hits", hits);
        content.put("nbHits", nbHits);
        content.put("page", 0);
        content.put("hitsPerPage", hitsPerPage);
        content.put("query", text);
        return content;
    }

    /**
     * Every query word must be the start of some word of a searchable attribute, ignoring case.
     * No query words match every record.
     */
    private static boolean matches(JSONObject record, List<String> queryWords) {
        List<String> recordWords = new ArrayList<>();
        for (String attribute : SEARCHABLE_ATTRIBUTES) {
            Object value = record.opt(attribute);
            if (value instanceof JSONArray) {
                JSONArray values = (JSONArray) value;
                for (int i = 0; i < values.length(); i++) {
                    recordWords.addAll(words(String.valueOf(values.opt(i))));
                }
            } else if (value != null && value != JSONObject.NULL) {
                recordWords.addAll(words(String.valueOf(value)));
            }
        }
        for (String queryWord : queryWords) {
            boolean found = false;
            for (String recordWord : recordWords) {
                if (recordWord.startsWith(queryWord)) {
                    found = true;
                    break;
                }
            }
            if (!found) return false;
        }
        return true;
    }

    /**
     * Lower-cased words of a text, split at anything that is not a letter or digit.
     */
    private static List<String> words(String text) {
        List<String> words = new ArrayList<>();
        for (String word : text.toLowerCase(Locale.ROOT).split("[^\\p{L}\\p{N}]+")) {
            if (!word.isEmpty()) words.add(word);
        }
        return words;
    }

    /**
     * Builds the exercises records from the seed documents "exercises/<id>": the document fields,
     * renamed by RECORD_KEYS, plus "objectID" = the document id.
     */
    private static synchronized List<JSONObject> loadExerciseRecords() throws IOException, JSONException {
        if (exerciseRecords != null) return exerciseRecords;

        InputStream in = Index.class.getResourceAsStream(SEED_RESOURCE);
        if (in == null) throw new IOException(SEED_RESOURCE + " is not on the class path");
        JsonObject seed;
        try (Reader reader = new InputStreamReader(in, StandardCharsets.UTF_8)) {
            seed = JsonParser.parseReader(reader).getAsJsonObject();
        }

        List<JSONObject> records = new ArrayList<>();
        String prefix = EXERCISES_INDEX + "/";
        for (Map.Entry<String, JsonElement> document : seed.entrySet()) {
            String path = document.getKey();
            // Only direct documents of the collection, not documents of its subcollections.
            if (!path.startsWith(prefix) || path.indexOf('/', prefix.length()) >= 0) continue;

            JSONObject fields = new JSONObject(document.getValue().toString());
            JSONObject record = new JSONObject();
            JSONArray names = fields.names();
            for (int i = 0; names != null && i < names.length(); i++) {
                String field = names.getString(i);
                String key = RECORD_KEYS.containsKey(field) ? RECORD_KEYS.get(field) : field;
                record.put(key, fields.get(field));
            }
            record.put("objectID", path.substring(prefix.length()));
            records.add(record);
        }
        exerciseRecords = records;
        return records;
    }
}
