/*
 * Holds one safety zone read by Gson: a circle set by latitude, longitude and radius, kept as
 * strings, plus address.
 */
package com.telvanex.kidswatch360.data.api.response.settings

import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * The JSON key label fills name.
 */
data class SafetyZoneApiModel(
    @SerializedName("id")
    val id: String,
    @SerializedName("device_id")
    val deviceId: String,
    @SerializedName("lat")
    val latitude: String,
    @SerializedName("lng")
    val longitude: String,
    @SerializedName("rad")
    val radius: String,
    @SerializedName("label")
    val name: String,
    @SerializedName("address")
    val address: String
) : Serializable
