package app.thumbnail;

import android.net.Uri;

/**
 * Callback receiving a uri.
 */
public interface UriCallback {

    /**
     * @param uri Uri for the data.
     */
    void onUriReady(Uri uri);

}
