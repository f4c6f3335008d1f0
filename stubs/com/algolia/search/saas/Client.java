/*
 * Stand-in for the Algolia Android client 3.x (com.algolia:algoliasearch-android, not on Maven
 * Central). Instead of calling Algolia's servers, indices are built in memory from the app's
 * catalogue seed (the class-path resource /firestore-seed.json that the Firestore stand-in also
 * loads), the way the backend kept the Algolia "exercises" index in sync with Firestore.
 */
package com.algolia.search.saas;

/**
 * Entry point of the search API.
 */
public class Client {

    /**
     * The application id and API key only authenticate against Algolia's servers, which the
     * stand-in does not call, so they are not kept.
     */
    public Client(String applicationID, String apiKey) {
    }

    /**
     * Returns a proxy to the named index. An index that the catalogue does not hold answers every
     * search with no hits.
     */
    public Index getIndex(String indexName) {
        return new Index(indexName);
    }
}
