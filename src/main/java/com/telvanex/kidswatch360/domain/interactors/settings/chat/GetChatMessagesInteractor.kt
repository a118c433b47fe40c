/*
 * Loads a device's chat messages by passing a stored request and a separate device id to the chat
 * repository, which returns domain Message objects.
 */
package com.telvanex.kidswatch360.domain.interactors.settings.chat

import com.telvanex.kidswatch360.data.api.request.chat.GetChatMessagesRequest
import com.telvanex.kidswatch360.domain.interactors.common.Interactor
import com.telvanex.kidswatch360.domain.model.chat.Message
import com.telvanex.kidswatch360.domain.repository.ChatRepository

import javax.inject.Inject

class GetChatMessagesInteractor @Inject constructor(private val repository: ChatRepository) :
    Interactor() {

    /**
     * Both lateinit fields are filled together by setParams; calling execution before that throws
     * UninitializedPropertyAccessException, and a later setParams replaces both.
     */
    private lateinit var request: GetChatMessagesRequest
    private lateinit var deviceId: String

    fun setParams(request: GetChatMessagesRequest, deviceId: String) {
        this.deviceId = deviceId
        this.request = request
    }

    override suspend fun execution(): List<Message> = repository.getChatMessages(request, deviceId)

}
