package com.alvefen.tclapplication.fragment.home_fragment.sell

import com.google.gson.annotations.SerializedName

/** The sell page's block for countries selling is closed to: their ids, and what the dialog says. */
data class NotAllowToSellPopup(
    @SerializedName("title") val title: String?,
    @SerializedName("message") val message: String?,
    @SerializedName("countries_restricted") val countriesRestricted: List<Int>?,
)
