/*
 * Calls AccountRepository.logout and returns its BaseSuccessResponse. It leaves the token, secret
 * and qid that login or register stored in preferences in place.
 */
package com.telvanex.kidswatch360.domain.interactors.account

import com.telvanex.kidswatch360.data.api.response.BaseSuccessResponse
import com.telvanex.kidswatch360.domain.interactors.common.Interactor
import com.telvanex.kidswatch360.domain.repository.AccountRepository

import javax.inject.Inject

class LogoutInteractor @Inject constructor(
    private val repository: AccountRepository
) : Interactor() {

    override suspend fun execution(): BaseSuccessResponse {
        return repository.logout()
    }
}
