/*
 * Fetches events from the settings repository by storing a list request in setParams and
 * forwarding it in execution, which returns the resulting list of Event.
 */
package com.telvanex.kidswatch360.domain.interactors.settings.events

import com.telvanex.kidswatch360.data.api.request.settings.events.GetEventListRequest
import com.telvanex.kidswatch360.domain.interactors.common.Interactor
import com.telvanex.kidswatch360.domain.model.home.Event
import com.telvanex.kidswatch360.domain.repository.SettingsRepository

import javax.inject.Inject

class GetEventListInteractor @Inject constructor(private val repository: SettingsRepository) :
    Interactor() {

    /**
     * This field is lateinit, so execution before setParams throws; the stored request is reused
     * on every later run until it is replaced.
     */
    private lateinit var request: GetEventListRequest

    fun setParams(request: GetEventListRequest) {
        this.request = request
    }

    override suspend fun execution(): List<Event> = repository.getEventList(request)

}
