/*
 * Loads a device's event list for one date and changes the state of an event, using two
 * interactors run by the base Presenter's execute. Both calls show loading first. Both successes
 * hand the returned List<Event> to the same getEventListSuccess and then hide loading, so a state
 * change refreshes the view the same way a fresh load does.
 */
package com.telvanex.kidswatch360.presentation.dashboard.events

import com.telvanex.kidswatch360.data.api.request.settings.events.GetEventListRequest
import com.telvanex.kidswatch360.data.api.request.settings.events.SetStateEventRequest
import com.telvanex.kidswatch360.domain.interactors.settings.events.GetEventListInteractor
import com.telvanex.kidswatch360.domain.interactors.settings.events.SetStateEventInteractor
import com.telvanex.kidswatch360.domain.model.home.Event
import com.telvanex.kidswatch360.presentation.common.Presenter
import com.telvanex.kidswatch360.presentation.utils.extensions.formatDateToApi

import java.util.Date

import javax.inject.Inject

class EventsPresenter @Inject constructor(private val getEventListInteractor: GetEventListInteractor,private val eventInteractor: SetStateEventInteractor):Presenter<EventsView>() {



    fun getEvents(deviceId:String, date:String){
        view.showLoading()
        getEventListInteractor.setParams(GetEventListRequest(deviceId,date))
        execute(getEventListInteractor,this::onGetEventsSuccess)
    }

    private fun onGetEventsSuccess(data: Any) {
        // The cast checks only that data is a List. Element types are not checked at runtime.
        data as List<Event>
        view.getEventListSuccess(data)

        view.hideLoading()
    }


    fun setEventState(
            deviceId: String,
            eventId: String,
            state: String,
            date: Date
    ) {
        view.showLoading()

        // The Date is converted to the API's string form by formatDateToApi, whereas getEvents
        // takes its date as a string already.
        eventInteractor.setParams(SetStateEventRequest(deviceId, eventId, state, formatDateToApi(date)))
        execute(eventInteractor,this::onSetStateEventSuccess)
    }

    private fun onSetStateEventSuccess(data: Any){
        data as List<Event>
        view.getEventListSuccess(data)

        view.hideLoading()
    }





    override fun onViewAttached() {

    }

}
