/*
 * Sends an emoticon chat message: setParams stores the request, and execution passes it to the
 * chat repository and returns the resulting Message.
 */
package com.telvanex.kidswatch360.domain.interactors.settings.chat

import com.telvanex.kidswatch360.data.api.request.chat.SendEmoticonRequest
import com.telvanex.kidswatch360.domain.interactors.common.Interactor
import com.telvanex.kidswatch360.domain.model.chat.Message
import com.telvanex.kidswatch360.domain.repository.ChatRepository

import javax.inject.Inject

class SendEmoticonInteractor @Inject constructor(private val repository: ChatRepository) :
    Interactor() {

    /**
     * This field is lateinit, so setParams must run before execution or the access throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var request: SendEmoticonRequest

    fun setParams(request: SendEmoticonRequest) {
        this.request = request
    }

    override suspend fun execution(): Message =
        repository.sendEmoticon(request)
}
