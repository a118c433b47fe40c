package com.telvanex.kidswatch360.data.api.response

import com.google.gson.annotations.SerializedName

/**
 * Base Device State Response
 */
data class GetDeviceStateResponse(
        @SerializedName("device_state") val deviceState: String,
        @SerializedName("flag") val flag: String,
        @SerializedName("pn") val pn: String,
        @SerializedName("country_code") val countryCode: String,
        @SerializedName("device_type") val deviceType: String
)
