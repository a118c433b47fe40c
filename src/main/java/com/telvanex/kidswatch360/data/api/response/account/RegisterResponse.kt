package com.telvanex.kidswatch360.data.api.response.account

import com.google.gson.annotations.SerializedName

/**
 * Register Response Model
 */
data class RegisterResponse(
        @SerializedName("already_registered")
        val alreadyRegistered: String,
        @SerializedName("register_success")
        val registerSuccess: String,
        @SerializedName("user_info")
        val userInfo: RegisterUserInfoApiModel
)
