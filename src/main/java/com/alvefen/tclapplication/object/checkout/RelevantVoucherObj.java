/*
 * Declares no fields or methods, so an instance carries no data.
 */
package com.alvefen.tclapplication.object.checkout;

public class RelevantVoucherObj {
}
