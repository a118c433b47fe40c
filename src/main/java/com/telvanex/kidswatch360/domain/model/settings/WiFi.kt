/*
 * Holds one WiFi entry linked to a device by deviceId, with its ssid, state text, lock flag and
 * integer level, as a serializable domain model.
 */
package com.telvanex.kidswatch360.domain.model.settings

import com.telvanex.kidswatch360.domain.model.DomainModel

import java.io.Serializable

data class WiFi(
    val id: String,
    val deviceId: String,
    val ssid: String,
    val state: String,
    val locked: Boolean,
    val level: Int,
): DomainModel(), Serializable
