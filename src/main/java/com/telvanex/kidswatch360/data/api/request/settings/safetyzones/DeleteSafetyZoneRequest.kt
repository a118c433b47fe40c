/*
 * Pairs a device id with a safety zone id, both as strings.
 */
package com.telvanex.kidswatch360.data.api.request.settings.safetyzones

data class DeleteSafetyZoneRequest(
    val deviceId: String,
    val safetyZoneId: String
)
