/*
 * Immutable value grouping a device id, school-mode id and state, all plain strings.
 */
package com.telvanex.kidswatch360.data.api.request.settings.schoolmode

data class SetStateSchoolModeRequest(
    val deviceId: String,
    val schoolModeId: String,
    val state: String
)
