/*
 * Deletes a safety zone: setParams keeps a DeleteSafetyZoneRequest in this instance, and execution
 * passes that stored request to the repository's deleteSafetyZone and returns its SafetyZoneList,
 * which requires setParams to run first.
 */
package com.telvanex.kidswatch360.domain.interactors.settings.safetyzones

import com.telvanex.kidswatch360.data.api.request.settings.safetyzones.DeleteSafetyZoneRequest
import com.telvanex.kidswatch360.domain.interactors.common.Interactor
import com.telvanex.kidswatch360.domain.model.settings.SafetyZoneList
import com.telvanex.kidswatch360.domain.repository.SettingsRepository

import javax.inject.Inject

class DeleteSafetyZoneInteractor @Inject constructor(private val repository: SettingsRepository) : Interactor() {

    private lateinit var request: DeleteSafetyZoneRequest

    /**
     * Each call overwrites the previous request, so execution uses whichever request was set most
     * recently.
     */
    fun setParams(request: DeleteSafetyZoneRequest) {
        this.request = request
    }

    override suspend fun execution(): SafetyZoneList {
        return repository.deleteSafetyZone(request)
    }
}
