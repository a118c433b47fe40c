/*
 * Deletes a school mode entry: setParams keeps a DeleteSchoolModeRequest in this instance, and
 * execution passes that stored request to the repository's deleteSchoolMode and returns its
 * SchoolModeList, which requires setParams to run first.
 */
package com.telvanex.kidswatch360.domain.interactors.settings.schoolmode

import com.telvanex.kidswatch360.data.api.request.settings.schoolmode.DeleteSchoolModeRequest
import com.telvanex.kidswatch360.domain.interactors.common.Interactor
import com.telvanex.kidswatch360.domain.model.settings.SchoolModeList
import com.telvanex.kidswatch360.domain.repository.SettingsRepository

import javax.inject.Inject

class DeleteSchoolModeInteractor @Inject constructor(private val repository: SettingsRepository) : Interactor() {

    private lateinit var request: DeleteSchoolModeRequest

    /**
     * Each call overwrites the previous request, so execution uses whichever request was set most
     * recently.
     */
    fun setParams(request: DeleteSchoolModeRequest) {
        this.request = request
    }

    override suspend fun execution(): SchoolModeList {
        return repository.deleteSchoolMode(request)
    }
}
