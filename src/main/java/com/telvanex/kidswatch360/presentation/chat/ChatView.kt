/*
 * The contract a chat screen meets: show or append messages, handle an empty chat, set a title,
 * play audio bytes and hide recording.
 */
package com.telvanex.kidswatch360.presentation.chat

import com.telvanex.kidswatch360.presentation.common.BaseView

interface ChatView : BaseView {
    fun showMessages(list: List<ChatModel>)
    fun addMessage(toViewModel: MessageViewModel)
    fun emptyMessages()
    fun setNameTitle(name: String)
    fun playAudio(file: ByteArray)
    fun hideAudioRecording()
}
