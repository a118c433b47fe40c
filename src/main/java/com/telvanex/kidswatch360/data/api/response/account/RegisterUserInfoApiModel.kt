/*
 * Holds a registration response read by Gson: a token, a secret and the registered user's details.
 */
package com.telvanex.kidswatch360.data.api.response.account

import com.google.gson.annotations.SerializedName

data class RegisterUserInfoApiModel(
    @SerializedName("token")
    val token: String,
    @SerializedName("secret")
    val secret: String,
    @SerializedName("user_info")
    val userInfo: UserInfoApiModel,
)
