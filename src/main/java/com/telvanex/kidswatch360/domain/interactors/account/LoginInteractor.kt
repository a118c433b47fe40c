/*
 * Logs in through AccountRepository and stores the resulting session. setParams keeps the model
 * and fills its machine_id from the stored preferenceMachineId. execution then calls login, writes
 * token, secret and qid to preferences and returns only userInfo. Because model is lateinit,
 * calling execution before setParams throws.
 */
package com.telvanex.kidswatch360.domain.interactors.account

import com.telvanex.kidswatch360.data.api.response.account.UserInfoApiModel
import com.telvanex.kidswatch360.data.disk.DiskDataStore
import com.telvanex.kidswatch360.domain.interactors.common.Interactor
import com.telvanex.kidswatch360.domain.model.LoginModel
import com.telvanex.kidswatch360.domain.repository.AccountRepository

import javax.inject.Inject

class LoginInteractor @Inject constructor(
    private val preferences: DiskDataStore,
    private val repository: AccountRepository
) : Interactor() {

    private lateinit var model: LoginModel

    fun setParams(model: LoginModel) {
        this.model = model
        // apply changes the same object just stored in model, so the caller's LoginModel also gets
        // the new machine_id.
        model.apply {
            machine_id = preferences.getString("preferenceMachineId")
        }
    }

    override suspend fun execution(): UserInfoApiModel {
        val output = repository.login(model)

        // Stored under the keys TelvanexRepositoryImpl reads, so later device calls use this
        // session. Nothing is stored if login throws.
        preferences.putString("preferenceToken", output.token)
        preferences.putString("preferenceSecret", output.secret)
        preferences.putString("preferenceQid", output.userInfo.qid)

        return output.userInfo
    }
}
