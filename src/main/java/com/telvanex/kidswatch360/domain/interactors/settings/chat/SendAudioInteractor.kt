/*
 * Sends an audio chat message by storing the request in setParams and forwarding it to the chat
 * repository in execution, which returns the resulting Message.
 */
package com.telvanex.kidswatch360.domain.interactors.settings.chat

import com.telvanex.kidswatch360.data.api.request.chat.SendAudioRequest
import com.telvanex.kidswatch360.domain.interactors.common.Interactor
import com.telvanex.kidswatch360.domain.model.chat.Message
import com.telvanex.kidswatch360.domain.repository.ChatRepository

import javax.inject.Inject

class SendAudioInteractor @Inject constructor(private val repository: ChatRepository) :
    Interactor() {

    /**
     * This field is lateinit, so execution before setParams throws; each setParams call replaces
     * the request for the next run.
     */
    private lateinit var request: SendAudioRequest

    fun setParams(request: SendAudioRequest) {
        this.request = request
    }

    override suspend fun execution(): Message = repository.sendAudio(request)

}
