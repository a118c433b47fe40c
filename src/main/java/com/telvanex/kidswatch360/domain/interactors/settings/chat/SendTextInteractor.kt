/*
 * Sends a text chat message by storing the request in setParams and forwarding it to the chat
 * repository in execution, which returns the resulting Message.
 */
package com.telvanex.kidswatch360.domain.interactors.settings.chat

import com.telvanex.kidswatch360.data.api.request.chat.SendTextRequest
import com.telvanex.kidswatch360.domain.interactors.common.Interactor
import com.telvanex.kidswatch360.domain.model.chat.Message
import com.telvanex.kidswatch360.domain.repository.ChatRepository

import javax.inject.Inject

class SendTextInteractor @Inject constructor(private val repository: ChatRepository) :
    Interactor() {

    /**
     * This field is lateinit, so execution before setParams throws; a reused instance sends
     * whatever request was stored last.
     */
    private lateinit var request: SendTextRequest

    fun setParams(request: SendTextRequest) {
        this.request = request
    }

    override suspend fun execution(): Message = repository.sendText(request)

}
