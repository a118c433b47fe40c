/*
 * Callbacks the presenter uses to report validation errors, success and save-button state.
 */
package com.telvanex.kidswatch360.presentation.settings.changepassword

import com.telvanex.kidswatch360.presentation.common.BaseView

interface ChangePasswordView : BaseView {

    fun validationError(error: Int)

    fun changePasswordSuccess()

    fun disableSaveButton()

    fun enableSaveButton()
}
