package com.telvanex.kidswatch360.data.api.response

import com.google.gson.annotations.SerializedName

/**
 * Add Device API Response Model
 */
data class AddDeviceResponse(
        @field:SerializedName("guardian_pn")
        val guardianPn: String,
        @field:SerializedName("proc_state")
        val procState: String,
        @SerializedName("device_id")
        val deviceId: String? = ""
)
