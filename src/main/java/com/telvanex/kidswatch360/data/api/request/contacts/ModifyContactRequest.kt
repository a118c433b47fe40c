/*
 * Six string fields; unlike AddContactRequest it adds admin and id and has no country code or
 * phone number.
 */
package com.telvanex.kidswatch360.data.api.request.contacts

data class ModifyContactRequest(
    val deviceId: String,
    val name: String,
    val urlAvatar: String,
    val admin: String,
    val emergency: String,
    val id: String,
)
