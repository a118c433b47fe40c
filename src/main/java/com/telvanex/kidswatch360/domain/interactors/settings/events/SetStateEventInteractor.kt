/*
 * Changes an event's state through the settings repository: setParams stores the request, and
 * execution forwards it and returns the list of Event the repository gives back.
 */
package com.telvanex.kidswatch360.domain.interactors.settings.events

import com.telvanex.kidswatch360.data.api.request.settings.events.SetStateEventRequest
import com.telvanex.kidswatch360.domain.interactors.common.Interactor
import com.telvanex.kidswatch360.domain.model.home.Event
import com.telvanex.kidswatch360.domain.repository.SettingsRepository

import javax.inject.Inject

class SetStateEventInteractor @Inject constructor(private val repository: SettingsRepository) :
    Interactor() {

    /**
     * This field is lateinit, so execution before setParams throws; a reused instance sends the
     * last request it was given.
     */
    private lateinit var request: SetStateEventRequest

    fun setParams(request: SetStateEventRequest) {
        this.request = request
    }

    override suspend fun execution(): List<Event> = repository.setStateEvent(request)

}
