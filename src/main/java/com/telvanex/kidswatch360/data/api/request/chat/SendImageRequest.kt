/*
 * Pairs a device id string with an android.graphics.Bitmap held as a property.
 */
package com.telvanex.kidswatch360.data.api.request.chat

import android.graphics.Bitmap

data class SendImageRequest(
    val deviceId: String,
    val image: Bitmap
)
