/*
 * Creates one shared PackageContext on the first request, under the INSTANCE lock, and returns
 * that same object on every later call.
 */
package app.imageloader;

import app.compat.PackageContext;

import android.content.Context;

public final class ImageLoaderHolder {

    public PackageContext PackageContext = null;
    public static final ImageLoaderHolder INSTANCE = new ImageLoaderHolder();

    public static PackageContext getLoader(Context context) {
        ImageLoaderHolder holder = INSTANCE;
        synchronized (holder) {
            if (holder.PackageContext == null) {
                // Uses the application context when there is one, else the given context; once the
                // object exists, later callers' contexts are ignored.
                if (context.getApplicationContext() != null) {
                    context  = context.getApplicationContext();
                }

                holder.PackageContext = new PackageContext(context, false);
            }

            return holder.PackageContext;
        }
    }
}
