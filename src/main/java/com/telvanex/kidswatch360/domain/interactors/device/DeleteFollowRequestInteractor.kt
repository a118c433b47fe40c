/*
 * Deletes a follow request by passing the stored DeleteFollowRequest to
 * DevicesRepository.deleteFollowRequest and returning the BaseSuccessResponse, so setParams must
 * be called before execution.
 */
package com.telvanex.kidswatch360.domain.interactors.device

import com.telvanex.kidswatch360.data.api.request.device.DeleteFollowRequest
import com.telvanex.kidswatch360.data.api.response.BaseSuccessResponse
import com.telvanex.kidswatch360.domain.interactors.common.Interactor
import com.telvanex.kidswatch360.domain.repository.DevicesRepository
import javax.inject.Inject

class DeleteFollowRequestInteractor @Inject constructor(private val repository: DevicesRepository) : Interactor() {
    /**
     * Reading this field in execution before setParams assigns it throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var request: DeleteFollowRequest

    fun setParams(request: DeleteFollowRequest) {
        this.request = request
    }

    /**
     * Each run uses the latest request from setParams, and earlier ones are replaced, not queued.
     */
    override suspend fun execution(): BaseSuccessResponse {
        return repository.deleteFollowRequest(request)
    }
}
