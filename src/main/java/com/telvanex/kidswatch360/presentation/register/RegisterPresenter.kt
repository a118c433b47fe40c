/*
 * Runs the registration form. The four setters store each field and only toggle the next button by
 * checking that every trimmed field is non-empty. Full validation waits for sendVerificationCode,
 * which marks bad fields on the view and, if all pass, shows loading and runs the
 * verification-code interactor. The interactor's result comes back through onSendVerificationCode,
 * which picks success or already-registered and then hides loading.
 */
package com.telvanex.kidswatch360.presentation.register

import com.telvanex.kidswatch360.data.api.request.account.GetVerificationCodeRequest
import com.telvanex.kidswatch360.data.api.response.account.GetVerificationCodeResponse
import com.telvanex.kidswatch360.domain.interactors.account.GetVerificationCodeInteractor
import com.telvanex.kidswatch360.presentation.common.Presenter
import com.telvanex.kidswatch360.presentation.utils.extensions.isFalse
import com.telvanex.kidswatch360.presentation.utils.extensions.isValidPassword
import com.telvanex.kidswatch360.presentation.utils.extensions.isValidPhoneNumber

import javax.inject.Inject

class RegisterPresenter @Inject constructor(
    private val getVerificationCodeInteractor: GetVerificationCodeInteractor
) : Presenter<RegisterView>() {

    private var countryCode = ""
    private var phoneNumber = ""
    private var password = ""
    private var confirmPassword = ""

    /**
     * Nothing is loaded on attach, so the form starts with whatever the view shows until a setter
     * runs.
     */
    override fun onViewAttached() {}

    fun sendVerificationCode(phone_number: String, country_code: String) {
        // Because && short-circuits, validateCountryCode runs only when the phone number is valid.
        // validatePassword and validateConfirmPassword sit on the left of their && and so run on
        // every submit, which refreshes all three error markers even after an earlier failure.
        val isPhoneNumberValid = validatePhoneNumber() && validateCountryCode()
        val isPasswordValid = validatePassword() && isPhoneNumberValid
        val isConfirmPassword = validateConfirmPassword() && isPasswordValid
        if (!isConfirmPassword) return
        view.showLoading()
        getVerificationCodeInteractor.setParams(GetVerificationCodeRequest(
            country_code, phone_number,
            "register"
        ))
        // showLoading must come before execute. Loading is hidden only in onSendVerificationCode,
        // so it is cleared only when a result arrives.
        execute(getVerificationCodeInteractor, this::onSendVerificationCode)
    }

    private fun onSendVerificationCode(data: Any?) {
        // The unchecked cast throws a ClassCastException if the interactor hands back null or any
        // other type.
        val responseData = data as GetVerificationCodeResponse
        // Only a value that passes isFalse leads to success with the ttl. Any other value is
        // reported as an existing account.
        if(responseData.isRegistered.isFalse()){
            view.sendVerificationCodeSuccess(responseData.ttl)
        } else{
            view.userAlreadyRegistered()
        }
        view.hideLoading()

    }

    /**
     * Each setter changes only the next button's state. Field errors show only when
     * sendVerificationCode runs.
     */
    fun setCountryCode(text: String) {
        countryCode = text
        validateForm()
    }

    fun setPhoneNumber(text: String) {
        phoneNumber = text
        validateForm()
    }

    fun setPassword(text: String) {
        password = text
        validateForm()
    }

    fun setConfirmPassword(text: String) {
        confirmPassword = text
        validateForm()
    }

    /**
     * Unlike the other checks, this one gives the view no error feedback.
     */
    private fun validateCountryCode(): Boolean {
        return countryCode.trim().isNotEmpty()
    }

    private fun validatePhoneNumber(): Boolean {
        val isPhoneNumberValid = phoneNumber.isValidPhoneNumber()
        if (!isPhoneNumberValid) {
            view.showPhoneNumberError()
        } else {
            view.hidePhoneNumberError()
        }
        return isPhoneNumberValid
    }

    private fun validatePassword(): Boolean {
        val isPasswordValid = password.isValidPassword()
        if (!isPasswordValid) {
            view.showPasswordError()
        } else {
            view.hidePasswordError()
        }
        return isPasswordValid
    }

    private fun validateConfirmPassword(): Boolean {
        // The two strings are compared exactly, without trimming, so "abc1" and "abc1 " do not
        // match and show the error.
        val isConfirmPasswordValid = password == confirmPassword
        if (!isConfirmPasswordValid) {
            view.showConfirmPasswordError()
        } else {
            view.hideConfirmPasswordError()
        }
        return isConfirmPasswordValid
    }

    private fun validateForm() {
        // This is a presence check only. A password of "   " disables the button, and "a" enables
        // it even if isValidPassword would reject it on submit.
        if (countryCode.trim().isEmpty() || phoneNumber.trim().isEmpty() ||
            password.trim().isEmpty() || confirmPassword.trim().isEmpty()
        ) {
            view.disableNextButton()
        } else {
            view.enableNextButton()
        }
    }

}
