/*
 * Declares a type with no fields or methods, so it carries no data.
 */
package com.alvefen.tclapplication.activity.my_purchase.Response.Incomplete;

public class Installment {
}
