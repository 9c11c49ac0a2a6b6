/*
 * Holds three results of looking through the payout methods, filled in through setters.
 */
package com.alvefen.tclapplication.fragment.my_account.my_profile.PersonalPayment.Object;

/**
 * What the my-items screens find among the user's payout methods: whether there is any, and the
 * verified default one when there is.
 */
public class PaymentMethodManager {
    private boolean existPaymentMethod;
    /**
     * An independent flag, so it can be false even when defaultPaymentInfo is set.
     */
    private boolean selectedDefaultAndVerifyPaymentMethod;
    /**
     * Null until setDefaultPaymentInfo gives it a method.
     */
    private PaymentInfo defaultPaymentInfo;

    public boolean isExistPaymentMethod() {
        return existPaymentMethod;
    }

    public void setExistPaymentMethod(boolean existPaymentMethod) {
        this.existPaymentMethod = existPaymentMethod;
    }

    public void setSelectedDefaultAndVerifyPaymentMethod(boolean selectedDefaultAndVerifyPaymentMethod) {
        this.selectedDefaultAndVerifyPaymentMethod = selectedDefaultAndVerifyPaymentMethod;
    }

    public void setDefaultPaymentInfo(PaymentInfo defaultPaymentInfo) {
        this.defaultPaymentInfo = defaultPaymentInfo;
    }
}
