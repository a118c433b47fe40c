/*
 * Immutable pair of device id and emotionId strings, both required, with no defaults.
 */
package com.telvanex.kidswatch360.data.api.request.chat

data class SendEmoticonRequest(
    val deviceId: String,
    val emotionId: String
)
