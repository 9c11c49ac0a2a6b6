// Stand-in for Google Play services tasks (com.google.android.gms:play-services-tasks): a task that
// is already complete, successful or failed. Like Play services, it calls the listeners added to it
// on the main thread, after the caller's code has run; a listener added with an activity is called
// only while that activity is not destroyed.
package com.google.android.gms.tasks;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;

public class Task<T> {

    private final T result;
    private final Exception exception;

    private Task(T result, Exception exception) {
        this.result = result;
        this.exception = exception;
    }

    public static <T> Task<T> succeeded(T result) {
        return new Task<>(result, null);
    }

    public static <T> Task<T> failed(Exception exception) {
        return new Task<>(null, exception);
    }

    public static <T> Task<T> forResult(T result) {
        return succeeded(result);
    }

    public static <T> Task<T> forException(Exception failure) {
        return failed(failure);
    }

    /**
     * Gives null on a failed task, while Play services' getResult throws a
     * RuntimeExecutionException wrapping the failure.
     */
    public T getResult() {
        return result;
    }

    public Exception getException() {
        return exception;
    }

    public Task<T> addOnSuccessListener(OnSuccessListener<? super T> listener) {
        if (exception == null) {
            new Handler(Looper.getMainLooper()).post(() -> listener.onSuccess(result));
        }
        return this;
    }

    public Task<T> addOnFailureListener(OnFailureListener listener) {
        if (exception != null) {
            new Handler(Looper.getMainLooper()).post(() -> listener.onFailure(exception));
        }
        return this;
    }

    /**
     * Checks only whether the activity is destroyed at delivery time; Play services drops the
     * listener as soon as the activity stops.
     */
    public Task<T> addOnSuccessListener(Activity activity, OnSuccessListener<? super T> listener) {
        return addOnSuccessListener(result -> {
            if (!activity.isDestroyed()) listener.onSuccess(result);
        });
    }

    public Task<T> addOnFailureListener(Activity activity, OnFailureListener listener) {
        return addOnFailureListener(failure -> {
            if (!activity.isDestroyed()) listener.onFailure(failure);
        });
    }
}
