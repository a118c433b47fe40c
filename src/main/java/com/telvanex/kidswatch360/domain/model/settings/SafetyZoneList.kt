/*
 * Wraps a list of SafetyZone items as one serializable domain model.
 */
package com.telvanex.kidswatch360.domain.model.settings

import com.telvanex.kidswatch360.domain.model.DomainModel
import java.io.Serializable

data class SafetyZoneList (
    val safetyZones: List<SafetyZone>
): DomainModel(), Serializable
