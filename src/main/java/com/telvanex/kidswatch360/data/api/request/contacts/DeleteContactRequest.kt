/*
 * Pairs a device id with an entry id, both plain strings.
 */
package com.telvanex.kidswatch360.data.api.request.contacts

data class DeleteContactRequest(
    val deviceId: String,
    val id: String,
)
