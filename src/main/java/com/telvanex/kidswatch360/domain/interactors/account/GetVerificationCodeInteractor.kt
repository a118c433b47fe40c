/*
 * Forwards a GetVerificationCodeRequest to AccountRepository.getVerificationCode and returns the
 * response unchanged. setParams must run before execution, because request is lateinit and reading
 * it unset throws UninitializedPropertyAccessException.
 */
package com.telvanex.kidswatch360.domain.interactors.account

import com.telvanex.kidswatch360.data.api.request.account.GetVerificationCodeRequest
import com.telvanex.kidswatch360.data.api.response.account.GetVerificationCodeResponse
import com.telvanex.kidswatch360.domain.interactors.common.Interactor
import com.telvanex.kidswatch360.domain.repository.AccountRepository

import javax.inject.Inject

class GetVerificationCodeInteractor @Inject constructor(
    private val repository: AccountRepository
) : Interactor() {

    private lateinit var request: GetVerificationCodeRequest

    /**
     * Each call overwrites the previous request, so one instance can be reused for a new code
     * request.
     */
    fun setParams(request: GetVerificationCodeRequest) {
        this.request = request
    }

    override suspend fun execution(): GetVerificationCodeResponse {
        return repository.getVerificationCode(request)
    }
}
