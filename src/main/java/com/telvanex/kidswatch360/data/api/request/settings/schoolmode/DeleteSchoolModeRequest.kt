/*
 * Pairs a device id with a school mode id, both as strings.
 */
package com.telvanex.kidswatch360.data.api.request.settings.schoolmode

data class DeleteSchoolModeRequest(
    val deviceId: String,
    val schoolModeId: String
)
