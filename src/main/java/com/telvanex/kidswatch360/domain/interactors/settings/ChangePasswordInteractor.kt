/*
 * Passes a password change request to AccountRepository: setParams stores the request, and
 * execution forwards it and returns the repository's nullable response unchanged.
 */
package com.telvanex.kidswatch360.domain.interactors.settings

import com.telvanex.kidswatch360.data.api.request.settings.ChangePasswordRequest
import com.telvanex.kidswatch360.data.api.response.settings.ChangePasswordResponse
import com.telvanex.kidswatch360.domain.interactors.common.Interactor
import com.telvanex.kidswatch360.domain.repository.AccountRepository
import javax.inject.Inject

class ChangePasswordInteractor @Inject constructor(private val repository: AccountRepository) :
    Interactor() {
    /**
     * This field is lateinit, so calling execution before setParams throws an
     * uninitialized-property error.
     */
    private lateinit var request: ChangePasswordRequest

    fun setParams(request: ChangePasswordRequest) {
        this.request = request
    }

    override suspend fun execution(): ChangePasswordResponse? {
        return repository.changePassword(request)
    }
}
