/*
 * Sends the app's account calls to the server: sign-in, sign-up, verification codes, password
 * reset and change, profile name and avatar, push token, account info and logout. All ten methods
 * follow one pattern. They read stored identifiers from DiskDataStore, prime the shared crypto
 * variables, and copy key and iv into locals. They then wrap an encrypted parameter map in an
 * outer map with timestamp and seed, and run the call through executeCall. Finally they decrypt
 * the data field, drop its last 32 characters and parse the rest. The four calls made before a
 * session exists use the stored machine id; the other six use the stored token, secret and qid.
 */
package com.telvanex.kidswatch360.data.repository

import android.graphics.Bitmap
import android.util.Log

import com.google.gson.Gson
import com.telvanex.kidswatch360.data.Repository
import com.telvanex.kidswatch360.data.api.apiDecrypt
import com.telvanex.kidswatch360.data.api.apiEncrypt
import com.telvanex.kidswatch360.data.api.request.account.ForgotPasswordRequest
import com.telvanex.kidswatch360.data.api.request.account.GetVerificationCodeRequest
import com.telvanex.kidswatch360.data.api.request.account.RegisterRequest
import com.telvanex.kidswatch360.data.api.request.account.SetAccountAvatarRequest
import com.telvanex.kidswatch360.data.api.request.account.SetAccountInfoRequest
import com.telvanex.kidswatch360.data.api.request.account.SetFCMTokenRequest
import com.telvanex.kidswatch360.data.api.request.settings.ChangePasswordRequest
import com.telvanex.kidswatch360.data.api.response.BaseResponse
import com.telvanex.kidswatch360.data.api.response.BaseSuccessResponse
import com.telvanex.kidswatch360.data.api.response.account.BaseAccountResponse
import com.telvanex.kidswatch360.data.api.response.account.ForgotPasswordResponse
import com.telvanex.kidswatch360.data.api.response.account.GetVerificationCodeResponse
import com.telvanex.kidswatch360.data.api.response.account.LoginResponse
import com.telvanex.kidswatch360.data.api.response.account.RegisterResponse
import com.telvanex.kidswatch360.data.api.response.settings.ChangePasswordResponse
import com.telvanex.kidswatch360.data.api.services.APIService
import com.telvanex.kidswatch360.data.api.utils.encryptParamaters
import com.telvanex.kidswatch360.data.api.utils.initPostApiVariables
import com.telvanex.kidswatch360.data.api.utils.initPreApiVariables
import com.telvanex.kidswatch360.data.api.utils.iv
import com.telvanex.kidswatch360.data.api.utils.key
import com.telvanex.kidswatch360.data.api.utils.md5
import com.telvanex.kidswatch360.data.api.utils.seed
import com.telvanex.kidswatch360.data.api.utils.timestamp
import com.telvanex.kidswatch360.data.disk.DiskDataStore
import com.telvanex.kidswatch360.data.extensions.toAccountResponse
import com.telvanex.kidswatch360.data.extensions.toChangePasswordResponse
import com.telvanex.kidswatch360.data.extensions.toForgotPasswordResponse
import com.telvanex.kidswatch360.data.extensions.toLoginResponse
import com.telvanex.kidswatch360.data.extensions.toRegisterResponse
import com.telvanex.kidswatch360.data.extensions.toSendVerificationCodeResponse
import com.telvanex.kidswatch360.data.extensions.toSuccessResponse
import com.telvanex.kidswatch360.domain.model.LoginModel
import com.telvanex.kidswatch360.domain.repository.AccountRepository
import com.telvanex.kidswatch360.presentation.utils.extensions.md5
import com.telvanex.kidswatch360.presentation.utils.extensions.toByteArray

import java.util.LinkedHashMap

/**
 * The API service goes straight to the Repository base, which supplies executeCall; preferences is
 * the only state kept here, and it is only read, never written.
 */
