/*
 * Serializable pairing of a device id with its WiFi entries.
 */
package com.telvanex.kidswatch360.presentation.dashboard.wifi

import com.telvanex.kidswatch360.domain.model.settings.WiFi

import java.io.Serializable

class WiFiListBundle(var deviceId: String, var wiFis: List<WiFi>) : Serializable
