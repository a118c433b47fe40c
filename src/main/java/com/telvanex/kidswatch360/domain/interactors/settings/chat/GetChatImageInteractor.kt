/*
 * Fetches chat images for a batch of stored requests, making one repository call per request and
 * returning the responses in the same order.
 */
package com.telvanex.kidswatch360.domain.interactors.settings.chat

import com.telvanex.kidswatch360.data.api.request.chat.GetImageRequest
import com.telvanex.kidswatch360.data.api.response.chat.GetChatImageResponse
import com.telvanex.kidswatch360.domain.interactors.common.Interactor
import com.telvanex.kidswatch360.domain.repository.ChatRepository

import javax.inject.Inject

class GetChatImageInteractor @Inject constructor(private val repository: ChatRepository) :
    Interactor() {

    /**
     * Starts empty, so running before setParams yields an empty list and no repository calls.
     */
    private var imageIdList = listOf<GetImageRequest>()

    fun setParams(imageIdList: List<GetImageRequest>) {
        this.imageIdList = imageIdList
    }

    /**
     * The calls run sequentially; one failing call throws out of map, so no partial list is
     * returned.
     */
    override suspend fun execution(): List<GetChatImageResponse> =
        imageIdList.map { repository.getImage(it) }

}
