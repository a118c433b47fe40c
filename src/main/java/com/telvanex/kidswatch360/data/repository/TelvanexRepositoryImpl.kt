/*
 * Implements the device and country-code calls of TelvanexRepository on the apiService and
 * executeCall inherited from Repository. Each method runs the same sequence: read stored values
 * from DiskDataStore, call an init function from the api utils, capture key and iv, and build an
 * ordered map of request fields. That map is encrypted into "p" beside token or id, timestamp and
 * seed. The call is executed, the BaseResponse data is decrypted with the captured key and iv, the
 * trailer is cut off, and the string is mapped to a result. The device calls read the token,
 * secret and qid that the login and register interactors store; the country-code call reads only
 * the stored machine id.
 */
package com.telvanex.kidswatch360.data.repository

import android.util.Log

import com.google.gson.Gson
import com.telvanex.kidswatch360.data.Repository
import com.telvanex.kidswatch360.data.api.apiDecrypt
import com.telvanex.kidswatch360.data.api.response.AddDeviceResponse
import com.telvanex.kidswatch360.data.api.response.BaseResponse
import com.telvanex.kidswatch360.data.api.response.GetDeviceStateResponse
import com.telvanex.kidswatch360.data.api.response.home.GetDeviceListResponse
import com.telvanex.kidswatch360.data.api.services.APIService
import com.telvanex.kidswatch360.data.api.utils.encryptParamaters
import com.telvanex.kidswatch360.data.api.utils.iv
import com.telvanex.kidswatch360.data.api.utils.initPostApiVariables
import com.telvanex.kidswatch360.data.api.utils.initPreApiVariables
import com.telvanex.kidswatch360.data.api.utils.key
import com.telvanex.kidswatch360.data.api.utils.seed
import com.telvanex.kidswatch360.data.api.utils.timestamp
import com.telvanex.kidswatch360.data.disk.DiskDataStore
import com.telvanex.kidswatch360.data.extensions.toAddDeviceResponse
import com.telvanex.kidswatch360.data.extensions.toCountryCodesResponse
import com.telvanex.kidswatch360.data.extensions.toGetDeviceListResponse
import com.telvanex.kidswatch360.data.extensions.toGetDeviceStateResponse
import com.telvanex.kidswatch360.domain.model.CountryCodeModel
import com.telvanex.kidswatch360.domain.model.DeviceStateModel
import com.telvanex.kidswatch360.domain.repository.TelvanexRepository

import java.util.Locale

/**
 * apiService is a plain constructor parameter handed to Repository, so the apiService used in the
 * methods below is the one Repository exposes.
 */
