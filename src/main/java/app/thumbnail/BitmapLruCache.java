package app.thumbnail;

import android.graphics.Bitmap;

import android.util.LruCache;

/**
 * LRU cache for bitmaps.
 *
 * <p>In mode 0 entries are measured by their bitmap size in kilobytes.
 */
public final class BitmapLruCache extends LruCache<String, Bitmap> {

	public BitmapLruCache(final int maxSize, final int mode) {
		super(maxSize);
		this.mode = mode;
	}

	@Override
	public int sizeOf(final String key, final Bitmap value) {
		final int cacheSize;
		switch (mode) {
			default -> cacheSize = super.sizeOf(key, value);
			// Kilobytes are rounded down: a 100x100 ARGB_8888 bitmap is 40000 bytes and counts as
			// 39, and anything under 1024 bytes counts as 0.
			case 0 -> cacheSize = value.getByteCount() / 1024;
		}

		/* Retrieve the cache size. */
		return cacheSize;
	}

	public final int mode;
}
