/*
 * Decides where the splash screen leads. With no stored token it sends the view to login at once;
 * otherwise it runs the account info interactor and moves to home on success. It also makes sure a
 * machine id exists in preferences.
 */
package com.telvanex.kidswatch360.presentation.splash

import com.telvanex.kidswatch360.data.disk.DiskDataStore
import com.telvanex.kidswatch360.domain.interactors.account.GetAccountInfoInteractor
import com.telvanex.kidswatch360.presentation.common.Presenter
import java.util.UUID
import javax.inject.Inject

class SplashPresenter @Inject constructor(
    private val preferences: DiskDataStore,
    private val getAccountInfoInteractor: GetAccountInfoInteractor
) : Presenter<SplashView>() {

    // Generates and stores a machine id the first time the view is attached
    override fun onViewAttached() {
        val savedMachineId = preferences.getString("preferenceMachineId")
        if(savedMachineId.isEmpty()) {
            // A random UUID has 36 characters, four of them hyphens, so stripping the hyphens
            // leaves a 32-character hex id.
            val machineId = UUID.randomUUID().toString().replace("-", "")
            preferences.putString("preferenceMachineId", machineId)
        }
    }

    fun getAccountInfo() {
        val token = preferences.getString("preferenceToken")
        if(token.isEmpty()) {
            view.continueToLogin()
            return
        }
        execute(getAccountInfoInteractor, ::onGetAccountInfoSuccess)
    }

    /**
     * The returned data is ignored, because reaching success is enough to go home.
     */
    private fun onGetAccountInfoSuccess(data: Any) {
        view.continueToHome()
    }

}
