/*
 * Wraps a read-only list of Event values as a Serializable DomainModel with value-based equality.
 */
package com.telvanex.kidswatch360.domain.model.events

import com.telvanex.kidswatch360.domain.model.DomainModel
import com.telvanex.kidswatch360.domain.model.home.Event
import java.io.Serializable

data class EventList(
    val eventList: List<Event>
): DomainModel(), Serializable
