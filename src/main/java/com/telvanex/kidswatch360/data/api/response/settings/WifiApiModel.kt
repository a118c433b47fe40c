/*
 * Holds one Wi-Fi entry for the device in deviceId: its ssid and state, as strings read by Gson.
 */
package com.telvanex.kidswatch360.data.api.response.settings

import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class WifiApiModel(
    @SerializedName("id")
    val id: String,
    @SerializedName("device_id")
    val deviceId: String,
    @SerializedName("ssid")
    val ssid: String,
    @SerializedName("state")
    val state: String
) : Serializable
