/*
 * Fetches chat audio for a batch of stored requests, making one repository call per request and
 * returning the responses in list order.
 */
package com.telvanex.kidswatch360.domain.interactors.settings.chat

import com.telvanex.kidswatch360.data.api.request.chat.GetAudioRequest
import com.telvanex.kidswatch360.data.api.response.chat.GetChatAudioResponse
import com.telvanex.kidswatch360.domain.interactors.common.Interactor
import com.telvanex.kidswatch360.domain.repository.ChatRepository

import javax.inject.Inject

class GetChatAudioInteractor @Inject constructor(private val repository: ChatRepository) :
    Interactor() {

    /**
     * Starts empty, so execution before setParams returns an empty list without calling the
     * repository.
     */
    private var audioList = listOf<GetAudioRequest>()

    fun setParams(audioList: List<GetAudioRequest>) {
        this.audioList = audioList
    }

    /**
     * The calls run one after another; an exception from any call ends the batch and discards the
     * earlier results.
     */
    override suspend fun execution(): List<GetChatAudioResponse> =
        audioList.map { repository.getAudio(it) }

}
