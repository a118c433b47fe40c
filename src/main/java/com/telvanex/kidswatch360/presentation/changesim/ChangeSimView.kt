package com.telvanex.kidswatch360.presentation.changesim

import com.telvanex.kidswatch360.presentation.common.BaseView

/**
 * Callbacks the presenter drives: SIM change success, device added after registration, and
 * numbered validation errors.
 */
interface ChangeSimView : BaseView {

    fun setDeviceInfoSuccess()

    fun addDeviceSuccess()

    fun validationError(error: Int)
}
