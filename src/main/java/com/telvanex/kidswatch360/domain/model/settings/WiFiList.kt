/*
 * Wraps a list of WiFi entries as one serializable domain model value.
 */
package com.telvanex.kidswatch360.domain.model.settings

import com.telvanex.kidswatch360.domain.model.DomainModel

import java.io.Serializable

data class WiFiList(
    val wiFis: List<WiFi>
): DomainModel(), Serializable
