package app.dynamite;

import loader.DynamiteLoader;

import android.content.Context;

/**
 * Factory for creating DynamiteLoader instances.
 */
public interface DynamiteLoaderFactory {
    /**
     * Creates a DynamiteLoader for the given module.
     *
     * @param context       The context to load the module within.
     * @param moduleId      The name of the module.
     * @param versionSource Source of the module's versions.
     */
    public abstract DynamiteLoader createLoader(Context context, String moduleId,
                                                DynamiteVersionSource versionSource);
}
