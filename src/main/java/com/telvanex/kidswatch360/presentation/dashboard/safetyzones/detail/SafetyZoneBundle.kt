/*
 * Serializable carrier for the detail screen: the save kind, the device, and the zone to edit.
 */
package com.telvanex.kidswatch360.presentation.dashboard.safetyzones.detail

import com.telvanex.kidswatch360.domain.model.home.Device
import com.telvanex.kidswatch360.domain.model.settings.SafetyZone
import java.io.Serializable

class SafetyZoneBundle(
        var type: String,
        var device: Device,
        var safetyZone: SafetyZone) : Serializable
