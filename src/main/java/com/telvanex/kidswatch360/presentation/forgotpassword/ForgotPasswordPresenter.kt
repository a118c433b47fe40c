/*
 * Holds the form state behind the reset screen and decides what the view shows. validateForm
 * caches both passwords and toggles the next button on whether all four fields are non-blank.
 * getVerificationCode later checks the cached passwords for format and equality. Only if both pass
 * does it build a request and run the interactor. The success callback either navigates on or
 * shows the account-missing dialog, depending on the registration flag.
 */
package com.telvanex.kidswatch360.presentation.forgotpassword

import com.telvanex.kidswatch360.data.api.request.account.GetVerificationCodeRequest
import com.telvanex.kidswatch360.data.api.response.account.GetVerificationCodeResponse
import com.telvanex.kidswatch360.data.disk.DiskDataStore
import com.telvanex.kidswatch360.domain.interactors.account.GetVerificationCodeInteractor
import com.telvanex.kidswatch360.presentation.common.Presenter
import com.telvanex.kidswatch360.presentation.utils.extensions.isTrue
import com.telvanex.kidswatch360.presentation.utils.extensions.isValidPassword
import javax.inject.Inject

class ForgotPasswordPresenter
@Inject
constructor(private val preferences: DiskDataStore,
    private val getVerificationCodeInteractor: GetVerificationCodeInteractor
) : Presenter<ForgotPasswordView>() {

    // Stays empty until checkPreferences finds a non-empty stored value; only the presenter can
    // write it.
    var countryCode = ""
        private set
    // Last values passed to validateForm; getVerificationCode validates these rather than anything
    // in its own arguments.
    private var password = ""
    private var confirmationPassword = ""

    override fun onViewAttached() {
    }

    fun checkPreferences() {
        if (preferences.getString("preferenceCountryCode").isNotEmpty()) {
            countryCode = preferences.getString("preferenceCountryCode")
        }
    }

    fun validateForm(countryCode: String, phoneNumber: String,
        newPassword: String, confirmPassword: String) {
        password = newPassword
        confirmationPassword = confirmPassword
        // Blankness is judged after trim, so a phone number of "  " counts as empty and disables
        // next.
        if (countryCode.trim().isNotEmpty() && phoneNumber.trim().isNotEmpty() &&
            newPassword.trim().isNotEmpty() && confirmPassword.trim().isNotEmpty()) {
            view.enableNextButton()
        } else {
            view.disableNextButton()
        }
    }

    private fun validatePassword(newPassword: String): Boolean {
        val isValid = newPassword.isValidPassword()
        if (!isValid) {
            view.showPasswordError()
        } else {
            view.hidePasswordError()
        }
        return isValid
    }

    private fun validateSamePassword(newPassword: String, confirmPassword: String): Boolean {
        val isValid = newPassword == confirmPassword
        if (!isValid) {
            view.showSamePasswordError()
        } else {
            view.hideSamePasswordError()
        }
        return isValid
    }

    fun getVerificationCode(countryCode: String, phoneNumber: String, purpose: String) {
        // Both checks run before the condition, so both error messages update even when the first
        // check fails.
        val validPassword = validatePassword(password)
        val samePassword = validateSamePassword(password, confirmationPassword)
        if (samePassword && validPassword) {
            view.showLoading()
            val request =
                GetVerificationCodeRequest(countryCode, phoneNumber, purpose)
            getVerificationCodeInteractor.setParams(request)
            execute(getVerificationCodeInteractor, ::onGetVerificationCodeSuccess)
        }
    }

    private fun onGetVerificationCodeSuccess(data: Any?) {
        val response = data as GetVerificationCodeResponse
        // Navigation happens only when isRegistered passes isTrue; any other value shows the
        // account-missing dialog.
        if (response.isRegistered.isTrue()) {
            view.navigateToVerify(response.ttl)
        } else {
            view.getVerificationCodeError()
        }
        // Loading is hidden after either branch.
        view.hideLoading()
    }
}
