/*
 * Carries six string fields for a contact: device id, name, country code, phone number, emergency
 * and avatar URL.
 */
package com.telvanex.kidswatch360.data.api.request.contacts

data class AddContactRequest(
    val deviceId: String,
    val name: String,
    val countryCode: String,
    val phoneNumber: String,
    val emergency: String,
    val urlAvatar: String,
)
