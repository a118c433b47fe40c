/*
 * Adds a school mode entry: setParams stores an AddSchoolModeRequest, and execution sends it to
 * the repository's addSchoolMode and returns the SchoolModeList it yields, so setParams must come
 * first.
 */
package com.telvanex.kidswatch360.domain.interactors.settings.schoolmode

import com.telvanex.kidswatch360.data.api.request.settings.schoolmode.AddSchoolModeRequest
import com.telvanex.kidswatch360.domain.interactors.common.Interactor
import com.telvanex.kidswatch360.domain.model.settings.SchoolModeList
import com.telvanex.kidswatch360.domain.repository.SettingsRepository

import javax.inject.Inject

class AddSchoolModeInteractor @Inject constructor(private val repository: SettingsRepository) : Interactor() {

    /**
     * Set by setParams; reading it earlier throws UninitializedPropertyAccessException.
     */
    private lateinit var request: AddSchoolModeRequest

    fun setParams(request: AddSchoolModeRequest) {
        this.request = request
    }

    override suspend fun execution(): SchoolModeList {
        return repository.addSchoolMode(request)
    }
}
