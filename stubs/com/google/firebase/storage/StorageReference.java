/*
 * Stand-in for Firebase Storage's StorageReference, used because Firebase isn't served here.
 * In-memory.
 */
package com.google.firebase.storage;

import android.app.Application;
import android.net.Uri;
import android.support.annotation.NonNull;

import com.google.android.gms.tasks.Task;
import com.google.firebase.StandInRuntime;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

/** A path in the bucket, whether or not an object is stored there. */
public class StorageReference {

    private final FirebaseStorage storage;

    /** Path from the bucket root without leading or trailing slash; "" is the root. */
    private final String path;

    StorageReference(FirebaseStorage storage, String path) {
        this.storage = storage;
        this.path = path;
    }

    /** The reference at a path below this one, e.g. child("uid") or child("images/a.jpg"). */
    @NonNull
    public StorageReference child(@NonNull String pathString) {
        String child = pathString == null ? "" : pathString.replaceAll("/+", "/").replaceAll("^/|/$", "");
        if (child.isEmpty()) {
            throw new IllegalArgumentException("childName cannot be null or empty");
        }
        return new StorageReference(storage, path.isEmpty() ? child : path + "/" + child);
    }

    /**
     * Stores a copy of the bytes at this path, replacing any object there. The returned task
     * completes on the main thread.
     */
    @NonNull
    public UploadTask putBytes(@NonNull byte[] bytes, @NonNull StorageMetadata metadata) {
        storage.put(path, bytes, metadata);
        return new UploadTask(StandInRuntime.succeedLater(new UploadTask.TaskSnapshot()));
    }

    /**
     * A URL the object can be loaded from: a file:// Uri of a copy in the app's cache directory,
     * which changes with every new upload to the path (as Firebase's URLs do), so image loaders
     * don't show an older upload. Fails with StorageException when no object is stored here.
     */
    @NonNull
    public Task<Uri> getDownloadUrl() {
        FirebaseStorage.StoredObject object = storage.get(path);
        if (object == null) {
            return StandInRuntime.failLater(new StorageException(
                    "Object does not exist at location.", StorageException.ERROR_OBJECT_NOT_FOUND));
        }
        try {
            return StandInRuntime.succeedLater(Uri.fromFile(fileOf(object)));
        } catch (IOException e) {
            return StandInRuntime.failLater(e);
        }
    }

    /** Writes the object's bytes to its own file, once per upload. */
    private static File fileOf(FirebaseStorage.StoredObject object) throws IOException {
        Application app = StandInRuntime.currentApplication();
        if (app == null) {
            throw new IOException("No Application to hold downloaded files");
        }
        File file = new File(app.getCacheDir(),
                "firebase-storage/" + object.generation + "/" + object.path);
        synchronized (object) {
            if (!file.isFile() || file.length() != object.bytes.length) {
                File dir = file.getParentFile();
                if (!dir.isDirectory() && !dir.mkdirs()) {
                    throw new IOException("Cannot create " + dir);
                }
                FileOutputStream out = new FileOutputStream(file);
                try {
                    out.write(object.bytes);
                } finally {
                    out.close();
                }
            }
        }
        return file;
    }
}
