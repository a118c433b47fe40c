/*
 * Sets a step target: setParams stores a SetStepTargetRequest, and execution passes it to the
 * repository's setStepTarget and returns the resulting StepInfo, so setParams must come first.
 */
package com.telvanex.kidswatch360.domain.interactors.settings.stepcounter

import com.telvanex.kidswatch360.data.api.request.settings.stepcounter.SetStepTargetRequest
import com.telvanex.kidswatch360.domain.interactors.common.Interactor
import com.telvanex.kidswatch360.domain.model.home.StepInfo
import com.telvanex.kidswatch360.domain.repository.SettingsRepository

import javax.inject.Inject

class SetStepTargetInteractor @Inject constructor(private val repository: SettingsRepository) : Interactor() {

    /**
     * Set by setParams; reading it earlier throws UninitializedPropertyAccessException.
     */
    private lateinit var request: SetStepTargetRequest

    fun setParams(request: SetStepTargetRequest) {
        this.request = request
    }

    override suspend fun execution(): StepInfo {
        return repository.setStepTarget(request)
    }
}
