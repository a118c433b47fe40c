/*
 * Pairs a device identifier with a flight mode expiry string, both mutable.
 */
package com.telvanex.kidswatch360.data.api.request.settings

data class SetFlightModeRequest(var deviceId: String, var expire: String)
