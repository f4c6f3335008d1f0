package app.thumbnail;

import android.net.Uri;

/**
 * Holds a pair of uris.
 */
public final class UriPair {

    public UriPair() {
    }

    /**
     * Both start null and are assigned directly; nothing checks them.
     */
    public Uri fromUri;
    public Uri toUri;

}
