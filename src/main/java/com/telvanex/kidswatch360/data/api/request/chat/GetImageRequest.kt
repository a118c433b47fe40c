/*
 * Immutable value with the same fields as GetAudioRequest, except that it has no duration and
 * imageId takes the place of audioId.
 */
package com.telvanex.kidswatch360.data.api.request.chat

data class GetImageRequest(
    val deviceId: String,
    val imageId: String,
    val photo: String,
    val sender: String,
    val receiver: String,
    val deviceType: String,
    val mode: String,
    val time: Long
)
