/*
 * Both methods receive the operated object back together with its result.
 */
package co.ralbevio.mobile.push.sdk.api;

/**
 * Receives the outcome of an SDK operation on the given object.
 */
public interface OperationCallback<T> {

    void onSuccess(T t, OperationResult result);

    void onFailure(T t, OperationResult result);
}
