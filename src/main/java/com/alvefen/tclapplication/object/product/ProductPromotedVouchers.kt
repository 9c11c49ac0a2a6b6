/*
 * Carries one promoted voucher's amount, minimum order value and code as Gson reads them from
 * JSON.
 */
package com.alvefen.tclapplication.`object`.product

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class ProductPromotedVouchers (
    @Expose
    @SerializedName("amount")
    val amount: Double?,

    @Expose
    @SerializedName("min_order_value")
    val minOrderValue: Double?,

    @Expose
    @SerializedName("code")
    val code: String?
) : Serializable
