/*
 * Sends a flash command through the command repository, using the request that setParams stored.
 * Interactor.execute runs execution off the main thread and delivers either the response or a
 * mapped error.
 */
package com.telvanex.kidswatch360.domain.interactors.command

import com.telvanex.kidswatch360.data.api.request.command.BaseCommandRequest
import com.telvanex.kidswatch360.data.api.response.BaseSuccessResponse
import com.telvanex.kidswatch360.domain.interactors.common.Interactor
import com.telvanex.kidswatch360.domain.repository.CommandRepository

import javax.inject.Inject

class SendFlashInteractor @Inject constructor(private val repository: CommandRepository): Interactor() {

    /**
     * Must be set through setParams before execute; reading it unset throws inside execution,
     * which Interactor reports as genericError.
     */
    private lateinit var request: BaseCommandRequest

    fun setParams(request: BaseCommandRequest) {
        this.request = request
    }

    override suspend fun execution(): BaseSuccessResponse {
        return repository.sendFlash(request)
    }
}
