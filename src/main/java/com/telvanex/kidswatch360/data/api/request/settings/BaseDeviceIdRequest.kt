/*
 * Holds a single device identifier as an immutable request value.
 */
package com.telvanex.kidswatch360.data.api.request.settings

data class BaseDeviceIdRequest(
    val deviceId: String
)
