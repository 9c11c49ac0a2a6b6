/*
 * Immutable holder of three amount texts, set once in the constructor. Nothing here parses or
 * checks them, so callers that need numbers must parse them.
 */
package com.alvefen.tclapplication.activity.Account.TlcCashHistory.data;

/**
 * The user's store credit as the session keeps it: the total, the cash from refunds and the
 * promotional cash, as amount texts.
 */
public class TlcCash {
    private final String total;
    private final String myCash;
    private final String promoCash;

    public TlcCash(String total, String myCash, String promoCash) {
        this.total = total;
        this.myCash = myCash;
        this.promoCash = promoCash;
    }

    public String getTotal() {
        return total;
    }

    public String getMyCash() {
        return myCash;
    }

    public String getPromoCash() {
        return promoCash;
    }
}
