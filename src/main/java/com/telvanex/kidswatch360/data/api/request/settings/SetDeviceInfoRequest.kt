package com.telvanex.kidswatch360.data.api.request.settings

/**
 * Class for setting device information request
 */
data class SetDeviceInfoRequest(
    val deviceId: String = "",
    val name: String = "",
    val qr: String = "",
    val phoneNumber: String = "",
    val countryCode: String = ""
)
