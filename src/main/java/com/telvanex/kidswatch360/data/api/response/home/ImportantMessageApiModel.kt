/*
 * Binds the Int values of JSON keys sos, tamper and change_mode_req; the last becomes property
 * changeModeReq.
 */
package com.telvanex.kidswatch360.data.api.response.home

import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class ImportantMessageApiModel(
    @SerializedName("sos")
    val sos: Int,
    @SerializedName("tamper")
    val tamper: Int,
    @SerializedName("change_mode_req")
    val changeModeReq: Int
) : Serializable
