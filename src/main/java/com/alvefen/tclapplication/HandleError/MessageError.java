package com.alvefen.tclapplication.HandleError;

/**
 * An API failure as the screens see it: a CommonError value and the message to show.
 */
public class MessageError {
    private int code;
    private String message;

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
