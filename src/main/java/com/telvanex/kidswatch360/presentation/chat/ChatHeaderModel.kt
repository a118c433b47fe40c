/*
 * A chat list entry that carries only a date string and no message.
 */
package com.telvanex.kidswatch360.presentation.chat

open class ChatHeaderModel(dateFormated: String) : ChatModel(dateFormated)
