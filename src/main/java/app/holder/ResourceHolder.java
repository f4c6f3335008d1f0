package app.holder;

import binding.WorkoutItemBinding;

/**
 * Pairs a binding with its cache.
 */
public final class ResourceHolder {

    /** Binding of the entry. */
    public final WorkoutItemBinding source;
    /** Cache of the entry. */
    public final ResourceCache cache;

    /**
     * @param source binding
     * @param cache  cache
     */
    public ResourceHolder(WorkoutItemBinding source, ResourceCache cache) {
        // Both references are stored as given; neither is checked for null.
        this.source = source;
        this.cache = cache;
    }
}
