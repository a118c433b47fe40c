/*
 * Holds one contact as Gson reads it, with each JSON key mapped to a Kotlin property name.
 */
package com.telvanex.kidswatch360.data.api.response.contacts

import com.google.gson.annotations.SerializedName

/**
 * The admin and emergency flags stay strings as sent, and admin is the only var, so it can change
 * after parsing.
 */
data class ContactApiModel(
    @SerializedName("id")
    val id: String,
    @SerializedName("qid")
    val accountId: String,
    @SerializedName("country_code")
    val countryCode: String,
    @SerializedName("phone_number")
    val phoneNumber: String,
    @SerializedName("cor_name")
    val name: String,
    @SerializedName("is_admin")
    var admin: String,
    @SerializedName("icon_url")
    val urlAvatar: String,
    @SerializedName("is_emergency")
    val emergency: String,
    @SerializedName("member_group")
    val memberGroup: Int
)
