package com.alvefen.tclapplication.activity.games

import com.google.gson.annotations.SerializedName

/** The signed-in user's details handed to the games page in its user_details query value. */
data class GameUserInfoData(
    @SerializedName("created_at") val createdAt: String,
    @SerializedName("id") val id: String,
    @SerializedName("email") val email: String?,
    @SerializedName("first_name") val firstName: String?,
    @SerializedName("last_name") val lastName: String?,
    @SerializedName("gender") val gender: String?,
    @SerializedName("user_type") val userType: String?,
    @SerializedName("phone") val phone: String?
)
