/*
 * Two-field value where lastMessageId defaults to null when omitted and maxLength is required
 * text.
 */
package com.telvanex.kidswatch360.data.api.request.chat

data class GetChatMessagesRequest(
    val lastMessageId: String? = null,
    val maxLength: String
)
