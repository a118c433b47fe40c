/*
 * Declares the account operations: sign-up, login and logout, push token upload, password reset
 * and change, profile reads and updates, and verification codes. Inputs and results are mostly
 * data-layer request and response types. Every method returns its result directly instead of
 * suspending or taking a callback. Each is annotated to throw Exception, so Java callers must
 * catch it and Kotlin callers need their own try or runCatching.
 */
package com.telvanex.kidswatch360.domain.repository

import com.telvanex.kidswatch360.data.api.request.account.ForgotPasswordRequest
import com.telvanex.kidswatch360.data.api.request.account.GetVerificationCodeRequest
import com.telvanex.kidswatch360.data.api.request.account.RegisterRequest
import com.telvanex.kidswatch360.data.api.request.account.SetAccountAvatarRequest
import com.telvanex.kidswatch360.data.api.request.account.SetAccountInfoRequest
import com.telvanex.kidswatch360.data.api.request.account.SetFCMTokenRequest
import com.telvanex.kidswatch360.data.api.request.settings.ChangePasswordRequest
import com.telvanex.kidswatch360.data.api.response.BaseSuccessResponse
import com.telvanex.kidswatch360.data.api.response.account.BaseAccountResponse
import com.telvanex.kidswatch360.data.api.response.account.ForgotPasswordResponse
import com.telvanex.kidswatch360.data.api.response.account.GetVerificationCodeResponse
import com.telvanex.kidswatch360.data.api.response.account.LoginResponse
import com.telvanex.kidswatch360.data.api.response.account.RegisterResponse
import com.telvanex.kidswatch360.data.api.response.settings.ChangePasswordResponse
import com.telvanex.kidswatch360.domain.model.LoginModel

interface AccountRepository {
    @Throws(Exception::class)
    fun register(registerRequest: RegisterRequest): RegisterResponse

    /**
     * Takes the domain LoginModel, not a data-layer request type like the other methods that have
     * input.
     */
    @Throws(Exception::class)
    fun login(loginModel: LoginModel): LoginResponse

    @Throws(Exception::class)
    fun setFCMToken(
        fcmToken: SetFCMTokenRequest
    ): BaseSuccessResponse

    /**
     * Takes no argument, so the caller does not say which session ends.
     */
    @Throws(Exception::class)
    fun logout(): BaseSuccessResponse

    @Throws(Exception::class)
    fun forgotPassword(
        forgotPasswordRequest: ForgotPasswordRequest
    ): ForgotPasswordResponse

    @Throws(Exception::class)
    fun changePassword(
        changePasswordRequest: ChangePasswordRequest
    ): ChangePasswordResponse

    /**
     * Returns the same BaseAccountResponse as setAccountAvatar and setAccountInfo, so one handler
     * can process either a read or an update.
     */
    @Throws(Exception::class)
    fun getAccountInfo(): BaseAccountResponse

    @Throws(Exception::class)
    fun setAccountAvatar(
        setAccountAvatarRequest: SetAccountAvatarRequest
    ): BaseAccountResponse

    @Throws(Exception::class)
    fun setAccountInfo(
        setAccountInfoRequest: SetAccountInfoRequest
    ): BaseAccountResponse

    @Throws(Exception::class)
    fun getVerificationCode(
        getVerificationCodeRequest: GetVerificationCodeRequest
    ): GetVerificationCodeResponse

}
