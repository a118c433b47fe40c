/*
 * Extension functions that turn raw JSON response strings into typed response objects, one
 * function per response class, each building its own Gson instance and calling fromJson with that
 * class. No state is shared between calls, so callers can use the functions in any order and pick
 * the one that matches the endpoint they called. Only the country-code parser goes further and
 * maps the parsed result into domain models.
 */
package com.telvanex.kidswatch360.data.extensions

import com.google.gson.Gson
import com.telvanex.kidswatch360.data.api.response.AddDeviceResponse
import com.telvanex.kidswatch360.data.api.response.BaseResponse
import com.telvanex.kidswatch360.data.api.response.BaseSuccessResponse
import com.telvanex.kidswatch360.data.api.response.GetDeviceStateResponse
import com.telvanex.kidswatch360.data.api.response.account.BaseAccountResponse
import com.telvanex.kidswatch360.data.api.response.account.ForgotPasswordResponse
import com.telvanex.kidswatch360.data.api.response.account.GetVerificationCodeResponse
import com.telvanex.kidswatch360.data.api.response.account.LoginResponse
import com.telvanex.kidswatch360.data.api.response.account.RegisterResponse
import com.telvanex.kidswatch360.data.api.response.chat.GetChatMessagesResponse
import com.telvanex.kidswatch360.data.api.response.chat.SendTextResponse
import com.telvanex.kidswatch360.data.api.response.contacts.BaseContactResponse
import com.telvanex.kidswatch360.data.api.response.contacts.SetContactAvatarResponse
import com.telvanex.kidswatch360.data.api.response.countrycodes.GetCountryCodesResponse
import com.telvanex.kidswatch360.data.api.response.home.GetDeviceListResponse
import com.telvanex.kidswatch360.data.api.response.locate.TrackingResponse
import com.telvanex.kidswatch360.data.api.response.settings.BaseEventResponse
import com.telvanex.kidswatch360.data.api.response.settings.BaseSafetyZoneResponse
import com.telvanex.kidswatch360.data.api.response.settings.BaseSchoolModeResponse
import com.telvanex.kidswatch360.data.api.response.settings.BaseWiFiResponse
import com.telvanex.kidswatch360.data.api.response.settings.ChangePasswordResponse
import com.telvanex.kidswatch360.data.api.response.settings.SetDeviceAvatarResponse
import com.telvanex.kidswatch360.data.api.response.settings.SetDeviceInfoResponse
import com.telvanex.kidswatch360.data.api.response.settings.StepInfoResponse
import com.telvanex.kidswatch360.domain.model.CountryCodeModel

/**
 * Gson fills fields by matching JSON keys to the target class and ignores keys it has no field
 * for, so the same string can be read with this base parser and with a more specific one;
 * malformed JSON makes fromJson throw instead of returning a value.
 */
fun String.toBaseResponse(): BaseResponse = Gson().fromJson(this, BaseResponse::class.java)

fun String.toSuccessResponse(): BaseSuccessResponse =
    Gson().fromJson(this, BaseSuccessResponse::class.java)

fun String.toLoginResponse(): LoginResponse = Gson().fromJson(this, LoginResponse::class.java)

fun String.toRegisterResponse(): RegisterResponse =
    Gson().fromJson(this, RegisterResponse::class.java)

fun String.toForgotPasswordResponse(): ForgotPasswordResponse =
    Gson().fromJson(this, ForgotPasswordResponse::class.java)

/**
 * The function name and the returned type differ: the result is a GetVerificationCodeResponse.
 */
fun String.toSendVerificationCodeResponse(): GetVerificationCodeResponse =
    Gson().fromJson(this, GetVerificationCodeResponse::class.java)

fun String.toAccountResponse(): BaseAccountResponse =
    Gson().fromJson(this, BaseAccountResponse::class.java)

fun String.toGetDeviceStateResponse(): GetDeviceStateResponse =
    Gson().fromJson(this, GetDeviceStateResponse::class.java)

fun String.toAddDeviceResponse(): AddDeviceResponse =
    Gson().fromJson(this, AddDeviceResponse::class.java)

fun String.toGetDeviceListResponse(): GetDeviceListResponse =
    Gson().fromJson(this, GetDeviceListResponse::class.java)

/**
 * Unlike the other parsers, this one returns domain models rather than the response object,
 * keeping each parsed entry in order, so an empty list in the JSON gives an empty result.
 */
fun String.toCountryCodesResponse(): List<CountryCodeModel> =
    Gson().fromJson(this, GetCountryCodesResponse::class.java).countryCodeResponseList.map {
        // Arguments are positional: the entry's name goes first and its code second, so swapping
        // them would silently mislabel every country.
        CountryCodeModel(it.name, it.code)
    }

fun String.toSetDeviceInfoResponse(): SetDeviceInfoResponse =
    Gson().fromJson(this, SetDeviceInfoResponse::class.java)

fun String.toSetDeviceAvatarResponse(): SetDeviceAvatarResponse =
    Gson().fromJson(this, SetDeviceAvatarResponse::class.java)

fun String.toChangePasswordResponse(): ChangePasswordResponse =
    Gson().fromJson(this, ChangePasswordResponse::class.java)

/**
 * Parses into the same StepInfoResponse type as toSetStepTargetResponse below, so both step
 * responses are read with one shape.
 */
fun String.toGetDeviceStepInfoResponse(): StepInfoResponse =
    Gson().fromJson(this, StepInfoResponse::class.java)

fun String.toSetStepTargetResponse(): StepInfoResponse =
    Gson().fromJson(this, StepInfoResponse::class.java)

fun String.toEventResponse(): BaseEventResponse =
    Gson().fromJson(this, BaseEventResponse::class.java)

fun String.toTrackingResponse(): TrackingResponse =
    Gson().fromJson(this, TrackingResponse::class.java)

fun String.toSafetyZoneResponse(): BaseSafetyZoneResponse =
    Gson().fromJson(this, BaseSafetyZoneResponse::class.java)

fun String.toWiFiResponse(): BaseWiFiResponse =
    Gson().fromJson(this, BaseWiFiResponse::class.java)

fun String.toSchoolModeResponse(): BaseSchoolModeResponse =
    Gson().fromJson(this, BaseSchoolModeResponse::class.java)

fun String.toContactResponse(): BaseContactResponse =
    Gson().fromJson(this, BaseContactResponse::class.java)


fun String.toSetContactAvatarResponse(): SetContactAvatarResponse =
    Gson().fromJson(this, SetContactAvatarResponse::class.java)


fun String.toGetChatMessageResponse(): GetChatMessagesResponse =
    Gson().fromJson(this, GetChatMessagesResponse::class.java)


fun String.toSendChatMessageResponse(): SendTextResponse =
    Gson().fromJson(this, SendTextResponse::class.java)
