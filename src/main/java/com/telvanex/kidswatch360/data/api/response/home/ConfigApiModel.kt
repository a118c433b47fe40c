/*
 * Carries the ats_lss and auto_answer settings as strings that default to empty, and implements
 * Java Serializable.
 */
package com.telvanex.kidswatch360.data.api.response.home

import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class ConfigApiModel(
    @SerializedName(value = "ats_lss")    val atsLss: String = "",
    @SerializedName(value = "auto_answer")  val autoAnswer: String = ""
) : Serializable
