/*
 * Describes one device as a Serializable DomainModel that combines identity strings, counters and
 * settings lists. Safety zones, events, school modes and Wi-Fi entries are mutable lists, and step
 * info, module and important message may be null.
 */
package com.telvanex.kidswatch360.domain.model.home

import com.telvanex.kidswatch360.data.api.response.home.LocationApiModel
import com.telvanex.kidswatch360.domain.model.DomainModel
import com.telvanex.kidswatch360.domain.model.settings.SafetyZone
import com.telvanex.kidswatch360.domain.model.settings.SchoolMode
import com.telvanex.kidswatch360.domain.model.settings.WiFi
import java.io.Serializable

/**
 * Only location and module can be reassigned, but callers can still change the four mutable lists
 * in place, and copy() shares those same list instances between the copies.
 */
data class Device(
    val deviceId: String,
    val activeTime: String,
    val countryCode: String,
    val phoneNumber: String,
    val deviceTimezone: String,
    val deviceType: String,
    val imei: String,
    val qr: String,
    val ver: String,
    val corName: String,
    val admin: String,
    val iconUrl: String,
    val name: String,
    val deviceTypeName: String,
    val safetyZones: MutableList<SafetyZone>,
    val events: MutableList<Event>,
    val stepInfo: StepInfo?,
    val schoolModeList: MutableList<SchoolMode>,
    val wiFis: MutableList<WiFi>,
    var location: LocationApiModel,
    var module: ModuleX?,
    val followRequestNum: Int,
    val badge: Int,
    val importantMessage: ImportantMessage?
): DomainModel(), Serializable
