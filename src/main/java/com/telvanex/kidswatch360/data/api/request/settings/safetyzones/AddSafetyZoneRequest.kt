/*
 * Holds a device id plus a zone's coordinates, radius, name and address, all as strings.
 */
package com.telvanex.kidswatch360.data.api.request.settings.safetyzones

data class AddSafetyZoneRequest(
    val deviceId: String,
    val latitude: String,
    val longitude: String,
    val radius: String,
    val name: String,
    val address: String,
)
