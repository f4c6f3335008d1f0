/*
 * Stand-in for Firebase Storage's UploadTask, used because Firebase isn't served here.
 * In-memory: the upload is already stored; this task reports it on the main thread.
 */
package com.google.firebase.storage;

import android.app.Activity;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

import com.google.android.gms.tasks.OnFailureListener;
import com.google.android.gms.tasks.OnSuccessListener;
import com.google.android.gms.tasks.Task;

import java.util.concurrent.Executor;

/** The Task of one upload; it hands every call to the Task that reports the upload. */
public class UploadTask extends Task<UploadTask.TaskSnapshot> {

    /** The state of a finished upload. */
    public static class TaskSnapshot {
        /**
         * This snapshot carries nothing, unlike Firebase's UploadTask.TaskSnapshot, which reports
         * the uploaded metadata and the bytes transferred and in total.
         */
        TaskSnapshot() {
        }
    }

    private final Task<TaskSnapshot> delegate;

    UploadTask(Task<TaskSnapshot> delegate) {
        this.delegate = delegate;
    }

    @NonNull
    @Override
    public UploadTask addOnSuccessListener(@NonNull OnSuccessListener<? super TaskSnapshot> listener) {
        delegate.addOnSuccessListener(listener);
        return this;
    }

    @NonNull
    @Override
    public UploadTask addOnSuccessListener(@NonNull Activity activity,
                                           @NonNull OnSuccessListener<? super TaskSnapshot> listener) {
        delegate.addOnSuccessListener(activity, listener);
        return this;
    }

    @NonNull
    @Override
    public UploadTask addOnSuccessListener(@NonNull Executor executor,
                                           @NonNull OnSuccessListener<? super TaskSnapshot> listener) {
        delegate.addOnSuccessListener(executor, listener);
        return this;
    }

    @NonNull
    @Override
    public UploadTask addOnFailureListener(@NonNull OnFailureListener listener) {
        delegate.addOnFailureListener(listener);
        return this;
    }

    @NonNull
    @Override
    public UploadTask addOnFailureListener(@NonNull Activity activity, @NonNull OnFailureListener listener) {
        delegate.addOnFailureListener(activity, listener);
        return this;
    }

    @NonNull
    @Override
    public UploadTask addOnFailureListener(@NonNull Executor executor, @NonNull OnFailureListener listener) {
        delegate.addOnFailureListener(executor, listener);
        return this;
    }

    @Nullable
    @Override
    public Exception getException() {
        return delegate.getException();
    }

    @Override
    public TaskSnapshot getResult() {
        return delegate.getResult();
    }

    @Override
    public <X extends Throwable> TaskSnapshot getResult(@NonNull Class<X> exceptionType) throws X {
        return delegate.getResult(exceptionType);
    }

    @Override
    public boolean isCanceled() {
        return delegate.isCanceled();
    }

    @Override
    public boolean isComplete() {
        return delegate.isComplete();
    }

    @Override
    public boolean isSuccessful() {
        return delegate.isSuccessful();
    }
}
