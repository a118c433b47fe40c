/*
 * Fetches tracking data for a device from LocateRepository, using the request stored by the last
 * setParams call and returning the TrackingResponse as is.
 */
package com.telvanex.kidswatch360.domain.interactors.locate

import com.telvanex.kidswatch360.data.api.request.settings.BaseDeviceIdRequest
import com.telvanex.kidswatch360.data.api.response.locate.TrackingResponse
import com.telvanex.kidswatch360.domain.interactors.common.Interactor
import com.telvanex.kidswatch360.domain.repository.LocateRepository
import javax.inject.Inject

class TrackingDeviceInteractor @Inject constructor(private val repository: LocateRepository) : Interactor() {

    /**
     * Each setParams call replaces this request; execution reads it and throws if it was never
     * set.
     */
    private lateinit var request: BaseDeviceIdRequest

    fun setParams(request: BaseDeviceIdRequest){
        this.request = request
    }

    override suspend fun execution(): TrackingResponse {
        return repository.trackingDevice(request)
    }
}
