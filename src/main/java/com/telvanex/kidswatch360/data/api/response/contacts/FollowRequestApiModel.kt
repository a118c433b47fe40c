/*
 * Holds one pending follow request from the contacts response.
 */
package com.telvanex.kidswatch360.data.api.response.contacts

import com.google.gson.annotations.SerializedName

/**
 * It reuses the contact's identity, phone, name and avatar keys, but it carries a device id
 * instead of admin, emergency and group fields.
 */
data class FollowRequestApiModel(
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
    @SerializedName("icon_url")
    val urlAvatar: String,
    @SerializedName("device_id")
    val deviceId: String
)
