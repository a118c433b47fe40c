/*
 * Forwards a ForgotPasswordRequest to AccountRepository.forgotPassword and returns the response
 * unchanged. setParams must be called before execution, because request is lateinit and reading it
 * unset throws UninitializedPropertyAccessException.
 */
package com.telvanex.kidswatch360.domain.interactors.account

import com.telvanex.kidswatch360.data.api.request.account.ForgotPasswordRequest
import com.telvanex.kidswatch360.data.api.response.account.ForgotPasswordResponse
import com.telvanex.kidswatch360.domain.interactors.common.Interactor
import com.telvanex.kidswatch360.domain.repository.AccountRepository

import javax.inject.Inject

class ForgotPasswordInteractor @Inject constructor(
    private val repository: AccountRepository
) : Interactor() {

    private lateinit var request: ForgotPasswordRequest

    /**
     * Each call replaces the request held for the next execution.
     */
    fun setParams(request: ForgotPasswordRequest) {
        this.request = request
    }

    override suspend fun execution(): ForgotPasswordResponse {
        return repository.forgotPassword(request)
    }
}
