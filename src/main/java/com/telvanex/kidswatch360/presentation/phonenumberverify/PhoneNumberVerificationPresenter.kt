/*
 * Drives the phone-number verification screen for two flows, registration and password reset, and
 * also requests the code for either one. Each public action shows loading, builds a request, hands
 * it to the matching interactor through setParams, and then calls execute with a callback. The
 * callback casts the result to that flow's response type and picks a view outcome. Each callback
 * ends by hiding loading. Nothing else is shared between the flows, apart from the `purpose`
 * string that picks which registration state counts as success.
 */
package com.telvanex.kidswatch360.presentation.phonenumberverify

import com.telvanex.kidswatch360.R
import com.telvanex.kidswatch360.data.api.request.account.ForgotPasswordRequest
import com.telvanex.kidswatch360.data.api.request.account.GetVerificationCodeRequest
import com.telvanex.kidswatch360.data.api.request.account.RegisterRequest
import com.telvanex.kidswatch360.data.api.response.account.ForgotPasswordResponse
import com.telvanex.kidswatch360.data.api.response.account.GetVerificationCodeResponse
import com.telvanex.kidswatch360.data.api.response.account.RegisterResponse
import com.telvanex.kidswatch360.domain.interactors.account.ForgotPasswordInteractor
import com.telvanex.kidswatch360.domain.interactors.account.GetVerificationCodeInteractor
import com.telvanex.kidswatch360.domain.interactors.account.RegisterInteractor
import com.telvanex.kidswatch360.presentation.common.Presenter
import com.telvanex.kidswatch360.presentation.utils.extensions.isFalse
import com.telvanex.kidswatch360.presentation.utils.extensions.isTrue

import javax.inject.Inject

/**
 * The three interactors are injected and reused for every call, so each action must call setParams
 * just before it calls execute.
 */
class PhoneNumberVerificationPresenter @Inject constructor(
    private val registerInteractor: RegisterInteractor,
    private val forgotPasswordInteractor: ForgotPasswordInteractor,
    private val getVerificationCodeInteractor: GetVerificationCodeInteractor
) :
    Presenter<PhoneNumberVerificationView>() {

    /**
     * Nothing is loaded when the view attaches; all work starts from the user's actions.
     */
    override fun onViewAttached() {
    }

    fun register(
        countryCode: String,
        phoneNumber: String,
        verifyCode: String,
        password: String,
        passwordConfirm: String,
        language:String,
        timeZone:String,
        ttl:String){

        view.showLoading()

        // The arguments are positional, so their order must match the RegisterRequest constructor
        // exactly.
        val registerRequest = RegisterRequest(countryCode,phoneNumber,verifyCode,password,passwordConfirm,language,timeZone,ttl)
        registerInteractor.setParams(registerRequest)

        execute(registerInteractor, ::onRegisterSuccess)
    }

    private fun onRegisterSuccess(data: Any) {
        // The cast throws ClassCastException if the interactor delivers any other type.
        val result = data as RegisterResponse

        // Both flags must agree. Any other combination, such as already registered, or not
        // registered but with registerSuccess not true, falls to the default error.
        if(result.alreadyRegistered.isFalse()
            && result.registerSuccess.isTrue()) {
            //register success
            view.registerSuccess()
        } else {
            //not registered. show default message
            view.showDefaultError()
        }
        //on every call activity should hide loading
        view.hideLoading()
    }

    fun forgotPassword(
        countryCode: String,
        phoneNumber: String,
        verifyCode: String,
        password: String
    ) {

        view.showLoading()

        val request = ForgotPasswordRequest(
            countryCode,
            phoneNumber,
            verifyCode,
            password
        )
        forgotPasswordInteractor.setParams(request)
        execute(forgotPasswordInteractor, ::onForgotPasswordSuccess)

    }

    private fun onForgotPasswordSuccess(data: Any) {

        val result = data as ForgotPasswordResponse

        if(result.resetSuccess.isTrue()) {
            //Forgot password success
            view.forgotPasswordSuccess()

        } else {
            // The reset did not succeed here. An unregistered account gets the specific message; a
            // registered account whose reset failed gets the generic one.
            if(result.alreadyRegistered.isFalse()) {
                view.showError(R.string.forgotPassword_label_accountNotExist)

            } else {
                view.showDefaultError()
            }
        }

        //on every call activity should hide loading
        view.hideLoading()
    }

    fun getVerificationCode(countryCode: String,
                            phoneNumber:String,
                            purpose:String) {
        view.showLoading()

        val request = GetVerificationCodeRequest(
            countryCode,
            phoneNumber,
            purpose
        )
        getVerificationCodeInteractor.setParams(request)
        // A lambda replaces the method reference so that `purpose` is captured and reaches the
        // callback, which needs it to read the response.
        execute(getVerificationCodeInteractor, { onGetVerificationCodeSuccess(it, purpose) })
    }

    private fun onGetVerificationCodeSuccess(data: Any, purpose: String) {
        val result = data as GetVerificationCodeResponse

        // A number that is not yet registered is the success case for registration, a registered
        // one for a reset. Otherwise the number-exists error shows.
        if(result.isRegistered.isFalse() == (purpose == "register")) {
            view.getVerificationCodeSuccess(result.ttl)

        } else {
            view.showError(R.string.phoneVerification_label_numberExists)
        }

        //on every call activity should hide loading
        view.hideLoading()
    }

    /**
     * The trim makes whitespace-only input count as empty. For example, "  " disables the button,
     * while " 12 " enables it.
     */
    fun validateCode(code: String) {
        if(code.trim().isNotEmpty()) {
            view.enableVerifyButton()
        } else {
            view.disableVerifyButton()
        }
    }


}
