package com.telvanex.kidswatch360.data.api.request.device

/**
 * Class for the delete follower request
 */
data class DeleteFollowRequest(
    val deviceId: String,
    val requestId: String
)
