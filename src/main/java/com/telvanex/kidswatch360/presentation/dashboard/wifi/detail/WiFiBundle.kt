/*
 * Serializable intent payload carrying the screen type, the target device ID and the Wi-Fi entry
 * to show.
 */
package com.telvanex.kidswatch360.presentation.dashboard.wifi.detail

import com.telvanex.kidswatch360.domain.model.settings.WiFi

import java.io.Serializable

class WiFiBundle(var type: String, var deviceId: String, var wiFi: WiFi): Serializable