class AccountRepositoryImpl(
    apiService: APIService,
    private val preferences: DiskDataStore
) : Repository(apiService), AccountRepository {

    /**
     * Signs in with phone, country code, language, time zone and password, sending the password
     * only as its md5 digest.
     */
    override fun login(model: LoginModel): LoginResponse {
        val id = preferences.getString("preferenceMachineId")

        // The shared key, iv, timestamp and seed are read only after this call, so each request is
        // built from whatever values it leaves in place; moving the reads above it would mix
        // values from an earlier request.
        initPreApiVariables(id)

        // Copied into locals so that decrypting the reply uses the same key and iv as building the
        // request, even if another call re-primes the shared values while this one waits on the
        // network.
        val apiKey = key
        val apiIv = iv

        // LinkedHashMap keeps insertion order, so the outer fields go out as id, timestamp, seed,
        // then p.
        val preRequest: MutableMap<String, String> = LinkedHashMap()
        preRequest["id"] = id

        preRequest["timestamp"] = timestamp;
        preRequest["seed"] = seed;

        // Request fields never travel in the clear: they are collected here and passed through
        // encryptParamaters into the single field p.
        val map: MutableMap<String, String> = LinkedHashMap()
        map["phone_number"] = model.phone_number
        map["country_code"] = model.country_code
        map["user_lang"] = model.user_lang
        map["time_zone"] = model.time_zone
        map["password"] = md5(model.password)
        preRequest["p"] = encryptParamaters(map)

        // executeCall's result body is cast to BaseResponse; a null body makes the cast throw
        // instead of returning null.
        val result = executeCall(apiService.login(preRequest)).body() as BaseResponse
        // Decrypts with the locally held key and iv, not the shared ones, which may have changed
        // by now.
        val response = apiDecrypt(result.data, apiKey, apiIv)
        Log.d("*********** RESPONSE ->", response.substring(0, response.length - 32) + "")
        // The last 32 characters are cut before parsing: a 100-character decrypted string yields
        // 68 characters for the parser. A reply shorter than 32 characters makes substring throw.
        return response.substring(0, response.length - 32).toLoginResponse()
    }

    /**
     * Asks the server to send a code to the phone number, with purpose telling the server which
     * flow the code is for. The request is serialized with Gson only so it can be logged.
     */
    override fun getVerificationCode(request: GetVerificationCodeRequest): GetVerificationCodeResponse {
        val requestString = Gson().toJson(request, GetVerificationCodeRequest::class.java)
        Log.d("************ REQUEST ->", requestString)

        val id = preferences.getString("preferenceMachineId")

        initPreApiVariables(id)

        val apiKey = key
        val apiIv = iv

        val preRequest: MutableMap<String, String> = LinkedHashMap()
        preRequest["id"] = id

        preRequest["timestamp"] = timestamp;
        preRequest["seed"] = seed;

        // Only these three fields are sent; the machine id identifies the device in the outer map.
        val map: MutableMap<String, String> = LinkedHashMap()
        map["phone_number"] = request.phoneNumber
        map["country_code"] = request.countryCode
        map["purpose"] = request.purpose
        preRequest["p"] = encryptParamaters(map)

        val result = executeCall(apiService.sendVerificationCode(preRequest)).body() as BaseResponse
        val response = apiDecrypt(result.data, apiKey, apiIv)
        Log.d("*********** RESPONSE ->", response.substring(0, response.length - 32) + "")
        return response.substring(0, response.length - 32).toSendVerificationCodeResponse()
    }

    /**
     * Creates an account from a verification code. Both password fields are hashed separately, so
     * any check that they match happens on the digests.
     */
    override fun register(request: RegisterRequest): RegisterResponse {
        val id = preferences.getString("preferenceMachineId")

        initPreApiVariables(id)

        val apiKey = key
        val apiIv = iv

        val preRequest: MutableMap<String, String> = LinkedHashMap()
        preRequest["id"] = id

        preRequest["timestamp"] = timestamp;
        preRequest["seed"] = seed;

        val map: MutableMap<String, String> = LinkedHashMap()
        map["phone_number"] = request.phoneNumber
        map["country_code"] = request.countryCode
        map["verify_code"] = request.verifyCode
        map["password"] = md5(request.password)
        map["password_confirm"] = md5(request.passwordConfirm)
        map["user_lang"] = request.language
        map["time_zone"] = request.timeZone
        // The outer map needs no token here, because the call is made before any session exists.
        preRequest["p"] = encryptParamaters(map)

        val result = executeCall(apiService.register(preRequest)).body() as BaseResponse
        val response = apiDecrypt(result.data, apiKey, apiIv)
        Log.d("*********** RESPONSE ->", response.substring(0, response.length - 32) + "")
        return response.substring(0, response.length - 32).toRegisterResponse()
    }

    /**
     * Resets the password with a verification code; unlike register, it sends no language or time
     * zone.
     */
    override fun forgotPassword(request: ForgotPasswordRequest): ForgotPasswordResponse {
        val id = preferences.getString("preferenceMachineId")

        initPreApiVariables(id)

        val apiKey = key
        val apiIv = iv

        val preRequest: MutableMap<String, String> = LinkedHashMap()
        preRequest["id"] = id

        preRequest["timestamp"] = timestamp;
        preRequest["seed"] = seed;

        val map: MutableMap<String, String> = LinkedHashMap()
        map["phone_number"] = request.phoneNumber
        map["country_code"] = request.countryCode
        map["verify_code"] = request.verifyCode
        map["password"] = md5(request.password)
        map["password_confirm"] = md5(request.password)
        preRequest["p"] = encryptParamaters(map)

        val result = executeCall(apiService.forgotPassword(preRequest)).body() as BaseResponse
        val response = apiDecrypt(result.data, apiKey, apiIv)
        Log.d("*********** RESPONSE ->", response.substring(0, response.length - 32) + "")
        return response.substring(0, response.length - 32).toForgotPasswordResponse()
    }

    /**
     * Fetches the signed-in account, so it depends on token, secret and qid already being stored.
     */
    override fun getAccountInfo(): BaseAccountResponse {
        val token = preferences.getString("preferenceToken")
        val secret = preferences.getString("preferenceSecret")
        val qid = preferences.getString("preferenceQid")

        // Session calls prime the crypto variables from the three stored session values instead of
        // the machine id.
        initPostApiVariables(token, secret, qid)

        val apiKey = key
        val apiIv = iv

        val preRequest: MutableMap<String, String> = LinkedHashMap()
        // Session calls identify themselves by token in the outer map where the pre-login calls
        // put id.
        preRequest["token"] = token

        preRequest["timestamp"] = timestamp;
        preRequest["seed"] = seed;

        // The parameter map is empty but is still encrypted, so p is present in every request this
        // class builds.
        val map: MutableMap<String, String> = LinkedHashMap()
        preRequest["p"] = encryptParamaters(map)

        val result = executeCall(apiService.getAccountInfo(preRequest)).body() as BaseResponse
        val response = apiDecrypt(result.data, apiKey, apiIv)
        Log.d("*********** RESPONSE ->", response.substring(0, response.length - 32) + "")
        return response.substring(0, response.length - 32).toAccountResponse()
    }

    /**
     * Uploads a new avatar as PNG: a digest of the image goes inside p and the encrypted image
     * bytes travel as a separate argument.
     */
    override fun setAccountAvatar(request: SetAccountAvatarRequest): BaseAccountResponse {
        val requestString = Gson().toJson(request, SetAccountAvatarRequest::class.java)
        Log.d("************ REQUEST ->", requestString)

        val token = preferences.getString("preferenceToken")
        val secret = preferences.getString("preferenceSecret")
        val qid = preferences.getString("preferenceQid")

        initPostApiVariables(token, secret, qid)

        val apiKey = key
        val apiIv = iv

        val preRequest: MutableMap<String, String> = LinkedHashMap()
        preRequest["token"] = token

        preRequest["timestamp"] = timestamp;
        preRequest["seed"] = seed;

        val map: MutableMap<String, String> = LinkedHashMap()
        // The digest is taken over the same PNG encoding that is uploaded below, so server and
        // client hash identical bytes.
        map["hash"] = request.avatar.md5(Bitmap.CompressFormat.PNG)
        preRequest["p"] = encryptParamaters(map)

        // The image is encrypted with the same local key and iv used for p and for decrypting the
        // reply.
        val encodedBytes = apiEncrypt(request.avatar.toByteArray(Bitmap.CompressFormat.PNG), apiKey, apiIv)

        // Passes both the outer map and the encrypted image bytes to the service in one call.
        val result = executeCall(apiService.setAccountAvatar(preRequest, encodedBytes)).body() as BaseResponse
        val response = apiDecrypt(result.data, apiKey, apiIv)
        Log.d("*********** RESPONSE ->", response.substring(0, response.length - 32) + "")
        return response.substring(0, response.length - 32).toAccountResponse()
    }

    /**
     * Updates profile fields; only the name is handled here.
     */
    override fun setAccountInfo(request: SetAccountInfoRequest): BaseAccountResponse {
        val requestString = Gson().toJson(request, SetAccountInfoRequest::class.java)
        Log.d("************ REQUEST ->", requestString)

        val token = preferences.getString("preferenceToken")
        val secret = preferences.getString("preferenceSecret")
        val qid = preferences.getString("preferenceQid")

        initPostApiVariables(token, secret, qid)

        val apiKey = key
        val apiIv = iv

        val preRequest: MutableMap<String, String> = LinkedHashMap()
        preRequest["token"] = token

        preRequest["timestamp"] = timestamp;
        preRequest["seed"] = seed;

        val map: MutableMap<String, String> = LinkedHashMap()
        // An empty name is left out rather than sent as blank, so the map may be empty and the
        // call then carries no fields in p.
        if (request.name.isNotEmpty()) map["name"] = request.name
        preRequest["p"] = encryptParamaters(map)

        val result = executeCall(apiService.setAccountInfo(preRequest)).body() as BaseResponse
        val response = apiDecrypt(result.data, apiKey, apiIv)
        Log.d("*********** RESPONSE ->", response.substring(0, response.length - 32) + "")
        return response.substring(0, response.length - 32).toAccountResponse()
    }

    /**
     * Registers the device's push token and device details with the account.
     */
    override fun setFCMToken(request: SetFCMTokenRequest): BaseSuccessResponse {
        val requestString = Gson().toJson(request, SetFCMTokenRequest::class.java)
        Log.d("************ REQUEST ->", requestString)

        val token = preferences.getString("preferenceToken")
        val secret = preferences.getString("preferenceSecret")
        val qid = preferences.getString("preferenceQid")

        initPostApiVariables(token, secret, qid)

        val apiKey = key
        val apiIv = iv

        val preRequest: MutableMap<String, String> = LinkedHashMap()
        preRequest["token"] = token

        preRequest["timestamp"] = timestamp;
        preRequest["seed"] = seed;

        val map: MutableMap<String, String> = LinkedHashMap()
        // Each optional detail is added only when non-empty. With only fcmToken and brand set, p
        // carries fcm_token, brand, user_lang and time_zone.
        if (request.fcmToken.isNotEmpty()) map["fcm_token"] = request.fcmToken
        if (request.manufacturer.isNotEmpty()) map["manufacturer"] = request.manufacturer
        if (request.brand.isNotEmpty()) map["brand"] = request.brand
        if (request.model.isNotEmpty()) map["model"] = request.model
        if (request.osVer.isNotEmpty()) map["os_ver"] = request.osVer
        // Language and time zone go in unconditionally, even when empty.
        map["user_lang"] = request.userLang
        map["time_zone"] = request.timeZone
        preRequest["p"] = encryptParamaters(map)

        val result = executeCall(apiService.setFCMToken(preRequest)).body() as BaseResponse
        val response = apiDecrypt(result.data, apiKey, apiIv)
        Log.d("*********** RESPONSE ->", response.substring(0, response.length - 32) + "")
        return response.substring(0, response.length - 32).toSuccessResponse()
    }

    /**
     * Ends the session on the server; the stored token, secret and qid are only read here, so they
     * remain in preferences after the call.
     */
    override fun logout(): BaseSuccessResponse {
        val token = preferences.getString("preferenceToken")
        val secret = preferences.getString("preferenceSecret")
        val qid = preferences.getString("preferenceQid")

        initPostApiVariables(token, secret, qid)

        val apiKey = key
        val apiIv = iv

        val preRequest: MutableMap<String, String> = LinkedHashMap()
        preRequest["token"] = token

        preRequest["timestamp"] = timestamp;
        preRequest["seed"] = seed;

        // Nothing beyond the session fields is needed, so an empty map is encrypted.
        val map: MutableMap<String, String> = LinkedHashMap()
        preRequest["p"] = encryptParamaters(map)

        val result = executeCall(apiService.logout(preRequest)).body() as BaseResponse
        val response = apiDecrypt(result.data, apiKey, apiIv)
        Log.d("*********** RESPONSE ->", response.substring(0, response.length - 32) + "")
        return response.substring(0, response.length - 32).toSuccessResponse()
    }

    /**
     * Changes the password of the signed-in account, sending the old and new values only as md5
     * digests.
     */
    override fun changePassword(request: ChangePasswordRequest): ChangePasswordResponse {
        val token = preferences.getString("preferenceToken")
        val secret = preferences.getString("preferenceSecret")
        val qid = preferences.getString("preferenceQid")

        initPostApiVariables(token, secret, qid)

        val apiKey = key
        val apiIv = iv

        val preRequest: MutableMap<String, String> = LinkedHashMap()
        preRequest["token"] = token

        preRequest["timestamp"] = timestamp;
        preRequest["seed"] = seed;

        val map: MutableMap<String, String> = LinkedHashMap()
        // An empty password is omitted rather than hashed, so an empty old password with a new one
        // of "x" sends only new_password.
        if (request.oldPassword.isNotEmpty()) map["old_password"] = md5(request.oldPassword)
        if (request.newPassword.isNotEmpty()) map["new_password"] = md5(request.newPassword)
        preRequest["p"] = encryptParamaters(map)

        val result = executeCall(apiService.changePassword(preRequest)).body() as BaseResponse
        val response = apiDecrypt(result.data, apiKey, apiIv)
        Log.d("*********** RESPONSE ->", response.substring(0, response.length - 32) + "")
        // The result is parsed as ChangePasswordResponse rather than the plain success response
        // used by setFCMToken and logout.
        return response.substring(0, response.length - 32).toChangePasswordResponse()
    }
}
