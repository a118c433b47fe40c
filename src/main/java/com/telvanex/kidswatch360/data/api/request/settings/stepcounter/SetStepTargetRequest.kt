/*
 * Pairs a device id with a step target that is kept as a string, not a number.
 */
package com.telvanex.kidswatch360.data.api.request.settings.stepcounter

data class SetStepTargetRequest(
    val deviceId: String = "",
    val targetStep: String = ""
)
