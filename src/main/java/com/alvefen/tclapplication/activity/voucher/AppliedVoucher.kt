/*
 * Serializable value object for an applied voucher, with its value held as a string.
 */
package com.alvefen.tclapplication.activity.voucher

import java.io.Serializable

data class AppliedVoucher(
    val id: String,
    val code: String,
    val value: String,
    val discountType: Int,
    val title: String,
    val description: String,
    val expiry: Long
): Serializable
