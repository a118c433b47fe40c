/*
 * Sets auto answer on a device through SettingsRepository, sending whichever request setParams
 * stored most recently and returning the repository's nullable response as is.
 */
package com.telvanex.kidswatch360.domain.interactors.settings

import com.telvanex.kidswatch360.data.api.request.settings.SetAutoAnswerRequest
import com.telvanex.kidswatch360.data.api.response.BaseSuccessResponse
import com.telvanex.kidswatch360.domain.interactors.common.Interactor
import com.telvanex.kidswatch360.domain.repository.SettingsRepository
import javax.inject.Inject

class SetAutoAnswerInteractor @Inject constructor(private val repository: SettingsRepository) :
    Interactor() {
    /**
     * Because this field is lateinit, execution throws if setParams was not called first; a later
     * setParams call overwrites the earlier request.
     */
    private lateinit var request: SetAutoAnswerRequest

    fun setParams(request: SetAutoAnswerRequest) {
        this.request = request
    }

    override suspend fun execution(): BaseSuccessResponse? {
        return repository.setAutoAnswer(request)
    }
}
