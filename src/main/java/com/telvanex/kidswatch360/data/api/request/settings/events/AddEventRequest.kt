/*
 * Carries the string fields for adding an event; every field defaults to empty, so an instance can
 * be built with no arguments.
 */
package com.telvanex.kidswatch360.data.api.request.settings.events

data class AddEventRequest(
    val deviceId: String = "",

    val alarmName: String = "",

    val alarmTime: String = "",

    val startDate: String = "",

    val endDate: String = "",

    val weekday: String = "",

    val respDate: String = ""
)
