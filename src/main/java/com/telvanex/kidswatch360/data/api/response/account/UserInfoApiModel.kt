/*
 * Holds a user's profile, read by Gson from snake_case JSON keys.
 */
package com.telvanex.kidswatch360.data.api.response.account

import com.google.gson.annotations.SerializedName

import java.io.Serializable

/**
 * Every field defaults to an empty string, so the object can be built with no arguments. Phone
 * number, language and time zone are var and can change after parsing.
 */
data class UserInfoApiModel(
    @SerializedName("qid")
    val qid: String = "",
    @SerializedName("nick_name")
    val nickName: String = "",
    @SerializedName("icon_url")
    val iconUrl: String = "",
    @SerializedName("email")
    val email: String = "",
    @SerializedName("country_code")
    val countryCode: String = "",
    @SerializedName("phone_number")
    var phoneNumber: String = "",
    @SerializedName("user_lang")
    var userLang: String = "",
    @SerializedName("time_zone")
    var timeZone: String = ""
): Serializable
