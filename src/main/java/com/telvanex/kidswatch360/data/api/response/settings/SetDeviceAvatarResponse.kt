/*
 * Gson reads the JSON key url into imageUrl, the sole field.
 */
package com.telvanex.kidswatch360.data.api.response.settings

import com.google.gson.annotations.SerializedName

data class SetDeviceAvatarResponse(
    @SerializedName("url")
    val imageUrl: String
)
