/*
 * Checks a password change, submits it through the interactor and reports each outcome to the
 * attached view. validateForm only gates the save button on non-blank input. changePassword
 * applies the password rule, then the match check, and only when both pass does it show loading,
 * set the request on the interactor and run it. onChangePasswordSuccess hides loading and signals
 * success when the response flag allows.
 */
package com.telvanex.kidswatch360.presentation.settings.changepassword

import com.telvanex.kidswatch360.data.api.request.settings.ChangePasswordRequest
import com.telvanex.kidswatch360.data.api.response.settings.ChangePasswordResponse
import com.telvanex.kidswatch360.domain.interactors.settings.ChangePasswordInteractor
import com.telvanex.kidswatch360.presentation.common.Presenter
import com.telvanex.kidswatch360.presentation.utils.extensions.isValidPassword
import javax.inject.Inject

class ChangePasswordPresenter @Inject constructor(private val changePasswordInteractor: ChangePasswordInteractor) :
    Presenter<ChangePasswordView>() {

    override fun onViewAttached() {}

    fun changePassword(oldPassword: String, newPassword: String, confirmPassword: String) {

        // 3: new password is not valid, 2: new passwords don't match
        if (!newPassword.isValidPassword())
            view.validationError(3)
        else if (newPassword != confirmPassword) view.validationError(2)
        else {
            view.showLoading()

            // The confirmation is only compared locally and is not sent.
            val request = ChangePasswordRequest(oldPassword, newPassword)
            changePasswordInteractor.setParams(request)
            execute(changePasswordInteractor, ::onChangePasswordSuccess)
        }
    }

    fun validateForm(oldPassword: String, newPassword: String, confirmPassword: String) {

        // Trimming makes whitespace-only fields count as empty, so "   " in any one field keeps
        // save disabled.
        if (!oldPassword.trim().isEmpty()
            && !newPassword.trim().isEmpty()
            && !confirmPassword.trim().isEmpty()
        ) view.enableSaveButton() else view.disableSaveButton()
    }

    private fun onChangePasswordSuccess(data: Any?) {
        view.hideLoading()
        val response = data as ChangePasswordResponse
        // Any other flag value, such as "0", leaves the screen as it was with loading hidden.
        if (response.resetSuccess == "1") view.changePasswordSuccess()
    }
}
