/*
 * Same shape as DeleteContactRequest: a device id and an id, both strings.
 */
package com.telvanex.kidswatch360.data.api.request.contacts

data class DeleteFriendRequest(
    val deviceId: String,
    val id: String,
)
