/*
 * Declares device calls that return raw response types, including GetDeviceListResponse for the
 * device list. It also declares a country code lookup that returns domain CountryCodeModel values.
 * addDevice and getDeviceState take a DeviceStateModel, and each method is annotated to throw
 * Exception.
 */
package com.telvanex.kidswatch360.domain.repository

import com.telvanex.kidswatch360.data.api.response.AddDeviceResponse
import com.telvanex.kidswatch360.data.api.response.GetDeviceStateResponse
import com.telvanex.kidswatch360.data.api.response.home.GetDeviceListResponse
import com.telvanex.kidswatch360.domain.model.CountryCodeModel
import com.telvanex.kidswatch360.domain.model.DeviceStateModel

interface TelvanexRepository {
    @Throws(Exception::class)
    fun addDevice(addDeviceRequest: DeviceStateModel): AddDeviceResponse
    @Throws(Exception::class)
    fun getDeviceState(getDeviceStateRequest: DeviceStateModel): GetDeviceStateResponse
    @Throws(Exception::class)
    fun getDeviceList(): GetDeviceListResponse
    @Throws(Exception::class)
    fun getCountryCodes(): List<CountryCodeModel>
}
