/*
 * Immutable value pairing a device id with a duration, both kept as strings.
 */
package com.telvanex.kidswatch360.data.api.request.command

data class BaseCommandRequest(
    val deviceId: String,
    val duration: String,
)
