/*
 * Has the same fields as AddSafetyZoneRequest plus a safety zone id, and every value is a string.
 */
package com.telvanex.kidswatch360.data.api.request.settings.safetyzones

data class ModifySafetyZoneRequest(
    val deviceId: String,
    val safetyZoneId: String,
    val latitude: String,
    val longitude: String,
    val radius: String,
    val name: String,
    val address: String,
)
