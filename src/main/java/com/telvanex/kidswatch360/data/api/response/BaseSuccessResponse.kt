package com.telvanex.kidswatch360.data.api.response

import com.google.gson.annotations.SerializedName

/**
 * Base Success Response
 */
open class BaseSuccessResponse(
        @SerializedName("success")
        val success: String
)
