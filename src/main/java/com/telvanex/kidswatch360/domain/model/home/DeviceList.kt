/*
 * Wraps a read-only list of Device objects as a DomainModel, which, unlike Device, is not declared
 * Serializable.
 */
package com.telvanex.kidswatch360.domain.model.home

import com.telvanex.kidswatch360.domain.model.DomainModel

data class DeviceList(
    val devices: List<Device>
): DomainModel()
