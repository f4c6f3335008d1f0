/*
 * Pairs a Bitmap with a Rect; both fields are mutable and start as null.
 */
package app.ui.click;

import android.graphics.Bitmap;
import android.graphics.Rect;

public final class BitmapRegion {
    public Rect bounds;
    public Bitmap bitmap;
}
