/*
 * Confirms a follow request by passing the stored ConfirmFollowRequest to
 * DevicesRepository.confirmFollowRequest and returning its BaseSuccessResponse, which requires
 * setParams to be called before execution.
 */
package com.telvanex.kidswatch360.domain.interactors.device

import com.telvanex.kidswatch360.data.api.request.device.ConfirmFollowRequest
import com.telvanex.kidswatch360.data.api.response.BaseSuccessResponse
import com.telvanex.kidswatch360.domain.interactors.common.Interactor
import com.telvanex.kidswatch360.domain.repository.DevicesRepository
import javax.inject.Inject

class ConfirmFollowRequestInteractor @Inject constructor(private val repository: DevicesRepository) : Interactor() {
    /**
     * This is lateinit, so reading it before setParams throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var request: ConfirmFollowRequest

    fun setParams(request: ConfirmFollowRequest) {
        this.request = request
    }

    /**
     * The request stays set after a run, and another call resends the same confirmation.
     */
    override suspend fun execution(): BaseSuccessResponse {
        return repository.confirmFollowRequest(request)
    }
}
