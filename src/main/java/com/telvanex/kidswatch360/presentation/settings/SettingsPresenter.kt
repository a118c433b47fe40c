/*
 * Runs the settings screen. Loading first fetches the account info, and only when that succeeds
 * does it request the device list. The loading indicator stays up across both calls and is hidden
 * once the device list arrives. Logout shows loading, runs the logout interactor, and closes the
 * stored session only when the response reports success. Each callback gets an untyped result and
 * casts it to the type it expects.
 */
package com.telvanex.kidswatch360.presentation.settings

import com.telvanex.kidswatch360.data.api.response.BaseSuccessResponse
import com.telvanex.kidswatch360.data.api.response.account.UserInfoApiModel
import com.telvanex.kidswatch360.data.disk.DiskDataStore
import com.telvanex.kidswatch360.domain.interactors.account.GetAccountInfoInteractor
import com.telvanex.kidswatch360.domain.interactors.account.LogoutInteractor
import com.telvanex.kidswatch360.domain.interactors.device.GetDeviceListInteractor
import com.telvanex.kidswatch360.domain.model.home.DeviceList
import com.telvanex.kidswatch360.presentation.common.Presenter
import com.telvanex.kidswatch360.presentation.utils.extensions.isTrue
import javax.inject.Inject

class SettingsPresenter @Inject constructor(
    private val getDeviceListInteractor: GetDeviceListInteractor,
    private val getAccountInfoInteractor: GetAccountInfoInteractor,
    private val logoutInteractor: LogoutInteractor,
    private val diskDataStore: DiskDataStore
) : Presenter<SettingsView>() {

    fun getAccountInfo() {
        view.showLoading()
        execute(getAccountInfoInteractor, ::onGetAccountInfoSuccess)
    }

    private fun onGetAccountInfoSuccess(data: Any?) {
        view.showAccountInfo(data as UserInfoApiModel)
        // The device request is chained here, so it never starts unless the account call
        // succeeded.
        getDeviceList()
    }

    private fun getDeviceList() {
        execute(getDeviceListInteractor, ::onGetDeviceListSuccess)
    }

    private fun onGetDeviceListSuccess(data: Any?) {
        val deviceList = (data as DeviceList).devices
        // An empty list leaves the view's list untouched, but loading is still hidden below.
        if (deviceList.isNotEmpty()) {
            view.showDeviceList(deviceList)
        }
        view.hideLoading()
    }

    override fun onViewAttached() {}

    fun logout() {
        view.showLoading()
        execute(logoutInteractor, ::onLogoutSuccess)
    }

    private fun onLogoutSuccess(data: Any?) {
        view.hideLoading()
        // If success is not true, loading is hidden but the session stays open and the view is not
        // told.
        if ((data as BaseSuccessResponse).success.isTrue()) {
            diskDataStore.closeSession()
            view.logoutSuccess()
        }
    }
}
