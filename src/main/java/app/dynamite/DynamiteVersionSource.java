package app.dynamite;

import android.content.Context;

/**
 * Provides module version information for a loader implementation.
 */
public interface DynamiteVersionSource {
    /**
     * Returns the remote version of a module.
     *
     * @param loadingContext  the context of the caller.
     * @param moduleId        the name of the module.
     * @param shouldLogErrors whether errors are logged.
     * @return the remote version.
     */
    public abstract int getRemoteVersion(Context loadingContext, String moduleId, boolean shouldLogErrors);

    /**
     * Returns the local version of a module.
     *
     * @param loadingContext the context of the caller.
     * @param moduleId       the name of the module.
     * @return the local version.
     */
    public abstract int getLocalVersion(Context loadingContext, String moduleId);
}
