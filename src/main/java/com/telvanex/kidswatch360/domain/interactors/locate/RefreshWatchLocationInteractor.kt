/*
 * Sends a refresh-location request for one device through LocateRepository, holding the request
 * set by setParams until execution runs it.
 */
package com.telvanex.kidswatch360.domain.interactors.locate

import com.telvanex.kidswatch360.data.api.request.settings.BaseDeviceIdRequest
import com.telvanex.kidswatch360.data.api.response.BaseSuccessResponse
import com.telvanex.kidswatch360.domain.interactors.common.Interactor
import com.telvanex.kidswatch360.domain.repository.LocateRepository
import javax.inject.Inject

class RefreshWatchLocationInteractor @Inject constructor(private val repository: LocateRepository) : Interactor() {
    /**
     * Because this field is lateinit, reading it before setParams has been called throws, so
     * setParams must come first.
     */
    private lateinit var model: BaseDeviceIdRequest

    fun setParams(model: BaseDeviceIdRequest) {
        this.model = model
    }

    override suspend fun execution(): BaseSuccessResponse {
        return repository.refreshWatchLocation(model)
    }

}
