/*
 * Fetches the device list directly from DevicesRepository.getDeviceList and takes no parameters,
 * so execution needs no setup call.
 */
package com.telvanex.kidswatch360.domain.interactors.device

import com.telvanex.kidswatch360.domain.interactors.common.Interactor
import com.telvanex.kidswatch360.domain.model.home.DeviceList
import com.telvanex.kidswatch360.domain.repository.DevicesRepository
import javax.inject.Inject

class GetDeviceListInteractor @Inject constructor(private val repository: DevicesRepository) :
    Interactor() {

    /**
     * No state is kept, which means each call goes back to the repository.
     */
    override suspend fun execution(): DeviceList {
        return repository.getDeviceList()
    }
}
