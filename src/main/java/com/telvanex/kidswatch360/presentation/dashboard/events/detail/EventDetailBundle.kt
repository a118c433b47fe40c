/*
 * Serializable data handed to the event detail screen: the mode, the response date and the event.
 */
package com.telvanex.kidswatch360.presentation.dashboard.events.detail

import com.telvanex.kidswatch360.domain.model.home.Event

import java.io.Serializable

class EventDetailBundle(
        val type:String,
        val respDate: String,
        var event: Event
): Serializable{
}
