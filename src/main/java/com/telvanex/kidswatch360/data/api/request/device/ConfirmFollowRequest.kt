package com.telvanex.kidswatch360.data.api.request.device

/**
 * Class for the device follow request
 */
data class ConfirmFollowRequest(
    val deviceId: String,
    val followerQid: String
)
