/*
 * Holds one banner entry decoded from JSON by Gson, with each property mapped from a snake_case
 * key through @SerializedName; there is no logic here, so callers read the values directly.
 */
package com.alvefen.tclapplication.activity.SPPSearch

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class AutoSearchBannerItemDo(
    @Expose
    @SerializedName("action_title")
    val actionTitle: String?,
    @Expose
    @SerializedName("block_id")
    val blockId: String?,
    @Expose
    @SerializedName("category_level")
    val categoryLevel: String?,
    @Expose
    @SerializedName("deep_link")
    val deepLink: String?,
    @Expose
    @SerializedName("description")
    val description: String?,
    @Expose
    @SerializedName("height")
    val height: String?,
    @Expose
    @SerializedName("id")
    val id: String?,
    @Expose
    @SerializedName("image")
    var image: String?,
    @Expose
    @SerializedName("is_active")
    val isActive: String?,
    @Expose
    @SerializedName("is_main_banner")
    val isMainBanner: String?,
    @Expose
    @SerializedName("language")
    val language: String?,
    @Expose
    @SerializedName("mpp_default_sort")
    val mppDefaultSort: String?,
    @Expose
    @SerializedName("name")
    val name: String?,
    @Expose
    @SerializedName("platform")
    val platform: String?,
    @Expose
    @SerializedName("priority")
    val priority: String?,
    @Expose
    @SerializedName("product_id")
    val productId: String?,
    @Expose
    @SerializedName("sub_title")
    val subTitle: String?,
    @Expose
    @SerializedName("target_name")
    val targetName: String?,
    @Expose
    @SerializedName("target_type")
    val targetType: String?,
    @Expose
    @SerializedName("target_value")
    val targetValue: String?,
    @Expose
    @SerializedName("title")
    val title: String?,
    @Expose
    @SerializedName("url")
    val url: String?,
    @Expose
    @SerializedName("valid_from")
    val validFrom: String?,
    @Expose
    @SerializedName("valid_to")
    val validTo: String?,
    @Expose
    @SerializedName("video_url")
    val videoUrl: String?,
    @Expose
    @SerializedName("width")
    val width: String?
)
