/*
 * Modifies a Wi-Fi entry: setParams stores a request, and execution forwards it to
 * SettingsRepository.modifyWiFi, returning the WiFiList; it takes the same BaseWiFiRequest type as
 * AddWifiInteractor.
 */
package com.telvanex.kidswatch360.domain.interactors.settings.wifi

import com.telvanex.kidswatch360.data.api.request.settings.wifi.BaseWiFiRequest
import com.telvanex.kidswatch360.domain.interactors.common.Interactor
import com.telvanex.kidswatch360.domain.model.settings.WiFiList
import com.telvanex.kidswatch360.domain.repository.SettingsRepository
import javax.inject.Inject

class ModifyWifiInteractor @Inject constructor(
    private val repository: SettingsRepository
) : Interactor() {

    /**
     * Must be assigned through setParams before execution reads it, otherwise the unset lateinit
     * throws on access.
     */
    private lateinit var request: BaseWiFiRequest

    fun setParams(request: BaseWiFiRequest) {
        this.request = request
    }

    override suspend fun execution(): WiFiList {
        return repository.modifyWiFi(modifyWiFiRequest = request)
    }
}
