/*
 * Sends remote commands (shutdown, reboot, beep, flash) to a device through APIService, and each
 * method builds the same kind of encrypted POST. Each method reads token, secret and qid from
 * DiskDataStore, passes them to initPostApiVariables, then reads key, iv, timestamp and seed from
 * the utils package. Token, timestamp and seed go out as plain fields, while the command's own
 * fields are encrypted by encryptParamaters into field "p". The reply's data field is decrypted
 * with the same key and iv, its last 32 characters are cut off, and the rest becomes a
 * BaseSuccessResponse.
 */
package com.telvanex.kidswatch360.data.repository

import android.util.Log

import com.google.gson.Gson
import com.telvanex.kidswatch360.data.Repository
import com.telvanex.kidswatch360.data.api.apiDecrypt
import com.telvanex.kidswatch360.data.api.request.command.BaseCommandRequest
import com.telvanex.kidswatch360.data.api.request.settings.BaseDeviceIdRequest
import com.telvanex.kidswatch360.data.api.response.BaseResponse
import com.telvanex.kidswatch360.data.api.response.BaseSuccessResponse
import com.telvanex.kidswatch360.data.api.services.APIService
import com.telvanex.kidswatch360.data.api.utils.initPostApiVariables
import com.telvanex.kidswatch360.data.api.utils.timestamp
import com.telvanex.kidswatch360.data.api.utils.seed
import com.telvanex.kidswatch360.data.api.utils.encryptParamaters
import com.telvanex.kidswatch360.data.disk.DiskDataStore
import com.telvanex.kidswatch360.data.extensions.toSuccessResponse
import com.telvanex.kidswatch360.domain.repository.CommandRepository

/**
 * Takes executeCall and apiService from Repository; preferences supplies the stored credentials
 * read at the start of each command.
 */
