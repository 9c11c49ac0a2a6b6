package com.alvefen.tclapplication.activity.Account.MyProfile.Payment;

/**
 * The answer of the SWIFT code check (swift/); its fields come with the bank transfer payout form.
 */
public class SwiftValidation {
}
