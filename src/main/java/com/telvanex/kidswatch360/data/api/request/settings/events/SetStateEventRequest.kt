/*
 * A plain class, not a data class: instances compare by identity and have no copy.
 */
package com.telvanex.kidswatch360.data.api.request.settings.events

class SetStateEventRequest (
    val deviceId: String = "",

    val alarmId: String = "",

    val state: String = "",

    val respDate: String = ""
)
