/*
 * Wraps an in-memory Bitmap for an avatar, not encoded image bytes.
 */
package com.telvanex.kidswatch360.data.api.request.account

import android.graphics.Bitmap

data class SetAccountAvatarRequest(
    val avatar: Bitmap
)
