/*
 * Supplies fixed sample data in the app's home domain shapes: three Device objects, each with its
 * own LocationApiModel, and two Event objects. Nothing is fetched or read, since every value is a
 * literal, so anything fed by these functions shows the same content on every run. mockDevicesList
 * appends to a mutable list and hands it back typed as a read-only List, while mockEvents builds
 * its list with listOf. The three devices share one location timestamp, radius 53 and the same
 * country, province, city and addr strings, so on a map they differ only by lat and lng. The two
 * functions share no state and can be called in any order.
 */
package com.telvanex.kidswatch360.presentation.utils.extensions

import com.telvanex.kidswatch360.data.api.response.home.LocationApiModel
import com.telvanex.kidswatch360.domain.model.home.Config
import com.telvanex.kidswatch360.domain.model.home.Device
import com.telvanex.kidswatch360.domain.model.home.Event
import com.telvanex.kidswatch360.domain.model.home.ImportantMessage
import com.telvanex.kidswatch360.domain.model.home.ModuleX
import com.telvanex.kidswatch360.domain.model.home.StepInfo

/**
 * Builds a new list on every call, so callers never share one. The three devices differ only in
 * name, iconUrl, corName, coordinates and battery. They share activeTime, time, countryCode,
 * phoneNumber and an empty deviceId, so anything keyed on those fields cannot tell them apart.
 */
fun mockDevicesList(): List<Device> {
            // The list is mutable only while it is being filled, and the caller receives it typed
            // as List<Device>. Each Device also gets its own empty safetyZones, events, wiFis and
            // schoolModeList, so a change to one device's nested lists does not reach another
            // device or a later call. The order of the add calls fixes the indexes, which are 0, 1
            // and 2 from top to bottom.
            val list: MutableList<Device> = mutableListOf()

            // The first device has an empty name and battery 17, the lowest of the three
            // values (17, 50, 99).
            list.add(
                Device(
                    name = "",
                    activeTime = "2019-03-14 11:18:18",
                    countryCode = "34",
                    phoneNumber = "612345678",
                    deviceType = "",
                    deviceTypeName = "",
                    ver = "",
                    imei = "",
                    qr = "",
                    deviceTimezone = "",
                    deviceId = "",
                    iconUrl = "https://www.mpcmanagement.es/wp-content/uploads/2016/01/Ignatius-cabecera.jpg",
                    corName = "Ignatius Farray",
                    admin = "",
                    safetyZones = mutableListOf(),
                    events = mutableListOf(),
                    stepInfo = StepInfo(0, 0, 0, 0),
                    wiFis = mutableListOf(),
                    schoolModeList = mutableListOf(),
                    location = LocationApiModel(
                        time = 1552905123L,
                        lat = 40.442576,
                        lng = -3.687622,
                        rad = 53,
                        country = "España",
                        countryAbbr = "",
                        province = "Madrid",
                        city = "Madrid",
                        addr = "Madrid",
                        poi = "",
                        battery = 17,
                        step = 0,
                        isAdjusted = 0,
                        distance = 0,
                        safezoneId = 0,
                        isCharging = 0,
                        locateType = "",
                        safezoneLabel = ""
                    ),
                    module = ModuleX("", Config("", "")),
                    followRequestNum = 1,
                    badge = 0,
                    importantMessage = ImportantMessage(0, 0, 0)
                )
            )
            // This is the only device with a non-empty name. Its battery of 50 sits between
            // the other two.
            list.add(
                Device(
                    name = "sape",
                    activeTime = "2019-03-14 11:18:18",
                    countryCode = "34",
                    phoneNumber = "612345678",
                    deviceType = "",
                    deviceTypeName = "",
                    ver = "",
                    imei = "",
                    qr = "",
                    deviceTimezone = "",
                    deviceId = "",
                    iconUrl = "https://pbs.twimg.com/profile_images/994152876862734336/WJBoLeYz_400x400.jpg",
                    corName = "Paquita Salas",
                    admin = "",
                    safetyZones = mutableListOf(),
                    events = mutableListOf(),
                    stepInfo = StepInfo(0, 0, 0, 0),
                    wiFis = mutableListOf(),
                    schoolModeList = mutableListOf(),
                    location = LocationApiModel(
                        time = 1552905123L,
                        lat = 40.424665,
                        lng = -3.713157,
                        rad = 53,
                        country = "España",
                        countryAbbr = "",
                        province = "Madrid",
                        city = "Madrid",
                        addr = "Madrid",
                        poi = "",
                        battery = 50,
                        step = 0,
                        isAdjusted = 0,
                        distance = 0,
                        safezoneId = 0,
                        isCharging = 0,
                        locateType = "",
                        safezoneLabel = ""
                    ),
                    module = ModuleX("", Config("", "")),
                    followRequestNum = 1,
                    badge = 0,
                    importantMessage = ImportantMessage(0, 0, 0)
                )
            )
            // Battery 99 is the highest of the three. name is empty again, as in the first
            // device.
            list.add(
                Device(
                    name = "",
                    activeTime = "2019-03-14 11:18:18",
                    countryCode = "34",
                    phoneNumber = "612345678",
                    deviceType = "",
                    deviceTypeName = "",
                    ver = "",
                    imei = "",
                    qr = "",
                    deviceTimezone = "",
                    deviceId = "",
                    iconUrl = "https://cdn.tn.com.ar/sites/default/files/styles/1366x765/public/2018/07/25/perro.jpg",
                    corName = "Perrete",
                    admin = "",
                    safetyZones = mutableListOf(),
                    events = mutableListOf(),
                    stepInfo = StepInfo(0, 0, 0, 0),
                    wiFis = mutableListOf(),
                    schoolModeList = mutableListOf(),
                    location = LocationApiModel(
                        time = 1552905123L,
                        lat = 40.440192,
                        lng = -3.675865,
                        rad = 53,
                        country = "España",
                        countryAbbr = "",
                        province = "Madrid",
                        city = "Madrid",
                        addr = "Madrid",
                        poi = "",
                        battery = 99,
                        step = 0,
                        isAdjusted = 0,
                        distance = 0,
                        safezoneId = 0,
                        isCharging = 0,
                        locateType = "",
                        safezoneLabel = ""
                    ),
                    module = ModuleX("", Config("", "")),
                    followRequestNum = 1,
                    badge = 0,
                    importantMessage = ImportantMessage(0, 0, 0)
                )
            )

            // Insertion order is kept, so code that takes the first element gets the empty-named
            // device with battery 17, and code that takes the last gets battery 99.
            return list
        }

/**
 * Each call builds a new list. Both events pass the same first two strings and the same pair of
 * date strings, so anything keyed on those cannot tell them apart. They differ in their text,
 * their time string, the seven-character 0/1 string and the last argument. That last argument is
 * "1" for the first event and "0" for the second, so isTrue() returns true for the first and
 * isFalse() returns true for the second.
 */
fun mockEvents(): List<Event> = listOf(
        Event(
            "1",
            "1",
            "Do homework",
            "2019-01-12",
            "2019-06-12",
            "18:00",
            "1111100",
            "1"
        ),
        Event(
            "1",
            "1",
            "Don’t forget football uniform",
            "2019-01-12",
            "2019-06-12",
            "19:30",
            "1010001",
            "0"
        )
    )
