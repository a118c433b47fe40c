package com.telvanex.kidswatch360.data.api.request.settings

import android.graphics.Bitmap

/**
 * Class for setting device avatar request
 */
data class SetDeviceAvatarRequest(
    val deviceId: String,
    val avatar: Bitmap
)
