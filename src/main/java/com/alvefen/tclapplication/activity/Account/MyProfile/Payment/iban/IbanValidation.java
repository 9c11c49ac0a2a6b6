package com.alvefen.tclapplication.activity.Account.MyProfile.Payment.iban;

/**
 * The answer of the IBAN check (ibanv2.php); its fields come with the bank transfer payout form.
 */
public class IbanValidation {
}