class CommandRepositoryImpl(apiService: APIService, private val preferences: DiskDataStore) :
    CommandRepository, Repository(apiService) {

    /**
     * Asks the server to shut down the device named in request.deviceId; only device_id goes into
     * the encrypted payload.
     */
    override fun remoteShutdown(request: BaseDeviceIdRequest): BaseSuccessResponse {
        Log.d("************ REQUEST ->", Gson().toJson(request, BaseDeviceIdRequest::class.java))
        val token = preferences.getString("preferenceToken")
        val secret = preferences.getString("preferenceSecret")
        // secret and qid are never sent as fields of their own; they are used only by
        // initPostApiVariables.
        val qid = preferences.getString("preferenceQid")

        // key, iv, timestamp and seed are read after this call, so keep this call first when
        // reordering the steps.
        initPostApiVariables(token, secret, qid)

        //Encrypt

        val key = com.telvanex.kidswatch360.data.api.utils.key
        val iv = com.telvanex.kidswatch360.data.api.utils.iv
        val parameters = mutableMapOf<String, String>()
        parameters["token"] = token
        parameters["timestamp"] = timestamp
        parameters["seed"] = seed

        val p = mutableMapOf<String, String>()
        // Blank fields are left out, so an empty deviceId sends an empty map to encryptParamaters
        // instead of an empty device_id entry.
        if (request.deviceId.isNotEmpty()) p["device_id"] = request.deviceId
        parameters["p"] = encryptParamaters(p)

        val callResponse = apiService.remoteShutdown(parameters)
        // A null body makes this cast throw, and the exception reaches the caller; nothing here
        // retries or falls back.
        val response = executeCall(callResponse).body() as BaseResponse
        val decryptedResponse = apiDecrypt(response.data, key, iv)
        // substring keeps all but the last 32 characters; for a 100-character result the first 68
        // are logged and parsed, and a result shorter than 32 characters throws
        // StringIndexOutOfBoundsException here, before the return.
        Log.d("*********** RESPONSE ->", decryptedResponse.substring(0, decryptedResponse.length - 32))

        // Parses the same trimmed text that was logged above.
        return decryptedResponse.substring(0, decryptedResponse.length - 32).toSuccessResponse()
    }

    /**
     * Same steps as remoteShutdown but posts to apiService.remoteReboot; the payload again carries
     * only device_id.
     */
    override fun remoteReboot(request: BaseDeviceIdRequest): BaseSuccessResponse {
        Log.d("************ REQUEST ->", Gson().toJson(request, BaseDeviceIdRequest::class.java))
        val token = preferences.getString("preferenceToken")
        val secret = preferences.getString("preferenceSecret")
        val qid = preferences.getString("preferenceQid")

        initPostApiVariables(token, secret, qid)

        //Encrypt

        val key = com.telvanex.kidswatch360.data.api.utils.key
        val iv = com.telvanex.kidswatch360.data.api.utils.iv
        val parameters = mutableMapOf<String, String>()
        parameters["token"] = token
        parameters["timestamp"] = timestamp
        parameters["seed"] = seed

        val p = mutableMapOf<String, String>()
        if (request.deviceId.isNotEmpty()) p["device_id"] = request.deviceId
        parameters["p"] = encryptParamaters(p)

        val callResponse = apiService.remoteReboot(parameters)
        val response = executeCall(callResponse).body() as BaseResponse
        val decryptedResponse = apiDecrypt(response.data, key, iv)
        Log.d("*********** RESPONSE ->", decryptedResponse.substring(0, decryptedResponse.length - 32))

        return decryptedResponse.substring(0, decryptedResponse.length - 32).toSuccessResponse()
    }

    /**
     * Tells the device to beep; duration is sent as the string given, and only when it is
     * non-empty.
     */
    override fun sendBeep(request: BaseCommandRequest): BaseSuccessResponse {
        Log.d("************ REQUEST ->", Gson().toJson(request, BaseCommandRequest::class.java))
        val token = preferences.getString("preferenceToken")
        val secret = preferences.getString("preferenceSecret")
        val qid = preferences.getString("preferenceQid")

        initPostApiVariables(token, secret, qid)

        //Encrypt

        val key = com.telvanex.kidswatch360.data.api.utils.key
        val iv = com.telvanex.kidswatch360.data.api.utils.iv
        val parameters = mutableMapOf<String, String>()
        parameters["token"] = token
        parameters["timestamp"] = timestamp
        parameters["seed"] = seed

        val p = mutableMapOf<String, String>()
        if (request.deviceId.isNotEmpty()) p["device_id"] = request.deviceId
        // With deviceId "7" and duration "" the payload is {device_id=7}; with duration "10" it
        // becomes {device_id=7, duration=10}.
        if (request.duration.isNotEmpty()) p["duration"] = request.duration
        parameters["p"] = encryptParamaters(p)

        val callResponse = apiService.sendBeep(parameters)
        val response = executeCall(callResponse).body() as BaseResponse
        val decryptedResponse = apiDecrypt(response.data, key, iv)
        Log.d("*********** RESPONSE ->", decryptedResponse.substring(0, decryptedResponse.length - 32))

        return decryptedResponse.substring(0, decryptedResponse.length - 32).toSuccessResponse()
    }

    /**
     * Builds the same payload as sendBeep and differs only in posting to apiService.sendFlash.
     */
    override fun sendFlash(request: BaseCommandRequest): BaseSuccessResponse {
        Log.d("************ REQUEST ->", Gson().toJson(request, BaseCommandRequest::class.java))
        val token = preferences.getString("preferenceToken")
        val secret = preferences.getString("preferenceSecret")
        val qid = preferences.getString("preferenceQid")

        initPostApiVariables(token, secret, qid)

        //Encrypt

        val key = com.telvanex.kidswatch360.data.api.utils.key
        val iv = com.telvanex.kidswatch360.data.api.utils.iv
        val parameters = mutableMapOf<String, String>()
        parameters["token"] = token
        parameters["timestamp"] = timestamp
        parameters["seed"] = seed

        val p = mutableMapOf<String, String>()
        if (request.deviceId.isNotEmpty()) p["device_id"] = request.deviceId
        if (request.duration.isNotEmpty()) p["duration"] = request.duration
        parameters["p"] = encryptParamaters(p)

        val callResponse = apiService.sendFlash(parameters)
        val response = executeCall(callResponse).body() as BaseResponse
        val decryptedResponse = apiDecrypt(response.data, key, iv)
        Log.d("*********** RESPONSE ->", decryptedResponse.substring(0, decryptedResponse.length - 32))

        return decryptedResponse.substring(0, decryptedResponse.length - 32).toSuccessResponse()
    }
}
