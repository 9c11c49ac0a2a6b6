// Stand-in for Google Play services' Task (com.google.android.gms:play-services-tasks): a result
// or a failure, handed to the listeners on the main thread while the activity is not destroyed.
package com.google.android.gms.tasks;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;

public final class Task<T> {
    private final T result;
    private final Exception failure;

    private Task(T result, Exception failure) {
        this.result = result;
        this.failure = failure;
    }

    public static <T> Task<T> forResult(T result) {
        return new Task<>(result, null);
    }

    public static <T> Task<T> forException(Exception failure) {
        return new Task<>(null, failure);
    }

    public Task<T> addOnSuccessListener(Activity activity, OnSuccessListener<? super T> listener) {
        if (failure == null) {
            new Handler(Looper.getMainLooper()).post(() -> {
                if (!activity.isDestroyed()) listener.onSuccess(result);
            });
        }
        return this;
    }

    public Task<T> addOnFailureListener(Activity activity, OnFailureListener listener) {
        if (failure != null) {
            new Handler(Looper.getMainLooper()).post(() -> {
                if (!activity.isDestroyed()) listener.onFailure(failure);
            });
        }
        return this;
    }
}
