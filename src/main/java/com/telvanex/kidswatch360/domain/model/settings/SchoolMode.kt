/*
 * Holds one device's schedule entry with start and end time, weekday and state, all as strings.
 */
package com.telvanex.kidswatch360.domain.model.settings

import com.telvanex.kidswatch360.domain.model.DomainModel
import java.io.Serializable

data class SchoolMode(
    val id: String,
    val deviceId: String,
    val startTime: String,
    val endTime: String,
    val weekday: String,
    val state: String
): DomainModel(), Serializable
