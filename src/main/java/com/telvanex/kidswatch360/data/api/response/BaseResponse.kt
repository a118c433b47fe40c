package com.telvanex.kidswatch360.data.api.response

import com.google.gson.annotations.SerializedName

/**
 * Base API response with code, msg and data
 */
open class BaseResponse(@SerializedName("code")
                        val code: String,
                        @SerializedName("msg")
                        val msg: String,
                        @SerializedName("data")
                        val data: String)
