package com.alvefen.tclapplication.activity.games

import com.google.gson.annotations.SerializedName

/** What GamesWebviewActivity sends the games page about the session: token, user and flags. */
data class GameUserData(
    @SerializedName("token") val token: String?,
    @SerializedName("user") val user: GameUserInfoData,
    @SerializedName("is_logged_in") val isLoggedIn: Int,
    @SerializedName("is_native_app") val isNativeApp: Int
)
