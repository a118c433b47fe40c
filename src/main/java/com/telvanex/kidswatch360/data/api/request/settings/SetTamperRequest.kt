package com.telvanex.kidswatch360.data.api.request.settings

/**
 * Class for setting tamper state request
 */
data class SetTamperRequest(
    val deviceId: String,
    val state: String
)
