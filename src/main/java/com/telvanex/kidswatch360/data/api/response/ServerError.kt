package com.telvanex.kidswatch360.data.api.response

import com.google.gson.annotations.SerializedName

/**
 * Server Error Response
 */
data class ServerError(
        @SerializedName("code")
        var code: Int,
        @SerializedName("msg")
        var message: String
)
