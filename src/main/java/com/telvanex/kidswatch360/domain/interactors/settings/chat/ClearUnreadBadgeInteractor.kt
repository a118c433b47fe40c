/*
 * Clears a device's unread chat badge by passing the stored device-id request to the chat
 * repository and returning its base response.
 */
package com.telvanex.kidswatch360.domain.interactors.settings.chat

import com.telvanex.kidswatch360.data.api.request.settings.BaseDeviceIdRequest
import com.telvanex.kidswatch360.data.api.response.BaseResponse
import com.telvanex.kidswatch360.domain.interactors.common.Interactor
import com.telvanex.kidswatch360.domain.repository.ChatRepository

import javax.inject.Inject

class ClearUnreadBadgeInteractor @Inject constructor(private val repository: ChatRepository) :
    Interactor() {

    /**
     * Set only through setParams; because it is lateinit, calling execution first throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var request: BaseDeviceIdRequest

    fun setParams(request: BaseDeviceIdRequest) {
        this.request = request
    }

    override suspend fun execution(): BaseResponse = repository.clearUnreadBadge(request)

}
