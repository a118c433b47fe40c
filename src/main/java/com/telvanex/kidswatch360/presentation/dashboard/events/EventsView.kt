/*
 * The single callback that receives an event list after events are loaded or changed.
 */
package com.telvanex.kidswatch360.presentation.dashboard.events

import com.telvanex.kidswatch360.domain.model.home.Event
import com.telvanex.kidswatch360.presentation.common.BaseView

interface EventsView: BaseView{
    fun getEventListSuccess(eventList: List<Event>)
}
