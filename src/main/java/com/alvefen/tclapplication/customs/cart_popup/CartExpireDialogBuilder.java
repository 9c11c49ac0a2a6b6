/*
 * Stores the four arguments a CartExpireDialog needs and passes them unchanged to its constructor
 * when build() is called.
 */
package com.alvefen.tclapplication.customs.cart_popup;

import android.app.Activity;

import com.alvefen.tclapplication.application.CartExpireClickListener;

/**
 * Holds what a CartExpireDialog is made from (type 1 is the countdown reminder, any other the
 * expired notice) until build() makes it.
 */
public class CartExpireDialogBuilder {

    private final Activity activity;
    private final int type;
    private final String from;
    private final CartExpireClickListener listener;

    public CartExpireDialogBuilder(Activity activity, int type, String from, CartExpireClickListener listener) {
        this.activity = activity;
        this.type = type;
        this.from = from;
        this.listener = listener;
    }

    /**
     * Each call constructs a new CartExpireDialog from the same stored values, so calling build
     * twice gives two separate dialogs.
     */
    public CartExpireDialog build() {
        return new CartExpireDialog(activity, type, from, listener);
    }
}
