package com.alvefen.tclapplication.fragment.my_account.my_profile.PersonalPayment.Object;

/**
 * The body that adds a payout method (users/{id}/payment-detail); its fields come with the payout
 * method screens.
 */
public class PaymentInfoPost {
}
