package com.alvefen.tclapplication.application;

/**
 * Told when the user closes the cart-expiry dialog: the reminder (the cart is about to expire)
 * or the notice that it has expired.
 */
public interface CartExpireClickListener {
    void onCartExpireReminderDialogCloseClick();

    void onCartExpiredDialogCloseClick();
}
