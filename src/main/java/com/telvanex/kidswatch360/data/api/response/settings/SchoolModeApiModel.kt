/*
 * Holds one school-mode entry from Gson for the device in deviceId: start and end times, weekday,
 * and the switch key stored as status, all strings.
 */
package com.telvanex.kidswatch360.data.api.response.settings

import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class SchoolModeApiModel(
    @SerializedName("id")
    val id: String,
    @SerializedName("device_id")
    val deviceId: String,
    @SerializedName("start_time")
    val startTime: String,
    @SerializedName("end_time")
    val endTime: String,
    @SerializedName("weekday")
    val weekday: String,
    @SerializedName("switch")
    val status: String,
) : Serializable
