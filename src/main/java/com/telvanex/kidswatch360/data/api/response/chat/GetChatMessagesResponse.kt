/*
 * Wraps the list of chat messages read from the message_list key.
 */
package com.telvanex.kidswatch360.data.api.response.chat

import com.google.gson.annotations.SerializedName

data class GetChatMessagesResponse(
    @SerializedName("message_list")
    val messageList: List<MessageResponse>,
)
