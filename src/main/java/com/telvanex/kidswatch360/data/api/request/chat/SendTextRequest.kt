/*
 * Immutable pair of device id and content strings, both required at construction.
 */
package com.telvanex.kidswatch360.data.api.request.chat

data class SendTextRequest(
    val deviceId: String,
    val content: String
)
