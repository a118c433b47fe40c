/*
 * Sends an image chat message by storing the request in setParams and forwarding it to the chat
 * repository in execution, which returns the resulting Message.
 */
package com.telvanex.kidswatch360.domain.interactors.settings.chat

import com.telvanex.kidswatch360.data.api.request.chat.SendImageRequest
import com.telvanex.kidswatch360.domain.interactors.common.Interactor
import com.telvanex.kidswatch360.domain.model.chat.Message
import com.telvanex.kidswatch360.domain.repository.ChatRepository

import javax.inject.Inject

class SendImageInteractor @Inject constructor(private val repository: ChatRepository) :
    Interactor() {

    /**
     * This field is lateinit, so execution before setParams throws; a reused instance resends the
     * last request it was given.
     */
    private lateinit var request: SendImageRequest

    fun setParams(request: SendImageRequest) {
        this.request = request
    }

    override suspend fun execution(): Message = repository.sendImage(request)

}
