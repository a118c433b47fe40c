/*
 * Pairs a device id with an in-memory Android Bitmap instead of an avatar URL string.
 */
package com.telvanex.kidswatch360.data.api.request.contacts

import android.graphics.Bitmap

data class SetContactAvatarRequest(
    val deviceId: String,
    val avatar: Bitmap,
)
