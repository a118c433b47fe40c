package com.telvanex.kidswatch360.data.api.response.account

import com.google.gson.annotations.SerializedName

/**
 * Base Account Response Model
 */
data class BaseAccountResponse(
        @SerializedName("user_info")
        val userInfo: UserInfoApiModel
)
