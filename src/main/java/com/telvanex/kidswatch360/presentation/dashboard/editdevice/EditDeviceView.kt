/*
 * Callbacks EditDevicePresenter uses to toggle the save button and report successful avatar and
 * info updates.
 */
package com.telvanex.kidswatch360.presentation.dashboard.editdevice

import com.telvanex.kidswatch360.presentation.common.BaseView

interface EditDeviceView : BaseView{
    fun enableSaveButton()
    fun disableSaveButton()
    fun deviceAvatarSuccess()
    fun setDeviceInfoSuccess()
}
