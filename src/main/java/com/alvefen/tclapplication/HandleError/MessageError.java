/*
 * Builds the error a screen shows, either from a Retrofit response that was not accepted or from a
 * call that failed outright. The CommonError value is stored as a plain int beside a message that
 * starts as an empty string.
 */
package com.alvefen.tclapplication.HandleError;

import org.json.JSONObject;

import java.net.UnknownHostException;

import retrofit2.Response;

/**
 * An API failure as the screens see it: a CommonError value and the message to show.
 */
public class MessageError {
    private int code;
    private String message;

    /** A refused request: the session has expired (401), or the server's message ("" when none). */
    public static MessageError of(Response<?> response) {
        MessageError error = new MessageError();
        error.setMessage("");
        if (response.code() == CommonError.SESSION_EXPIRED.getValue()) {
            error.setCode(CommonError.SESSION_EXPIRED.getValue());
            return error;
        }
        // Every status other than 401, for example 400 or 500, gets RESULT_ERROR (-4) rather than
        // its own constant.
        error.setCode(CommonError.RESULT_ERROR.getValue());
        try {
            if (response.errorBody() != null) {
                // optString gives "" for a missing key, and a body that is not JSON throws into
                // the catch, so the message is never left null.
                error.setMessage(new JSONObject(response.errorBody().string()).optString("message"));
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return error;
    }

    /** A request that got no answer: no network (an unknown host), else the server. */
    public static MessageError of(Throwable t) {
        MessageError error = new MessageError();
        error.setMessage("");
        // An UnknownHostException gives NETWORK_ERROR (-1); any other failure, such as a timeout,
        // gives SERVER_ERROR (-2).
        error.setCode(t instanceof UnknownHostException ? CommonError.NETWORK_ERROR.getValue() : CommonError.SERVER_ERROR.getValue());
        return error;
    }

    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }
}
