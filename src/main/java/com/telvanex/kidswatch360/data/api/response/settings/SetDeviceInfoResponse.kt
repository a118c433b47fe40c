/*
 * Gson maps phone_number and country_code from the JSON into two separate string properties.
 */
package com.telvanex.kidswatch360.data.api.response.settings

import com.google.gson.annotations.SerializedName

data class SetDeviceInfoResponse(
    @SerializedName("phone_number")
    val phoneNumber: String,
    @SerializedName("country_code")
    val countryCode: String,
)
