/*
 * Stand-in for the Algolia Android client 3.x (com.algolia:algoliasearch-android, not on Maven
 * Central): the error a search request reports to its CompletionHandler.
 */
package com.algolia.search.saas;

/**
 * Reports a search that could not be answered. Passed to CompletionHandler with null content.
 */
public class AlgoliaException extends Exception {

    public AlgoliaException(String message, Throwable cause) {
        super(message, cause);
    }
}
