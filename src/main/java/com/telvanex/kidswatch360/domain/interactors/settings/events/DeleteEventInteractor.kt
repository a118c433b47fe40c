/*
 * Deletes an event through the settings repository: setParams stores the request, and execution
 * forwards it and returns the list of Event the repository gives back.
 */
package com.telvanex.kidswatch360.domain.interactors.settings.events

import com.telvanex.kidswatch360.data.api.request.settings.events.DeleteEventRequest
import com.telvanex.kidswatch360.domain.interactors.common.Interactor
import com.telvanex.kidswatch360.domain.model.home.Event
import com.telvanex.kidswatch360.domain.repository.SettingsRepository

import javax.inject.Inject

class DeleteEventInteractor @Inject constructor(private val repository: SettingsRepository) :
    Interactor() {

    /**
     * This field is lateinit, so execution before setParams throws; later setParams calls replace
     * the request for subsequent runs.
     */
    private lateinit var request: DeleteEventRequest

    fun setParams(request: DeleteEventRequest) {
        this.request = request
    }

    override suspend fun execution(): List<Event> = repository.deleteEvent(request)

}
