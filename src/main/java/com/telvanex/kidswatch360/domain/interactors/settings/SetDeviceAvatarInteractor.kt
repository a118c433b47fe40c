/*
 * Sends a device avatar change to SettingsRepository: setParams keeps the request, and execution
 * hands it over and returns the nullable SetDeviceAvatarResponse as received.
 */
package com.telvanex.kidswatch360.domain.interactors.settings

import com.telvanex.kidswatch360.data.api.request.settings.SetDeviceAvatarRequest
import com.telvanex.kidswatch360.data.api.response.settings.SetDeviceAvatarResponse
import com.telvanex.kidswatch360.domain.interactors.common.Interactor
import com.telvanex.kidswatch360.domain.repository.SettingsRepository
import javax.inject.Inject

class SetDeviceAvatarInteractor @Inject constructor(private val repository: SettingsRepository) :
    Interactor() {
    /**
     * Holds one request per instance; reading it before setParams throws because it is lateinit.
     */
    private lateinit var request: SetDeviceAvatarRequest

    fun setParams(request: SetDeviceAvatarRequest) {
        this.request = request
    }

    override suspend fun execution(): SetDeviceAvatarResponse? {
        return repository.setDeviceAvatar(request)
    }
}
