/*
 * Carries one banner's fields as Gson reads them from JSON.
 */
package com.alvefen.tclapplication.`object`.product

import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * Width and height stay strings as sent, deeplink alone can be changed after parsing, and an
 * absent login_required key leaves loginRequired false.
 */
data class SppGameBannerVo(
    @SerializedName("id")
    val id: String?,

    @SerializedName("name")
    val name: String?,

    @SerializedName("banner")
    val banner: String?,

    @SerializedName("width")
    val width: String?,

    @SerializedName("height")
    val height: String?,

    @SerializedName("deeplink")
    var deeplink: String?,

    @SerializedName("url")
    val url: String?,

    @SerializedName("login_required")
    val loginRequired: Boolean,

): Serializable
