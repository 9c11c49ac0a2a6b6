/*
 * Holds one sell-voucher record that Gson fills from JSON, mapping each property to its
 * @SerializedName key.
 */
package com.alvefen.tclapplication.fragment.home_fragment.sell

import com.google.gson.annotations.SerializedName

/**
 * All properties are nullable, so a missing key yields null; sizes and colors stay strings for
 * callers to parse, and promoTextAr alone is a var.
 */
data class SellVoucherVo(
    @SerializedName("promo_text_en") val promoTextEn: String?,
    @SerializedName("promo_text_ar") var promoTextAr: String?,
    @SerializedName("promo_code") val promoCode: String?,
    @SerializedName("promo_code_color") val promoCodeColor: String?,
    @SerializedName("promo_code_bg") val promoCodeBg: String?,
    @SerializedName("app_promo_font_size") val promoFontSize: String?,
    @SerializedName("app_text_size") val textFontSize: String?,
    @SerializedName("text_color") val textColor: String?,
    @SerializedName("tnc") val tnc: SellVoucherTnCVo?,
    @SerializedName("tnc_ar") val tncAr: SellVoucherTnCVo?,
    @SerializedName("not_allow_to_sell_popup") val notAllowToSellPopup: NotAllowToSellPopup?,
)
