// Stand-in for Google Play services' ApiException (com.google.android.gms:play-services-base):
// the failure a Google API task ends with, and its status code.
package com.google.android.gms.common.api;

public class ApiException extends Exception {
    private final int statusCode;

    /**
     * Takes a bare code and message here; Play services builds it from a Status.
     */
    public ApiException(int statusCode, String message) {
        super(statusCode + ": " + message);
        this.statusCode = statusCode;
    }

    public int getStatusCode() {
        return statusCode;
    }
}
