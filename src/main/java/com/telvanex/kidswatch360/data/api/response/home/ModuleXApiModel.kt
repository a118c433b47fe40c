/*
 * Pairs a mode string with its ConfigApiModel, decoded together from the JSON keys mode and
 * config.
 */
package com.telvanex.kidswatch360.data.api.response.home

import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class ModuleXApiModel(
    @SerializedName("mode")
    val mode: String,
    @SerializedName("config")
    val config: ConfigApiModel
) : Serializable
