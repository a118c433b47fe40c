/*
 * Modifies a safety zone: the ModifySafetyZoneRequest given to setParams is held in a field until
 * execution forwards it to the repository's modifySafetyZone and returns the resulting
 * SafetyZoneList.
 */
package com.telvanex.kidswatch360.domain.interactors.settings.safetyzones

import com.telvanex.kidswatch360.data.api.request.settings.safetyzones.ModifySafetyZoneRequest
import com.telvanex.kidswatch360.domain.interactors.common.Interactor
import com.telvanex.kidswatch360.domain.model.settings.SafetyZoneList
import com.telvanex.kidswatch360.domain.repository.SettingsRepository

import javax.inject.Inject

class ModifySafetyZoneInteractor @Inject constructor(private val repository: SettingsRepository) : Interactor() {

    private lateinit var request: ModifySafetyZoneRequest

    fun setParams(request: ModifySafetyZoneRequest) {
        this.request = request
    }

    /**
     * If setParams was never called, the lateinit request throws
     * UninitializedPropertyAccessException here before the repository is reached.
     */
    override suspend fun execution(): SafetyZoneList {
        return repository.modifySafetyZone(request)
    }
}
