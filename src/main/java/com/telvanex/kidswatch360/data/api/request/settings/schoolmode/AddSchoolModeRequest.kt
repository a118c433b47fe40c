/*
 * Holds a device id, a start time, an end time and a weekday, all as strings.
 */
package com.telvanex.kidswatch360.data.api.request.settings.schoolmode

data class AddSchoolModeRequest(
    val deviceId: String,
    val startTime: String,
    val endTime: String,
    val weekday: String
)
