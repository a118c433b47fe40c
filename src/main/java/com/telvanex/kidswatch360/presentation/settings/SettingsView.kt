/*
 * The screen contract the settings presenter calls into: show account info, show a non-empty
 * device list, and report a completed logout.
 */
package com.telvanex.kidswatch360.presentation.settings

import com.telvanex.kidswatch360.data.api.response.account.UserInfoApiModel
import com.telvanex.kidswatch360.domain.model.home.Device
import com.telvanex.kidswatch360.presentation.common.BaseView

interface SettingsView : BaseView {

    fun showAccountInfo(userInfoApiModel: UserInfoApiModel)

    fun showDeviceList(deviceList: List<Device>)

    /**
     * Called only after the stored session has been closed.
     */
    fun logoutSuccess()
}
