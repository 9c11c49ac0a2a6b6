package com.alvefen.tclapplication.fragment.my_account.my_profile.PersonalPayment.Object;

/**
 * The body that adds a payout method (users/{id}/payment-detail): the method's details under the
 * names of PaymentInfo.
 */
public class PaymentInfoPost extends PaymentInfo {
}
