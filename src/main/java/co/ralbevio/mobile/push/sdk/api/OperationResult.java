/*
 * Bundles the outcome of an SDK operation: a success flag, the HTTP response if there is one, and
 * any error.
 */
package co.ralbevio.mobile.push.sdk.api;

import co.ralbevio.mobile.push.sdk.util.HttpHelper;

public class OperationResult {

    public Throwable error;

    public HttpHelper.Response httpResponse;

    public boolean success;

    public OperationResult(boolean success, HttpHelper.Response httpResponse, Throwable error) {
        this.success = success;
        this.error = error;
        this.httpResponse = httpResponse;
    }
    public boolean isSuccess() {
        return success;
    }

    public Throwable getError() {
        return error;
    }
    public HttpHelper.Response getHttpResponse() { return httpResponse; }

    public String getMessage() {
        // With no HTTP response stored there is no message to read, so null is returned even when
        // error is set.
        if (httpResponse != null) {
            return httpResponse.getHttpResponseMessage();
        }
        return null;
    }
}
