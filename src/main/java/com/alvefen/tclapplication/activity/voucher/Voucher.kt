/*
 * Describes a voucher mapped from JSON with Gson: each annotated field takes the snake_case key
 * named in its @SerializedName. The three trailing var fields have neither @Expose nor
 * @SerializedName and stay mutable.
 */
package com.alvefen.tclapplication.activity.voucher

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class Voucher(@Expose @SerializedName("id") val id: String,
                   @Expose @SerializedName("code") val code: String,
                   @Expose @SerializedName("value") val value: Double,
                   @Expose @SerializedName("discount_type") val discountType: Int,
                   @Expose @SerializedName("title") val title: String,
                   @Expose @SerializedName("description") val description: String,
                   @Expose @SerializedName("expiry") val expiry: Long,
                   @Expose @SerializedName("prefilled") val prefilled: Boolean,
                   @Expose @SerializedName("pre_applied") val preApplied: Boolean,
                    @Expose @SerializedName("is_valid") val isValid: Boolean,
                   var isSelected: Boolean,
                   var headerTitle: String = "",
                   var headerDescription: String = "")
