package app.thumbnail;

import compose.Composer;

import image.ImageInfo;

import failure.FailureNotifier;

import sink.ImageSink;

import android.content.Context;
import android.graphics.Bitmap;
import android.media.MediaMetadataRetriever;
import android.net.Uri;
import android.os.Handler;

/**
 * Background task to load or generate a thumbnail bitmap for a given uri.
 *
 * <p>Decodes the image (mode 0) or grabs a video frame (mode 1), caches it, and posts the result
 * through the host's handler.
 */
public final class ThumbnailTask implements Runnable {

	/**
	 * Selects mode 0; the second constructor takes context before uri, so the argument orders
	 * differ.
	 */
	public ThumbnailTask(final ThumbnailHost host, final Uri uri,
	                     final int width, final int height,
	                     final Context context, final ThumbnailCallback callback) {
		this.mode = 0;
		this.host = host;
		this.uri = uri;
		this.width = width;
		this.height = height;
		this.context = context;
		this.callback = callback;
	}

	public ThumbnailTask(final ThumbnailHost host, final Context context, final Uri uri,
	                     final int width, final int height, final ImageSink sink) {
		this.mode = 1;
		this.host = host;
		this.context = context;
		this.uri = uri;
		this.width = width;
		this.height = height;
		this.callback = sink;
	}

	@Override
	public void run() {
		// Each run posts exactly one message to the handler: the result on success, otherwise a
		// failure with code 1 for any Exception.
		switch (mode) {
			case 0: {
				Bitmap thumbnail;
				final ImageInfo imageInfo;
				final ThumbnailCallback bitmapCallback = callback;
				final int thumbnailHeight = height;
				final int thumbnailWidth = width;
				final Uri mediaUri = uri;
				final ThumbnailHost imageIo = host;
				try {
					// Key is the uri string followed by the separated width and height: uri "u" at 96
					// by 64 gives "u_96x64".
					final String thumbnailKey = ThumbnailHost.generateUriKey(imageIo,
							mediaUri.toString() + "_" + thumbnailWidth + "x" + thumbnailHeight);
					// Both modes read and write this cache with the same key format.
					thumbnail = ((BitmapLruCache) imageIo.thumbnailCache).get(thumbnailKey);

					/* Generate thumbnail if it is not in the cache yet. */
					if (thumbnail == null) {
						// The new thumbnail is cached before the image information is read, so a
						// failure in that read still leaves it cached.
						thumbnail = android.support.v4.media.session.b_2.n(context, mediaUri, thumbnailWidth, thumbnailHeight);
						((BitmapLruCache) imageIo.thumbnailCache).put(thumbnailKey, thumbnail);
					}

					/* Create the image information object. */
					imageInfo = android.support.v4.media.session.b_2.p(context, mediaUri);

					/* Notify the callback and return the thumbnail image. */
					((Handler) imageIo.ioThreadHandler).post(new Composer(
							bitmapCallback, thumbnail, imageInfo, 7, false));
				} catch (final Exception e) {
					((Handler) imageIo.ioThreadHandler).post(new FailureNotifier(bitmapCallback, 1));
				}
				return;
			}
			// Only the second constructor sets mode 1, and it stores an ImageSink as callback, so
			// this cast holds.
			default: {
				final ImageSink sink = (ImageSink) callback;
				final Uri mediaUri = uri;
				final ThumbnailHost imageIo = host;
				try {
					/* Frames are only extracted for media of type 2. */
					if (com.bumptech.glide.c_2.u(context, mediaUri) == 2) {
						final String thumbnailKey = ThumbnailHost.generateUriKey(imageIo,
								mediaUri.toString() + "_" + width + "x" + height);
						Bitmap frame = ((BitmapLruCache) imageIo.thumbnailCache).get(thumbnailKey);

						/* Grab the frame at 1 microsecond if it is not in the cache yet. */
						if (frame == null) {
							final MediaMetadataRetriever retriever = new MediaMetadataRetriever();
							try {
								retriever.setDataSource(context, mediaUri);
								frame = retriever.getFrameAtTime(1L);
							} finally {
								retriever.release();
							}
							((BitmapLruCache) imageIo.thumbnailCache).put(thumbnailKey, frame);
						}

						final ImageInfo imageInfo = android.support.v4.media.session.b_2.p(context, mediaUri);
						((Handler) imageIo.ioThreadHandler).post(new Composer(
								sink, frame, imageInfo, 7, false));
					} else {
						((Handler) imageIo.ioThreadHandler).post(new FailureNotifier(sink, 1));
					}
				} catch (final Exception e) {
					((Handler) imageIo.ioThreadHandler).post(new FailureNotifier(sink, 1));
				}
				return;
			}
		}
	}

	/** 0 decodes an image, 1 grabs a video frame. */
	public final int mode;
	/** Host holding the cache and the handler. */
	public final ThumbnailHost host;
	/** Context used for decoding. */
	public final Context context;
	/** Uri of the media for which the thumbnail must be returned. */
	public final Uri uri;
	/** Width to which the bitmap must be decoded. */
	public final int width;
	/** Height to which the bitmap must be decoded. */
	public final int height;
	/** Callback for the thumbnail requester, to which it has to be returned. */
	public final ThumbnailCallback callback;

}
