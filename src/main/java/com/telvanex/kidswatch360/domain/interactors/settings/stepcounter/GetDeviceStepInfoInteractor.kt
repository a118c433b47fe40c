/*
 * Fetches a device's step data: setParams stores a GetDeviceStepInfoRequest, and execution sends
 * it to the repository's getDeviceStepInfo and returns the StepInfo it yields, so setParams must
 * come first.
 */
package com.telvanex.kidswatch360.domain.interactors.settings.stepcounter

import com.telvanex.kidswatch360.data.api.request.settings.stepcounter.GetDeviceStepInfoRequest
import com.telvanex.kidswatch360.domain.interactors.common.Interactor
import com.telvanex.kidswatch360.domain.model.home.StepInfo
import com.telvanex.kidswatch360.domain.repository.SettingsRepository

import javax.inject.Inject

class GetDeviceStepInfoInteractor @Inject constructor(private val repository: SettingsRepository) : Interactor() {

    /**
     * Set by setParams; reading it earlier throws UninitializedPropertyAccessException.
     */
    private lateinit var request: GetDeviceStepInfoRequest

    fun setParams(request: GetDeviceStepInfoRequest) {
        this.request = request
    }

    override suspend fun execution(): StepInfo {
        return repository.getDeviceStepInfo(request)
    }
}
