/*
 * Sends a tamper setting to SettingsRepository; setParams stores the request, and execution
 * forwards it and returns the nullable response unchanged.
 */
package com.telvanex.kidswatch360.domain.interactors.settings

import com.telvanex.kidswatch360.data.api.request.settings.SetTamperRequest
import com.telvanex.kidswatch360.data.api.response.BaseSuccessResponse
import com.telvanex.kidswatch360.domain.interactors.common.Interactor
import com.telvanex.kidswatch360.domain.repository.SettingsRepository
import javax.inject.Inject

class SetTamperInteractor @Inject constructor(private val repository: SettingsRepository) :
    Interactor() {
    /**
     * Execution throws if it is called before setParams, since this lateinit field is still unset.
     */
    private lateinit var request: SetTamperRequest

    fun setParams(request: SetTamperRequest) {
        this.request = request
    }

    override suspend fun execution(): BaseSuccessResponse? {
        return repository.setTamper(request)
    }
}
