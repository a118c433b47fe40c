/*
 * Wraps a Device so that EditDeviceActivity and TrackingActivity can receive it as a serializable
 * intent extra.
 */
package com.telvanex.kidswatch360.presentation.dashboard.editdevice

import com.telvanex.kidswatch360.domain.model.home.Device
import java.io.Serializable

class DeviceBundle(val device: Device) : Serializable
