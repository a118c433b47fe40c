/*
 * Fetches a device's state by passing a stored DeviceStateModel to
 * DevicesRepository.getDeviceState, which requires setParams to run before execution.
 */
package com.telvanex.kidswatch360.domain.interactors.device

import com.telvanex.kidswatch360.data.api.response.GetDeviceStateResponse
import com.telvanex.kidswatch360.domain.interactors.common.Interactor
import com.telvanex.kidswatch360.domain.model.DeviceStateModel
import com.telvanex.kidswatch360.domain.repository.DevicesRepository
import javax.inject.Inject

class GetDeviceStateInteractor @Inject constructor(private val repository: DevicesRepository) :
    Interactor() {
    /**
     * Stays unset until setParams is called, and execution before that throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var model: DeviceStateModel

    fun setParams(model: DeviceStateModel) {
        this.model = model
    }

    /**
     * The model is kept between runs, so repeated calls can poll the same device without another
     * setParams.
     */
    override suspend fun execution(): GetDeviceStateResponse {
        return repository.getDeviceState(model)
    }
}
