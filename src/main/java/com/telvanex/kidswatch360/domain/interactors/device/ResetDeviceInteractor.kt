/*
 * Resets a device by passing a stored BaseDeviceIdRequest to DevicesRepository.resetDevice and
 * returning the BaseSuccessResponse, which requires setParams to run before execution.
 */
package com.telvanex.kidswatch360.domain.interactors.device

import com.telvanex.kidswatch360.data.api.request.settings.BaseDeviceIdRequest
import com.telvanex.kidswatch360.data.api.response.BaseSuccessResponse
import com.telvanex.kidswatch360.domain.interactors.common.Interactor
import com.telvanex.kidswatch360.domain.repository.DevicesRepository
import javax.inject.Inject

class ResetDeviceInteractor @Inject constructor(private val repository: DevicesRepository) : Interactor() {
    /**
     * Holds the request from setParams, and reading it earlier throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var request: BaseDeviceIdRequest

    fun setParams(request: BaseDeviceIdRequest) {
        this.request = request
    }

    /**
     * The last request is reused on each run, so calling again resends the reset for the same
     * device.
     */
    override suspend fun execution(): BaseSuccessResponse {
        return repository.resetDevice(request)
    }
}
