/*
 * Holds a device id, SSID and password; only the password can be omitted at construction.
 */
package com.telvanex.kidswatch360.data.api.request.settings.wifi

data class BaseWiFiRequest(
    val deviceId: String,
    val ssid: String,
    val password: String = ""
)
