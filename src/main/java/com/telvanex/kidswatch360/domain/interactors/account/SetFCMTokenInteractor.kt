/*
 * Forwards a SetFCMTokenRequest to AccountRepository.setFCMToken and returns its
 * BaseSuccessResponse unchanged. setParams must run before execution, because request is lateinit
 * and reading it unset throws UninitializedPropertyAccessException.
 */
package com.telvanex.kidswatch360.domain.interactors.account

import com.telvanex.kidswatch360.data.api.request.account.SetFCMTokenRequest
import com.telvanex.kidswatch360.data.api.response.BaseSuccessResponse
import com.telvanex.kidswatch360.domain.interactors.common.Interactor
import com.telvanex.kidswatch360.domain.repository.AccountRepository

import javax.inject.Inject

class SetFCMTokenInteractor @Inject constructor(
    private val repository: AccountRepository
) : Interactor() {

    private lateinit var request: SetFCMTokenRequest

    /**
     * Each call replaces the request used by the next execution.
     */
    fun setParams(request: SetFCMTokenRequest) {
        this.request = request
    }

    override suspend fun execution(): BaseSuccessResponse {
        return repository.setFCMToken(request)
    }
}
