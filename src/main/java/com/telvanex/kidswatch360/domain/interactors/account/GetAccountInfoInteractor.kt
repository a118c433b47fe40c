/*
 * Fetches account info through AccountRepository and returns only its userInfo field, dropping the
 * rest of the response; it needs no parameters.
 */
package com.telvanex.kidswatch360.domain.interactors.account

import com.telvanex.kidswatch360.data.api.response.account.UserInfoApiModel
import com.telvanex.kidswatch360.domain.interactors.common.Interactor
import com.telvanex.kidswatch360.domain.repository.AccountRepository

import javax.inject.Inject

class GetAccountInfoInteractor @Inject constructor(
    private val repository: AccountRepository
) : Interactor() {

    override suspend fun execution(): UserInfoApiModel {
        return repository.getAccountInfo().userInfo
    }
}
