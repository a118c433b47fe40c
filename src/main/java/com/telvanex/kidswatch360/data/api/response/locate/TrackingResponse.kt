/*
 * Carries the expire_in value as a String; the class is open, so other response classes can extend
 * it.
 */
package com.telvanex.kidswatch360.data.api.response.locate

import com.google.gson.annotations.SerializedName

open class TrackingResponse (
    @SerializedName("expire_in")
    val expireIn: String
)
