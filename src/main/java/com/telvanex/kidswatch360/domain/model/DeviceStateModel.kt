/*
 * Serializable data class holding three mutable string fields, compared by value.
 */
package com.telvanex.kidswatch360.domain.model

import java.io.Serializable

data class DeviceStateModel(
    var qr: String,
    var t: String,
    var c: String
) : Serializable {
}
