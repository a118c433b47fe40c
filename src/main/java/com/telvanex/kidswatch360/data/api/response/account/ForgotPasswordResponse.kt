package com.telvanex.kidswatch360.data.api.response.account

import com.google.gson.annotations.SerializedName

/**
 * Forgot Password Response Model
 */
data class ForgotPasswordResponse(
        @SerializedName("already_registered")
        val alreadyRegistered: String,
        @SerializedName("reset_success")
        val resetSuccess: String
)
