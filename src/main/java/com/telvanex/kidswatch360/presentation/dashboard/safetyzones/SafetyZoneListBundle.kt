/*
 * Serializable pair of a device and its safety zones, passed as a single intent extra when
 * SafetyZonesActivity is started.
 */
package com.telvanex.kidswatch360.presentation.dashboard.safetyzones

import com.telvanex.kidswatch360.domain.model.home.Device
import com.telvanex.kidswatch360.domain.model.settings.SafetyZone
import java.io.Serializable

class SafetyZoneListBundle(
    var device: Device,
    var safetyZones: List<SafetyZone>
): Serializable
