package app.thumbnail;

import image.ImageInfo;

import android.graphics.Bitmap;

/**
 * Callback for receiving a generated thumbnail bitmap and its image information.
 */
public interface ThumbnailCallback {

    /**
     * @param inputBitmap The thumbnail bitmap.
     * @param info        Information about the image.
     */
    void onThumbnailLoaded(final Bitmap inputBitmap, final ImageInfo info);

}
