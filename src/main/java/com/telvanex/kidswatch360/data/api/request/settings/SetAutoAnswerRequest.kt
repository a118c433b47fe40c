/*
 * Pairs a device identifier with an auto-answer state kept as text.
 */
package com.telvanex.kidswatch360.data.api.request.settings

data class SetAutoAnswerRequest(
    val deviceId: String,
    val state: String
)
