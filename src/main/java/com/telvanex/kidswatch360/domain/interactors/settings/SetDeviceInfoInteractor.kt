/*
 * Updates device info through SettingsRepository using the request held from setParams, returning
 * the repository's nullable SetDeviceInfoResponse unchanged.
 */
package com.telvanex.kidswatch360.domain.interactors.settings

import com.telvanex.kidswatch360.data.api.request.settings.SetDeviceInfoRequest
import com.telvanex.kidswatch360.data.api.response.settings.SetDeviceInfoResponse
import com.telvanex.kidswatch360.domain.interactors.common.Interactor
import com.telvanex.kidswatch360.domain.repository.SettingsRepository
import javax.inject.Inject

class SetDeviceInfoInteractor @Inject constructor(private val repository: SettingsRepository) :
    Interactor() {
    /**
     * Because this field is lateinit, setParams has to run before execution or the read throws;
     * each call replaces the earlier request.
     */
    private lateinit var request: SetDeviceInfoRequest

    fun setParams(request: SetDeviceInfoRequest) {
        this.request = request
    }

    override suspend fun execution(): SetDeviceInfoResponse? {
        return repository.setDeviceInfo(request)
    }
}
