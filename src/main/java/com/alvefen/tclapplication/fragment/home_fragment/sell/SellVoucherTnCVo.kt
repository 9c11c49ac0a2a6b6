package com.alvefen.tclapplication.fragment.home_fragment.sell

import com.google.gson.annotations.SerializedName

/** The terms of the sell page's voucher: a title and its points. */
data class SellVoucherTnCVo(
    @SerializedName("title") val title: String?,
    @SerializedName("items") val items: List<String>?,
)
