/*
 * Wraps the JSON array under safezone_list as a list of SafetyZoneApiModel entries named
 * safetyZones.
 */
package com.telvanex.kidswatch360.data.api.response.settings

import com.google.gson.annotations.SerializedName

data class BaseSafetyZoneResponse(
    @SerializedName("safezone_list")
    val safetyZones: List<SafetyZoneApiModel>
)
