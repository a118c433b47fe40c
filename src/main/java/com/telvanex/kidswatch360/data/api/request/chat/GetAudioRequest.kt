/*
 * Immutable value holding a device id, an audio id, an integer duration, sender, receiver, photo,
 * device type, mode and a Long time.
 */
package com.telvanex.kidswatch360.data.api.request.chat

data class GetAudioRequest(
    val deviceId: String,
    val duration: Int,
    val audioId: String,
    val photo: String,
    val sender: String,
    val receiver: String,
    val deviceType: String,
    val mode: String,
    val time: Long
)
