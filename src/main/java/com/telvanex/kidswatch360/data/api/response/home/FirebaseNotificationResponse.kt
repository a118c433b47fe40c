/*
 * Holds one push message payload as Gson parses it, with each property bound to the JSON key named
 * in its SerializedName, so keys such as safezone_id land in camel-case properties like
 * safezoneId. It extends DomainModel and implements Serializable, so one parsed instance can be
 * passed wherever either type is expected.
 */
package com.telvanex.kidswatch360.data.api.response.home

import com.google.gson.annotations.SerializedName
import com.telvanex.kidswatch360.domain.model.DomainModel
import java.io.Serializable

/**
 * Only msg_type and resultMode are var, so only those two can be reassigned after parsing. lat and
 * lng are Double, rad and reason are Int, and time is Long, so the JSON values under those keys
 * must parse as those number types.
 */
data class FirebaseNotificationResponse(

    @SerializedName("addr")
    val addr: String,
    @SerializedName("city")
    val city: String,
    @SerializedName("country")
    val country: String,
    @SerializedName("province")
    val province: String,
    @SerializedName("country_abbr")
    val country_abbr: String,
    @SerializedName("device_id")
    val device_id: String,
    @SerializedName("is_charging")
    val is_charging: String,
    @SerializedName("lat")
    val lat: Double,
    @SerializedName("lng")
    val lng: Double,
    @SerializedName("locate_type")
    val locate_type: String,
    @SerializedName("msg_id")
    val msg_id: String,
    @SerializedName("msg_type")
    var msg_type: String,
    @SerializedName("poi")
    val poi: String,
    @SerializedName("rad")
    val rad: Int,
    @SerializedName("receiver")
    val receiver: String,
    @SerializedName("sender")
    val sender: String,
    @SerializedName("sender_icon")
    val sender_icon: String,
    @SerializedName("sender_name")
    val sender_name: String,
    @SerializedName("time")
    val time: Long,
    @SerializedName("reason")
    val reason: Int,
    @SerializedName("safezone_id")
    val safezoneId: String,
    @SerializedName("safezone_name")
    val safezoneName: String,
    @SerializedName("device_name")
    val deviceName: String,
    @SerializedName("expect_mode")
    val expectMode: String,
    @SerializedName("result_mode")
    var resultMode: String
) : DomainModel(), Serializable
