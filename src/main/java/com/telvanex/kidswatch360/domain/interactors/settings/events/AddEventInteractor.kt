/*
 * Adds an event through the settings repository: setParams stores the request, and execution
 * forwards it and returns the list of Event the repository gives back.
 */
package com.telvanex.kidswatch360.domain.interactors.settings.events

import com.telvanex.kidswatch360.data.api.request.settings.events.AddEventRequest
import com.telvanex.kidswatch360.domain.interactors.common.Interactor
import com.telvanex.kidswatch360.domain.model.home.Event
import com.telvanex.kidswatch360.domain.repository.SettingsRepository

import javax.inject.Inject

class AddEventInteractor @Inject constructor(private val repository: SettingsRepository) :
    Interactor() {
    /**
     * This field is lateinit, so calling execution before setParams throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var request: AddEventRequest

    fun setParams(request: AddEventRequest) {
        this.request = request
    }

    override suspend fun execution(): List<Event> = repository.addEvent(request)

}
