/*
 * Lists the home screen callbacks for the device list, retry errors, refresh animation state and
 * important-message dialog.
 */
package com.telvanex.kidswatch360.presentation.home

import com.telvanex.kidswatch360.domain.model.home.Device
import com.telvanex.kidswatch360.presentation.common.BaseView

interface HomeView : BaseView {

    fun getDeviceListSuccess(devicesList: List<Device>)

    /**
     * Receives "connectionError" or "genericError" from HomePresenter.
     */
    fun showRetryError(errorType: String)

    fun stopRefreshAnimation()

    fun showRefreshError()

    fun hideRefreshError()

    fun updateRefreshItem()

    fun showImportantMessageDialog(devicesList: List<Device>)

}
