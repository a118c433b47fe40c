/*
 * Modifies a school mode entry: the ModifySchoolModeRequest given to setParams is held in a field
 * until execution forwards it to the repository's modifySchoolMode and returns the resulting
 * SchoolModeList.
 */
package com.telvanex.kidswatch360.domain.interactors.settings.schoolmode

import com.telvanex.kidswatch360.data.api.request.settings.schoolmode.ModifySchoolModeRequest
import com.telvanex.kidswatch360.domain.interactors.common.Interactor
import com.telvanex.kidswatch360.domain.model.settings.SchoolModeList
import com.telvanex.kidswatch360.domain.repository.SettingsRepository

import javax.inject.Inject

class ModifySchoolModeInteractor @Inject constructor(private val repository: SettingsRepository) : Interactor() {

    private lateinit var request: ModifySchoolModeRequest

    fun setParams(request: ModifySchoolModeRequest) {
        this.request = request
    }

    /**
     * If setParams was never called, the lateinit request throws
     * UninitializedPropertyAccessException here before the repository is reached.
     */
    override suspend fun execution(): SchoolModeList {
        return repository.modifySchoolMode(request)
    }
}
