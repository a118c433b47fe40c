/*
 * The base chat list entry: headers fill only date, and messages fill only message.
 */
package com.telvanex.kidswatch360.presentation.chat

open class ChatModel(val date: String? = null, val message: MessageViewModel? = null)
