/*
 * The callbacks the edit-account presenter uses to set the save button and report finished
 * requests.
 */
package com.telvanex.kidswatch360.presentation.settings.editaccount

import com.telvanex.kidswatch360.presentation.common.BaseView

interface EditAccountView: BaseView {
    fun enableSaveButton()
    fun disableSaveButton()
    fun setAccountInfoSuccess()
    fun setAccountAvatarSuccess()
}
