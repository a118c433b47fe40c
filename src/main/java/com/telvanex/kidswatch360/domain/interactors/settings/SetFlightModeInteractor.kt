/*
 * Forwards a flight mode setting to SettingsRepository, sending the request last given to
 * setParams and passing back any null result as is.
 */
package com.telvanex.kidswatch360.domain.interactors.settings

import com.telvanex.kidswatch360.data.api.request.settings.SetFlightModeRequest
import com.telvanex.kidswatch360.data.api.response.BaseSuccessResponse
import com.telvanex.kidswatch360.domain.interactors.common.Interactor
import com.telvanex.kidswatch360.domain.repository.SettingsRepository
import javax.inject.Inject

class SetFlightModeInteractor @Inject constructor(private val repository: SettingsRepository) :
    Interactor() {
    /**
     * Reading this lateinit field in execution throws unless setParams ran first.
     */
    private lateinit var request: SetFlightModeRequest

    fun setParams(request: SetFlightModeRequest) {
        this.request = request
    }

    override suspend fun execution(): BaseSuccessResponse? {
        return repository.setFlightMode(request)
    }
}
