/*
 * Wraps the repository's add-Wi-Fi call as an interactor: a caller stores a request with
 * setParams, then execution hands that request to SettingsRepository.addWiFi and returns the
 * WiFiList it yields.
 */
package com.telvanex.kidswatch360.domain.interactors.settings.wifi

import com.telvanex.kidswatch360.data.api.request.settings.wifi.BaseWiFiRequest
import com.telvanex.kidswatch360.domain.interactors.common.Interactor
import com.telvanex.kidswatch360.domain.model.settings.WiFiList
import com.telvanex.kidswatch360.domain.repository.SettingsRepository
import javax.inject.Inject

class AddWifiInteractor @Inject constructor(
    private val repository: SettingsRepository
) : Interactor() {


    /**
     * Read by execution, so setParams must run first; reading an unset lateinit throws, and each
     * new setParams replaces it.
     */
    private lateinit var request: BaseWiFiRequest

    fun setParams(request: BaseWiFiRequest) {
        this.request = request
    }

    override suspend fun execution(): WiFiList {
        return repository.addWiFi(addWiFiRequest = request)
    }
}
