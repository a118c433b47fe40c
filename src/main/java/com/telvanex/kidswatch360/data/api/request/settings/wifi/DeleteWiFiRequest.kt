/*
 * Holds just a device id and SSID, both required, with no password field.
 */
package com.telvanex.kidswatch360.data.api.request.settings.wifi

data class DeleteWiFiRequest(
    val deviceId: String,
    val ssid: String
)
