/*
 * Changes a school mode's state: setParams stores a SetStateSchoolModeRequest, and execution
 * forwards it to the repository's setStateSchoolMode and returns the SchoolModeList it yields, so
 * setParams must precede execution.
 */
package com.telvanex.kidswatch360.domain.interactors.settings.schoolmode

import com.telvanex.kidswatch360.data.api.request.settings.schoolmode.SetStateSchoolModeRequest
import com.telvanex.kidswatch360.domain.interactors.common.Interactor
import com.telvanex.kidswatch360.domain.model.settings.SchoolModeList
import com.telvanex.kidswatch360.domain.repository.SettingsRepository

import javax.inject.Inject

class SetStateSchoolModeInteractor @Inject constructor(private val repository: SettingsRepository) : Interactor() {

    /**
     * Set by setParams and replaced by each later call; reading it earlier throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var request: SetStateSchoolModeRequest

    fun setParams(request: SetStateSchoolModeRequest) {
        this.request = request
    }

    override suspend fun execution(): SchoolModeList {
        return repository.setStateSchoolMode(request)
    }
}
