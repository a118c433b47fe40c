/*
 * Maps a reply's devices JSON array to a list of DeviceApiModel.
 */
package com.telvanex.kidswatch360.data.api.response.home

import com.google.gson.annotations.SerializedName

data class GetDeviceListResponse(
    @SerializedName("devices") val devices: List<DeviceApiModel>

)
