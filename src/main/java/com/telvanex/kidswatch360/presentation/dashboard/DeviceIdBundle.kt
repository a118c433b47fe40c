/*
 * Wraps a single mutable deviceId String in an object that implements Serializable.
 */
package com.telvanex.kidswatch360.presentation.dashboard

import java.io.Serializable

class DeviceIdBundle(var deviceId: String) : Serializable {
}
