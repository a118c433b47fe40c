/*
 * Wraps the JSON array under alarm_list, renamed here to eventList of EventApiModel entries.
 */
package com.telvanex.kidswatch360.data.api.response.settings

import com.google.gson.annotations.SerializedName

data class BaseEventResponse (
	@SerializedName("alarm_list")
    val eventList: List<EventApiModel>
)
