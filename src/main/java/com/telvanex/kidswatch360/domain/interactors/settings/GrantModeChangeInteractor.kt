/*
 * Forwards a grant mode change to SettingsRepository; execution sends the request saved by
 * setParams, and a null result from the repository is returned unchanged.
 */
package com.telvanex.kidswatch360.domain.interactors.settings

import com.telvanex.kidswatch360.data.api.request.settings.GrantModeChangeRequest
import com.telvanex.kidswatch360.data.api.response.BaseSuccessResponse
import com.telvanex.kidswatch360.domain.interactors.common.Interactor
import com.telvanex.kidswatch360.domain.repository.SettingsRepository
import javax.inject.Inject

class GrantModeChangeInteractor @Inject constructor(private val repository: SettingsRepository) :
    Interactor() {
    /**
     * Must be set through setParams before execution, since reading an unset lateinit field
     * throws.
     */
    private lateinit var request: GrantModeChangeRequest

    fun setParams(request:GrantModeChangeRequest) {
        this.request = request
    }

    override suspend fun execution(): BaseSuccessResponse? {
        return repository.grantModeChange(request)
    }
}
