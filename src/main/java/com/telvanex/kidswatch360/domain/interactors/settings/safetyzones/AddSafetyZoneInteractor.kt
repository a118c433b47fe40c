/*
 * Adds a safety zone: setParams stores an AddSafetyZoneRequest, and execution later hands it to
 * the repository's addSafetyZone and returns the SafetyZoneList it yields, so setParams must run
 * before execution.
 */
package com.telvanex.kidswatch360.domain.interactors.settings.safetyzones

import com.telvanex.kidswatch360.data.api.request.settings.safetyzones.AddSafetyZoneRequest
import com.telvanex.kidswatch360.domain.interactors.common.Interactor
import com.telvanex.kidswatch360.domain.model.settings.SafetyZoneList
import com.telvanex.kidswatch360.domain.repository.SettingsRepository

import javax.inject.Inject

class AddSafetyZoneInteractor @Inject constructor(private val repository: SettingsRepository) : Interactor() {

    /**
     * Set by setParams; reading it earlier throws UninitializedPropertyAccessException.
     */
    private lateinit var request: AddSafetyZoneRequest

    fun setParams(request: AddSafetyZoneRequest) {
        this.request = request
    }

    override suspend fun execution(): SafetyZoneList {
        return repository.addSafetyZone(request)
    }
}
