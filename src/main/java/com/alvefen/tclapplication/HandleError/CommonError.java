/*
 * Maps integer outcome codes to named constants and back. getValue gives the number that
 * MessageError stores, and fromInt turns such a number back into a constant by scanning values()
 * for a match.
 */
package com.alvefen.tclapplication.HandleError;

/**
 * Outcome codes of an API call. The HTTP ones carry the status the server answers with; the
 * others are the app's own codes for failures that have no HTTP status of their own.
 */
public enum CommonError {
    OK(200),
    CREATED(201),
    BAD_REQUEST_400(400),
    SESSION_EXPIRED(401),
    INTERNAL_SERVER_ERROR(500),
    NETWORK_ERROR(-1),
    SERVER_ERROR(-2),
    DATA_ERROR(-3),
    RESULT_ERROR(-4),
    MAILBOXLAYER_INVALID_EMAIL(-5),
    MAILBOXLAYER_DISPOSABLE_ERROR(-6),
    VERIFY_CODE_EXPIRED(-7),
    INVALID_IBAN_ERROR(-8),
    INVALID_IBAN_ERROR_WRONG_KEY(-9),
    INVALID_IBAN_ERROR_COUNTRY_MISMATCH(-10),
    SWIFT_ERROR(-11),
    SWIFT_ERROR_NOT_FOUND(-12),
    SWIFT_ERROR_WRONG_KEY(-13),
    SWIFT_ERROR_DOESNOT_MATCH(-14),
    REDUCE_PAYOUT_FAILED(-15),
    RETURN_THIS_ITEM_FAILED(-16),
    REJECT_THIS_ITEM_FAILED(-17),
    REQUEST_ITEM_READY_PAYMENT_FAILED(-18);

    private final int value;

    CommonError(int value) {
        this.value = value;
    }

    public int getValue() {
        return value;
    }

    /**
     * A code no constant carries comes back as RESULT_ERROR, the server's "request refused"
     * answer, so the callers' switches always get a constant.
     */
    public static CommonError fromInt(int value) {
        // Each value belongs to exactly one constant, so the scan finds at most one; fromInt(401)
        // gives SESSION_EXPIRED, while an unlisted code such as 404 gives RESULT_ERROR.
        for (CommonError error : values()) {
            if (error.value == value) {
                return error;
            }
        }
        return RESULT_ERROR;
    }
}
