/*
 * Groups a device id and an integer duration with a java.io.File reference.
 */
package com.telvanex.kidswatch360.data.api.request.chat

import java.io.File

data class SendAudioRequest(
    val deviceId: String,
    val duration: Int,
    val audio: File
)
