/*
 * Holds one event's details as a serializable domain model.
 */
package com.telvanex.kidswatch360.domain.model.home

import com.telvanex.kidswatch360.domain.model.DomainModel
import java.io.Serializable

/**
 * Only deviceId lacks a default; every other field defaults to an empty string.
 */
data class Event (
    val id: String = "",
    val deviceId: String,
    val name: String = "",
    val startDate: String = "",
    val endDate: String = "",
    val time: String = "",
    val weekday: String = "",
    val switch: String = ""
): DomainModel(), Serializable
