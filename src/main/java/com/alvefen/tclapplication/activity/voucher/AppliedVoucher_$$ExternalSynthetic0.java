/*
 * Declares an empty public class with no fields or methods.
 */
package com.alvefen.tclapplication.activity.voucher;

public class AppliedVoucher_$$ExternalSynthetic0 {}
