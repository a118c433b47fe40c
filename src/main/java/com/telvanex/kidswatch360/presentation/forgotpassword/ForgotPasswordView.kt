/*
 * Callbacks the reset presenter uses to toggle the next button, show or clear password errors,
 * report an unknown account, and navigate onward.
 */
package com.telvanex.kidswatch360.presentation.forgotpassword

import com.telvanex.kidswatch360.presentation.common.BaseView

interface ForgotPasswordView : BaseView {

    fun navigateToVerify(ttl: String)

    fun enableNextButton()

    fun disableNextButton()

    fun showPasswordError()

    fun hidePasswordError()

    fun showSamePasswordError()

    fun hideSamePasswordError()

    fun getVerificationCodeError()
}
