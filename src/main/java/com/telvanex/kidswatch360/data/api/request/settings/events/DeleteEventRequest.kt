/*
 * Carries device, alarm id and respDate strings; each defaults to empty.
 */
package com.telvanex.kidswatch360.data.api.request.settings.events

data class DeleteEventRequest(
    val deviceId: String = "",

    val alarmId: String = "",

    val respDate: String = ""
)
