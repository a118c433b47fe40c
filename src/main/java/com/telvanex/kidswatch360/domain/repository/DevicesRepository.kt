/*
 * Declares device membership and state operations: adding, removing and resetting a device,
 * listing devices, reading a device's state, and confirming or deleting follow requests. addDevice
 * and getDeviceState both take a DeviceStateModel as their request. Each method is annotated to
 * throw Exception for Java callers.
 */
package com.telvanex.kidswatch360.domain.repository

import com.telvanex.kidswatch360.data.api.request.device.ConfirmFollowRequest
import com.telvanex.kidswatch360.data.api.request.device.DeleteFollowRequest
import com.telvanex.kidswatch360.data.api.request.settings.BaseDeviceIdRequest
import com.telvanex.kidswatch360.data.api.response.AddDeviceResponse
import com.telvanex.kidswatch360.data.api.response.BaseSuccessResponse
import com.telvanex.kidswatch360.data.api.response.GetDeviceStateResponse
import com.telvanex.kidswatch360.domain.model.DeviceStateModel
import com.telvanex.kidswatch360.domain.model.home.DeviceList

/**
 * addDevice and getDeviceState match TelvanexRepository's signatures. getDeviceList here returns the
 * domain DeviceList rather than GetDeviceListResponse.
 */
interface DevicesRepository {

    @Throws(Exception::class)
    fun addDevice(addDeviceRequest: DeviceStateModel): AddDeviceResponse

    /**
     * removeDevice and resetDevice take the same BaseDeviceIdRequest type, so calling the wrong
     * one still compiles. Check the method name when editing callers.
     */
    @Throws(Exception::class)
    fun removeDevice(removeDeviceRequest: BaseDeviceIdRequest): BaseSuccessResponse

    @Throws(Exception::class)
    fun getDeviceList(): DeviceList

    @Throws(Exception::class)
    fun getDeviceState(getDeviceStateRequest: DeviceStateModel): GetDeviceStateResponse

    @Throws(Exception::class)
    fun confirmFollowRequest(confirmFollowRequest: ConfirmFollowRequest): BaseSuccessResponse

    @Throws(Exception::class)
    fun deleteFollowRequest(deleteFollowRequest: DeleteFollowRequest): BaseSuccessResponse

    @Throws(Exception::class)
    fun resetDevice(resetDeviceRequest: BaseDeviceIdRequest): BaseSuccessResponse

}
