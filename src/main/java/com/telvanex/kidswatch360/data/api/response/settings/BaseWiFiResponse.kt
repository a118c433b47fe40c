/*
 * Wraps the wifi_list array as wiFis, a list of WifiApiModel entries.
 */
package com.telvanex.kidswatch360.data.api.response.settings

import com.google.gson.annotations.SerializedName

data class BaseWiFiResponse(
    @SerializedName("wifi_list")
    val wiFis: List<WifiApiModel>
)
