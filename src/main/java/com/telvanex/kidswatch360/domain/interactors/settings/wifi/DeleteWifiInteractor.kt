/*
 * Deletes a Wi-Fi entry in two steps: setParams stores a DeleteWiFiRequest, then execution passes
 * it to SettingsRepository.deleteWiFi and returns the WiFiList that call produces.
 */
package com.telvanex.kidswatch360.domain.interactors.settings.wifi

import com.telvanex.kidswatch360.data.api.request.settings.wifi.DeleteWiFiRequest
import com.telvanex.kidswatch360.domain.interactors.common.Interactor
import com.telvanex.kidswatch360.domain.model.settings.WiFiList
import com.telvanex.kidswatch360.domain.repository.SettingsRepository
import javax.inject.Inject

class DeleteWifiInteractor @Inject constructor(
    private val repository: SettingsRepository
) : Interactor() {

    /**
     * Held between calls, so execution reuses the last request set; calling execution before any
     * setParams throws because the lateinit is unset.
     */
    private lateinit var request: DeleteWiFiRequest

    fun setParams(request: DeleteWiFiRequest) {
        this.request = request
    }

    override suspend fun execution(): WiFiList {
        return repository.deleteWiFi(deleteWiFiRequest = request)
    }

}