class TelvanexRepositoryImpl(
    apiService: APIService,
    private val preferences: DiskDataStore
) : Repository(
    apiService
),
    TelvanexRepository {

    /**
     * Sends qr, t and c from the model and returns the decrypted body parsed by
     * toGetDeviceStateResponse. Nothing here catches, so a failure in executeCall, the cast,
     * decryption, trimming or parsing reaches the caller.
     */
    override fun getDeviceState(request: DeviceStateModel): GetDeviceStateResponse {
        // Writes the whole request model as JSON to the debug log through Gson.
        Log.d("************ REQUEST ->", Gson().toJson(request, DeviceStateModel::class.java))

        val token = preferences.getString("preferenceToken")
        // Runs before key, iv, timestamp, seed and encryptParamaters are used below, the same
        // order all four methods keep. The three stored strings are passed exactly as read.
        initPostApiVariables(
            token = token,
            secret = preferences.getString("preferenceSecret"),
            qid = preferences.getString("preferenceQid")
        )
        // The local copies are taken once, right after the init call, and that same pair is handed
        // to apiDecrypt later. A change to the shared values while the call is in flight does not
        // alter how this response is decrypted.
        val key = key
        val iv = iv

        // linkedMapOf keeps insertion order, so the map is handed to encryptParamaters iterating
        // qr, t, c in that order.
        val requestParams = linkedMapOf<String, String>()
        requestParams["qr"] = request.qr
        requestParams["t"] = request.t
        requestParams["c"] = request.c

        // Only the inner map is encrypted; token, timestamp and seed travel in the outer map as
        // they are.
        val params = linkedMapOf<String, String>()
        params["token"] = token
        params["timestamp"] = timestamp
        params["seed"] = seed
        params["p"] = encryptParamaters(requestParams)

        // The body of this response is cast to BaseResponse below; a null body makes that cast
        // throw.
        val baseResponse = executeCall(apiService.getDeviceState(params))

        // The decrypted payload carries a 32-character trailer that is cut off
        val decrypted = apiDecrypt((baseResponse.body() as BaseResponse).data, key, iv)
        // For a 100-character decrypted string, substring(0, 68) keeps characters 0 to 67. A
        // string shorter than 32 characters gives a negative end index and throws.
        val response = decrypted.substring(0, decrypted.length - 32)

        Log.d("*********** RESPONSE ->", response)
        return response.toGetDeviceStateResponse()
    }

    /**
     * Same steps and the same qr, t and c fields as getDeviceState. It differs only in the
     * addDevice endpoint and in mapping through toAddDeviceResponse.
     */
    override fun addDevice(request: DeviceStateModel): AddDeviceResponse {
        Log.d("************ REQUEST ->", Gson().toJson(request, DeviceStateModel::class.java))

        val token = preferences.getString("preferenceToken")
        initPostApiVariables(
            token = token,
            secret = preferences.getString("preferenceSecret"),
            qid = preferences.getString("preferenceQid")
        )
        val key = key
        val iv = iv

        val requestParams = linkedMapOf<String, String>()
        requestParams["qr"] = request.qr
        requestParams["t"] = request.t
        requestParams["c"] = request.c

        val params = linkedMapOf<String, String>()
        params["token"] = token
        params["timestamp"] = timestamp
        params["seed"] = seed
        params["p"] = encryptParamaters(requestParams)

        val baseResponse = executeCall(apiService.addDevice(params))

        val decrypted = apiDecrypt((baseResponse.body() as BaseResponse).data, key, iv)
        val response = decrypted.substring(0, decrypted.length - 32)

        Log.d("*********** RESPONSE ->", response)
        return response.toAddDeviceResponse()
    }

    /**
     * Takes no input. The empty map is still encrypted and sent as p, so the outer map carries the
     * same four keys as the other device calls.
     */
    override fun getDeviceList(): GetDeviceListResponse {
        val token = preferences.getString("preferenceToken")
        initPostApiVariables(
            token = token,
            secret = preferences.getString("preferenceSecret"),
            qid = preferences.getString("preferenceQid")
        )
        val key = key
        val iv = iv

        val requestParams = linkedMapOf<String, String>()

        val params = linkedMapOf<String, String>()
        params["token"] = token
        params["timestamp"] = timestamp
        params["seed"] = seed
        params["p"] = encryptParamaters(requestParams)

        val baseResponse = executeCall(apiService.getDeviceList(params))

        val decrypted = apiDecrypt((baseResponse.body() as BaseResponse).data, key, iv)
        val response = decrypted.substring(0, decrypted.length - 32)

        Log.d("*********** RESPONSE ->", response)
        return response.toGetDeviceListResponse()
    }

    /**
     * Needs no session. The stored machine id both feeds initPreApiVariables and goes out as the
     * outer id field, in the place where the device calls put token.
     */
    override fun getCountryCodes(): List<CountryCodeModel> {
        val machineId = preferences.getString("preferenceMachineId")
        initPreApiVariables(machineId)
        val key = key
        val iv = iv

        val requestParams = linkedMapOf<String, String>()
        // The default locale's language code, such as "en" for an English locale, sent so the
        // server can choose the language of the list.
        requestParams["language"] = Locale.getDefault().language

        val params = linkedMapOf<String, String>()
        params["id"] = machineId
        params["timestamp"] = timestamp
        params["seed"] = seed
        params["p"] = encryptParamaters(requestParams)

        val baseResponse = executeCall(apiService.getCountryCodes(params))

        val decrypted = apiDecrypt((baseResponse.body() as BaseResponse).data, key, iv)
        val response = decrypted.substring(0, decrypted.length - 32)

        Log.d("*********** RESPONSE ->", response)
        return response.toCountryCodesResponse()
    }
}
