/*
 * Stand-in for the Algolia Android client 3.x (com.algolia:algoliasearch-android, not on Maven
 * Central): the callback of an asynchronous request.
 */
package com.algolia.search.saas;

import org.json.JSONObject;

/**
 * Receives the answer of an asynchronous request on the main thread: either the JSON content and
 * a null error, or null content and the error.
 */
public interface CompletionHandler {

    void requestCompleted(JSONObject content, AlgoliaException error);
}
