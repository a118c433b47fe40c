package com.telvanex.kidswatch360.data.api.response.account

import com.google.gson.annotations.SerializedName

/**
 * Login Response Model
 */
data class LoginResponse(
        @SerializedName("token")
        val token: String,
        @SerializedName("secret")
        val secret: String,
        @SerializedName("user_info")
        val userInfo: UserInfoApiModel
)
