/*
 * Carries the same strings as AddEventRequest plus alarmId, which names the event to change; all
 * default to empty.
 */
package com.telvanex.kidswatch360.data.api.request.settings.events

data class ModifyEventRequest(
    val deviceId: String = "",

    val alarmId: String = "",

    val alarmName: String = "",

    val alarmTime: String = "",

    val startDate: String = "",

    val endDate: String = "",

    val weekday: String = "",

    val respDate: String = ""
)
