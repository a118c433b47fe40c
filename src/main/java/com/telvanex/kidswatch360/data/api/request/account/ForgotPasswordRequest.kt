/*
 * Carries phone number, verify code and new password, each defaulting to empty.
 */
package com.telvanex.kidswatch360.data.api.request.account

data class ForgotPasswordRequest(
    val countryCode: String = "",
    val phoneNumber: String = "",
    val verifyCode: String = "",
    val password: String = ""
)
