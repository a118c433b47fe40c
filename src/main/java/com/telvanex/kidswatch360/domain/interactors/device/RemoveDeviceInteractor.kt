/*
 * Removes a device by passing a stored BaseDeviceIdRequest to DevicesRepository.removeDevice and
 * returning its BaseSuccessResponse, so setParams must be called before execution.
 */
package com.telvanex.kidswatch360.domain.interactors.device

import com.telvanex.kidswatch360.data.api.request.settings.BaseDeviceIdRequest
import com.telvanex.kidswatch360.data.api.response.BaseSuccessResponse
import com.telvanex.kidswatch360.domain.interactors.common.Interactor
import com.telvanex.kidswatch360.domain.repository.DevicesRepository
import javax.inject.Inject

class RemoveDeviceInteractor @Inject constructor(private val repository: DevicesRepository) : Interactor() {
    /**
     * This is lateinit, so execution before setParams throws UninitializedPropertyAccessException.
     */
    private lateinit var request: BaseDeviceIdRequest

    fun setParams(request: BaseDeviceIdRequest) {
        this.request = request
    }

    /**
     * Unlike AddDeviceInteractor, it does not touch the stored device id in DiskDataStore.
     */
    override suspend fun execution(): BaseSuccessResponse {
        return repository.removeDevice(request)
    }
}
