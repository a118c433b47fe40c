/*
 * Modifies an event through the settings repository: setParams stores the request, and execution
 * forwards it and returns the list of Event the repository gives back.
 */
package com.telvanex.kidswatch360.domain.interactors.settings.events

import com.telvanex.kidswatch360.data.api.request.settings.events.ModifyEventRequest
import com.telvanex.kidswatch360.domain.interactors.common.Interactor
import com.telvanex.kidswatch360.domain.model.home.Event
import com.telvanex.kidswatch360.domain.repository.SettingsRepository

import javax.inject.Inject

class ModifyEventInteractor @Inject constructor(private val repository: SettingsRepository) :
    Interactor() {

    /**
     * This field is lateinit, so execution before setParams throws
     * UninitializedPropertyAccessException; each setParams call overwrites the previous request.
     */
    private lateinit var request: ModifyEventRequest

    fun setParams(request: ModifyEventRequest) {
        this.request = request
    }

    override suspend fun execution(): List<Event> = repository.modifyEvent(request)

}
