/*
 * Registers through AccountRepository and saves the session under the same keys LoginInteractor
 * uses, so device calls work right after registration. Unlike login, it returns the whole
 * RegisterResponse and does not set a machine_id. setParams must run first because model is
 * lateinit.
 */
package com.telvanex.kidswatch360.domain.interactors.account

import com.telvanex.kidswatch360.data.api.request.account.RegisterRequest
import com.telvanex.kidswatch360.data.api.response.account.RegisterResponse
import com.telvanex.kidswatch360.data.disk.DiskDataStore
import com.telvanex.kidswatch360.domain.interactors.common.Interactor
import com.telvanex.kidswatch360.domain.repository.AccountRepository

import javax.inject.Inject

class RegisterInteractor @Inject constructor(
    private val preferences: DiskDataStore,
    private val repository: AccountRepository
) : Interactor() {

    private lateinit var model: RegisterRequest

    fun setParams(model: RegisterRequest) {
        this.model = model

    }

    override suspend fun execution(): RegisterResponse {
        val output = repository.register(model)

        // Here token and secret sit inside output.userInfo, and qid one level deeper in
        // output.userInfo.userInfo, unlike the login response.
        preferences.putString("preferenceToken", output.userInfo.token)
        preferences.putString("preferenceSecret", output.userInfo.secret)
        preferences.putString("preferenceQid", output.userInfo.userInfo.qid)

        return output
    }
}
