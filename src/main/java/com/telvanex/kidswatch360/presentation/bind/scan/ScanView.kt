/*
 * Callbacks through which ScanPresenter reports device-state results, bind errors, SIM bundle data
 * and the add-device outcome to the scan screen.
 */
package com.telvanex.kidswatch360.presentation.bind.scan

import com.telvanex.kidswatch360.presentation.changesim.ChangeSimBundle
import com.telvanex.kidswatch360.presentation.common.BaseView

interface ScanView : BaseView {

    fun connectionError()
    fun apiError(apiError: String)
    fun genericError()
    fun addDeviceSuccess()
    fun showDeviceStateError(errorText: Int)
    fun showAddError()
    fun setDeviceInfo(bundle: ChangeSimBundle)
}
