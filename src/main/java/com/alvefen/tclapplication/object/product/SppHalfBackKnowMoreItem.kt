/*
 * Holds one row of a half-back detail list as read from JSON by Gson.
 */
package com.alvefen.tclapplication.`object`.product

import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * Snake-case property names mirror the JSON keys, and discount alone is mutable.
 */
data class SppHalfBackKnowMoreItem (

    @SerializedName("message")
    val message: String,

    @SerializedName("item_amount")
    val item_amount: String?,

    @SerializedName("icon")
    val icon: String?,

    @SerializedName("discount")
    var discount: String?,

    @SerializedName("discount_type")
    val discount_type: String?,

): Serializable
