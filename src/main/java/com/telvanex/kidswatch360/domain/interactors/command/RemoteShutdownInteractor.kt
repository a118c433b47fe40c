/*
 * Asks the command repository for a remote shutdown of the device named by the request that
 * setParams stored. Interactor.execute runs execution off the main thread and delivers either the
 * response or a mapped error.
 */
package com.telvanex.kidswatch360.domain.interactors.command

import com.telvanex.kidswatch360.data.api.request.settings.BaseDeviceIdRequest
import com.telvanex.kidswatch360.data.api.response.BaseSuccessResponse
import com.telvanex.kidswatch360.domain.interactors.common.Interactor
import com.telvanex.kidswatch360.domain.repository.CommandRepository

import javax.inject.Inject

class RemoteShutdownInteractor @Inject constructor(private val repository: CommandRepository): Interactor() {

    /**
     * Must be set through setParams before execute; reading it unset throws inside execution,
     * which Interactor reports as genericError.
     */
    private lateinit var request: BaseDeviceIdRequest

    fun setParams(request: BaseDeviceIdRequest) {
        this.request = request
    }

    override suspend fun execution(): BaseSuccessResponse {
        return repository.remoteShutdown(request)
    }
}
