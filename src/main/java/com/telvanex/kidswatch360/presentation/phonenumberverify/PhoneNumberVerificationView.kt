/*
 * Lists the callbacks the verification presenter drives: the verify-button state, errors given as
 * string resource ids, and each flow's success.
 */
package com.telvanex.kidswatch360.presentation.phonenumberverify

import com.telvanex.kidswatch360.presentation.common.BaseView

interface PhoneNumberVerificationView : BaseView {
    fun disableVerifyButton()
    fun enableVerifyButton()
    fun showError(error: Int)
    fun getVerificationCodeSuccess(ttl: String)
    fun forgotPasswordSuccess()
    fun registerSuccess()
}
