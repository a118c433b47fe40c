/*
 * Declares the callbacks RegisterPresenter drives: show and hide error toggles for each field, the
 * next button's state, and the two outcomes of a verification-code request.
 */
package com.telvanex.kidswatch360.presentation.register

import com.telvanex.kidswatch360.presentation.common.BaseView

interface RegisterView : BaseView {

    fun showPhoneNumberError()

    fun hidePhoneNumberError()

    fun showPasswordError()

    fun hidePasswordError()

    fun showConfirmPasswordError()

    fun hideConfirmPasswordError()

    fun enableNextButton()

    fun disableNextButton()

    fun sendVerificationCodeSuccess(ttl: String)

    fun userAlreadyRegistered()
}
