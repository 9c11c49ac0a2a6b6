/*
 * Holds a half-back offer's extra details as Gson reads them, including terms text, terms link and
 * a deeplink.
 */
package com.alvefen.tclapplication.`object`.product

import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * list is null when its key is absent.
 */
data class SppHalfBackKnowMore (

    @SerializedName("title")
    val title: String,

    @SerializedName("list")
    val list:ArrayList<SppHalfBackKnowMoreItem>?,

    @SerializedName("tncText")
    val tncText: String?,

    @SerializedName("tncLink")
    val tncLink: String?,

    @SerializedName("deeplink")
    val deeplink: String?

): Serializable
