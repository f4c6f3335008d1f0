package app.holder;

/**
 * Reports availability and can be shut down.
 */
public interface CacheHost {

    /**
     * @return true if available
     */
    boolean isAvailable();

    /**
     * Shuts the host down.
     */
    void shutdown();

}
