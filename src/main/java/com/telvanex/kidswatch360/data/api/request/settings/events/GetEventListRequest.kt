/*
 * Carries two strings with no defaults, so callers must supply both.
 */
package com.telvanex.kidswatch360.data.api.request.settings.events

data class GetEventListRequest(
    val deviceId: String,

    val respDate: String
)
