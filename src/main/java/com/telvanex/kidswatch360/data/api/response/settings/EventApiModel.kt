/*
 * Describes one scheduled alarm decoded from JSON, with alarm_name renamed to name and alarm_time
 * to time. Every field, including the dates, weekday and switch, stays a String, so callers must
 * parse them.
 */
package com.telvanex.kidswatch360.data.api.response.settings

import com.google.gson.annotations.SerializedName

import java.io.Serializable

data class EventApiModel(
    @SerializedName("id")
    val id: String,

    @SerializedName("device_id")
    val deviceId: String,

    @SerializedName("alarm_name")
    val name: String,

    @SerializedName("start_date")
    val startDate: String,

    @SerializedName("end_date")
    val endDate: String,

    @SerializedName("alarm_time")
    val time: String,

    @SerializedName("weekday")
    val weekday: String,

    @SerializedName("switch")
    val switch: String
): Serializable
