/*
 * Pairs a device identifier with a grant mode state kept as text.
 */
package com.telvanex.kidswatch360.data.api.request.settings

data class GrantModeChangeRequest(
    val deviceId: String,
    val state: String
)
