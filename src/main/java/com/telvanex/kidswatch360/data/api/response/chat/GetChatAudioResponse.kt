/*
 * Pairs a chat message id with its audio, kept as a string.
 */
package com.telvanex.kidswatch360.data.api.response.chat

data class GetChatAudioResponse(
    val messageId: String,
    val audio: String,
)
