/*
 * Stand-in for the Algolia Android client 3.x (com.algolia:algoliasearch-android, not on Maven
 * Central): the search parameters that Index.searchAsync understands (text and page size).
 */
package com.algolia.search.saas;

/**
 * Search parameters. Setters return the query so calls can be chained, as in the real client.
 */
public class Query {

    /**
     * Algolia's default page size when hitsPerPage is not set.
     */
    static final int DEFAULT_HITS_PER_PAGE = 20;

    private String query;
    private Integer hitsPerPage;

    public Query() {
    }

    /**
     * The full-text query. Null or blank matches every record.
     */
    public Query setQuery(String query) {
        this.query = query;
        return this;
    }

    public String getQuery() {
        return query;
    }

    public Query setHitsPerPage(Integer hitsPerPage) {
        this.hitsPerPage = hitsPerPage;
        return this;
    }

    /**
     * Returns the page size set on this query, or null when it uses the index default.
     */
    public Integer getHitsPerPage() {
        return hitsPerPage;
    }
}
