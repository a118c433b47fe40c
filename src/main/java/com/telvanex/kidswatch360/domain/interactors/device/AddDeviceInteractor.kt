/*
 * Registers a device from a DeviceStateModel through DevicesRepository.addDevice, then saves the
 * returned device id in DiskDataStore before handing back the response, so setParams must run
 * first.
 */
package com.telvanex.kidswatch360.domain.interactors.device

import com.telvanex.kidswatch360.data.api.response.AddDeviceResponse
import com.telvanex.kidswatch360.data.disk.DiskDataStore
import com.telvanex.kidswatch360.domain.interactors.common.Interactor
import com.telvanex.kidswatch360.domain.model.DeviceStateModel
import com.telvanex.kidswatch360.domain.repository.DevicesRepository
import javax.inject.Inject

class AddDeviceInteractor @Inject constructor(
    private val preferences: DiskDataStore,
    private val repository: DevicesRepository
) : Interactor() {
    /**
     * Holds the model given to setParams, and execution throws
     * UninitializedPropertyAccessException if it is unset.
     */
    private lateinit var model: DeviceStateModel

    fun setParams(qr: DeviceStateModel) {
        this.model = qr
    }

    override suspend fun execution(): AddDeviceResponse {
        val response = repository.addDevice(model)
        // A null deviceId skips the write and keeps any earlier stored value, and because this
        // step follows addDevice, a throwing call stores nothing.
        response.deviceId?.let {
            preferences.putString("preferenceDeviceId", it)
        }
        return response
    }
}
