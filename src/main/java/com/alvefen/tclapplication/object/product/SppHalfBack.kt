/*
 * Describes one half-back offer read by Gson, nesting SppHalfBackKnowMore, which in turn lists
 * SppHalfBackKnowMoreItem rows.
 */
package com.alvefen.tclapplication.`object`.product

import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * Item value bounds are plain Doubles, so an absent key reads as 0.0, and discount alone can be
 * changed after parsing.
 */
data class SppHalfBack (


    @SerializedName("min_item_val")
    val minItemVal: Double,

    @SerializedName("max_item_val")
    val maxItemVal: Double,

    @SerializedName("applied_category")
    val appliedCategory: String?,

    @SerializedName("title")
    val title: String?,

    @SerializedName("item_amount")
    val itemAmount: Double?,

    @SerializedName("discount")
    var discount: String?,

    @SerializedName("discount_type")
    val discountType: String?,

    @SerializedName("code")
    val code: String?,

    @SerializedName("knowMore")
    val knowMore: SppHalfBackKnowMore?,

) : Serializable
