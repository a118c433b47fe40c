/*
 * Declares two location calls for one device, both keyed by BaseDeviceIdRequest. trackingDevice
 * returns a TrackingResponse, while refreshWatchLocation returns only a success response.
 */
package com.telvanex.kidswatch360.domain.repository

import com.telvanex.kidswatch360.data.api.request.settings.BaseDeviceIdRequest
import com.telvanex.kidswatch360.data.api.response.BaseSuccessResponse
import com.telvanex.kidswatch360.data.api.response.locate.TrackingResponse

interface LocateRepository {

    @Throws(Exception::class)
    fun trackingDevice(deviceStateRequest: BaseDeviceIdRequest): TrackingResponse

    @Throws(Exception::class)
    fun refreshWatchLocation(baseDeviceIdRequest: BaseDeviceIdRequest): BaseSuccessResponse

}
