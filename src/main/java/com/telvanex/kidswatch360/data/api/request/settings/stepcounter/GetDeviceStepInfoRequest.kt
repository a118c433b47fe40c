/*
 * Holds a device id and a date string; both can be omitted at construction and take their
 * defaults.
 */
package com.telvanex.kidswatch360.data.api.request.settings.stepcounter

data class GetDeviceStepInfoRequest(
    val deviceId: String = "",
    val date: String = ""
)
