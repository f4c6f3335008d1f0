/*
 * Not a Firebase class: shared plumbing for the in-memory Firebase stand-ins under stubs/ (Auth,
 * Firestore, Storage, Messaging), used because Firebase isn't served here.
 */
package com.google.firebase;

import android.app.ActivityThread;
import android.app.Application;
import android.os.Handler;
import android.os.Looper;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.TaskCompletionSource;

import java.lang.ref.WeakReference;

/**
 * Two things every stand-in needs:
 * <ul>
 * <li>one service instance per running Application. Under Robolectric each test gets a new
 * Application (and ActivityThread) while the main Looper object is shared across tests, so the
 * Application is the key that gives each test an empty Auth, a freshly seeded Firestore, an empty
 * Storage and no topic subscriptions, without any reset call;</li>
 * <li>Tasks that complete later on the main thread, as Firebase's do, so callers' listeners run
 * on the main thread after the call has returned.</li>
 * </ul>
 */
public final class StandInRuntime {

    private StandInRuntime() {
    }

    /** The main Looper is looked up on each use rather than kept from class loading. */
    private static Handler mainHandler() {
        return new Handler(Looper.getMainLooper());
    }

    /**
     * The Application of this process, or null outside an Android runtime. Read through the
     * framework's ActivityThread, which Robolectric sets up anew for each test.
     */
    public static Application currentApplication() {
        return ActivityThread.currentApplication();
    }

    /** A Task that succeeds with {@code result} once the main thread gets to it. */
    public static <T> Task<T> succeedLater(final T result) {
        final TaskCompletionSource<T> source = new TaskCompletionSource<>();
        mainHandler().post(new Runnable() {
            @Override
            public void run() {
                source.setResult(result);
            }
        });
        return source.getTask();
    }

    /** A Task that fails with {@code error} once the main thread gets to it. */
    public static <T> Task<T> failLater(final Exception error) {
        final TaskCompletionSource<T> source = new TaskCompletionSource<>();
        mainHandler().post(new Runnable() {
            @Override
            public void run() {
                source.setException(error);
            }
        });
        return source.getTask();
    }

    /**
     * Holds one value for the current Application; a different (newer) Application sees none.
     * Callers synchronize on the holder around get and set.
     */
    public static final class PerApplication<T> {

        private WeakReference<Application> owner = new WeakReference<>(null);

        private boolean ownerless;

        private T value;

        /** The value stored for the current Application, or null. */
        public T get() {
            Application app = currentApplication();
            boolean same = app == null ? ownerless : owner.get() == app;
            return same ? value : null;
        }

        /** Stores the value for the current Application, dropping the previous one. */
        public void set(T value) {
            Application app = currentApplication();
            this.owner = new WeakReference<>(app);
            this.ownerless = app == null;
            this.value = value;
        }
    }
}
