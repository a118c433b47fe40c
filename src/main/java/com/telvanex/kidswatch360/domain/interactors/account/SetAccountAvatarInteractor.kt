/*
 * Forwards a SetAccountAvatarRequest to AccountRepository.setAccountAvatar and returns the
 * BaseAccountResponse unchanged. setParams must run before execution, because request is lateinit
 * and reading it unset throws UninitializedPropertyAccessException.
 */
package com.telvanex.kidswatch360.domain.interactors.account

import com.telvanex.kidswatch360.data.api.request.account.SetAccountAvatarRequest
import com.telvanex.kidswatch360.data.api.response.account.BaseAccountResponse
import com.telvanex.kidswatch360.domain.interactors.common.Interactor
import com.telvanex.kidswatch360.domain.repository.AccountRepository

import javax.inject.Inject

class SetAccountAvatarInteractor @Inject constructor(
    private val repository: AccountRepository
) : Interactor() {

    private lateinit var request: SetAccountAvatarRequest

    /**
     * Each call replaces the request used by the next execution.
     */
    fun setParams(request: SetAccountAvatarRequest) {
        this.request = request
    }

    override suspend fun execution(): BaseAccountResponse {
        return repository.setAccountAvatar(request)
    }
}
