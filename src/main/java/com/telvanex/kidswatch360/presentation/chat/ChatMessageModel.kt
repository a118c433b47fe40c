/*
 * A chat list entry that wraps one message and leaves its date null.
 */
package com.telvanex.kidswatch360.presentation.chat

open class ChatMessageModel(
    messageModel: MessageViewModel
) : ChatModel(message = messageModel)
