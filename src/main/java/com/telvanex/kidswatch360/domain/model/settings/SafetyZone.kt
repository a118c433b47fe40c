/*
 * Describes one named zone for a device, keeping coordinates and radius as strings.
 */
package com.telvanex.kidswatch360.domain.model.settings

import com.telvanex.kidswatch360.domain.model.DomainModel
import java.io.Serializable

/**
 * Every field is required; none has a default.
 */
data class SafetyZone(
    val id: String,
    val deviceId: String,
    val latitude: String,
    val longitude: String,
    val radius: String,
    val name: String,
    val address: String
): DomainModel(), Serializable
