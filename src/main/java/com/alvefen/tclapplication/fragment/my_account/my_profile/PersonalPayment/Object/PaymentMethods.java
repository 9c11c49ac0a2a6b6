/*
 * Holds one count per payout kind; each starts at 0, changes only through its setter, and travels
 * as a Serializable.
 */
package com.alvefen.tclapplication.fragment.my_account.my_profile.PersonalPayment.Object;

import java.io.Serializable;

/**
 * How many payout methods of each kind the user has (PayPal, bank transfer, cheque); the add
 * screens get it as the PAYMENT_METHOD_AMOUNT extra and count a new one in.
 */
public class PaymentMethods implements Serializable {
    /**
     * Plain ints with no checks, so a setter accepts any value, including a negative one.
     */
    private int payPals;
    private int bankTransfers;
    private int cheques;

    public int getPayPals() {
        return payPals;
    }

    public void setPayPals(int payPals) {
        this.payPals = payPals;
    }

    public int getBankTransfers() {
        return bankTransfers;
    }

    public void setBankTransfers(int bankTransfers) {
        this.bankTransfers = bankTransfers;
    }

    public int getCheques() {
        return cheques;
    }

    public void setCheques(int cheques) {
        this.cheques = cheques;
    }
}
