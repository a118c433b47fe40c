/*
 * Has the same fields as AddSchoolModeRequest plus a school mode id, and all are strings.
 */
package com.telvanex.kidswatch360.data.api.request.settings.schoolmode

data class ModifySchoolModeRequest(
    val deviceId: String,
    val schoolModeId: String,
    val startTime: String,
    val endTime: String,
    val weekday: String
)
