/*
 * Holds a device list in a Serializable wrapper object.
 */
package com.telvanex.kidswatch360.presentation.home

import com.telvanex.kidswatch360.domain.model.home.Device
import java.io.Serializable

class DeviceListBundle(var devices: List<Device>) : Serializable
