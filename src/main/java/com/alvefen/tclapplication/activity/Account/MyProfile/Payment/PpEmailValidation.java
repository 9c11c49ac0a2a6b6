package com.alvefen.tclapplication.activity.Account.MyProfile.Payment;

/**
 * The answer of the PayPal e-mail check (check); its fields come with the PayPal payout form.
 */
public class PpEmailValidation {
}
