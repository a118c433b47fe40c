package com.telvanex.kidswatch360.data.api.response.account

import com.google.gson.annotations.SerializedName

/**
 * Verification Code Response Model
 */
data class GetVerificationCodeResponse(
        @SerializedName("is_registered")
        val isRegistered: String,
        @SerializedName("is_sent")
        val isSent: String,
        @SerializedName("ttl")
        val ttl: String
)
