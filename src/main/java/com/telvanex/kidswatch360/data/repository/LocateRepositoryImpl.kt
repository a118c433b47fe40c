/*
 * Runs two location calls for one watch, each sending only a device id: one returns a
 * BaseSuccessResponse and the other a TrackingResponse. Both load the token, secret and qid from
 * DiskDataStore into initPostApiVariables and copy key and iv. They send token, timestamp, seed
 * and the encrypted p through executeCall, then decrypt the data of the reply with the copied key
 * and iv and drop its last 32 characters before parsing.
 */
package com.telvanex.kidswatch360.data.repository

import android.util.Log
import com.google.gson.Gson
import com.telvanex.kidswatch360.data.Repository
import com.telvanex.kidswatch360.data.api.apiDecrypt
import com.telvanex.kidswatch360.data.api.request.settings.BaseDeviceIdRequest
import com.telvanex.kidswatch360.data.api.response.BaseResponse
import com.telvanex.kidswatch360.data.api.response.BaseSuccessResponse
import com.telvanex.kidswatch360.data.api.response.locate.TrackingResponse
import com.telvanex.kidswatch360.data.api.services.APIService
import com.telvanex.kidswatch360.data.api.utils.encryptParamaters
import com.telvanex.kidswatch360.data.api.utils.initPostApiVariables
import com.telvanex.kidswatch360.data.api.utils.iv
import com.telvanex.kidswatch360.data.api.utils.key
import com.telvanex.kidswatch360.data.api.utils.seed
import com.telvanex.kidswatch360.data.api.utils.timestamp
import com.telvanex.kidswatch360.data.disk.DiskDataStore
import com.telvanex.kidswatch360.data.extensions.toSuccessResponse
import com.telvanex.kidswatch360.data.extensions.toTrackingResponse
import com.telvanex.kidswatch360.domain.repository.LocateRepository

/**
 * Implements LocateRepository over the shared Repository base; preferences supplies the stored
 * credentials on each call.
 */
class LocateRepositoryImpl(
    apiService: APIService,
    private val preferences: DiskDataStore,
) : Repository(apiService), LocateRepository {

    /**
     * Sends device_id to apiService.refreshWatchLocation and parses the trimmed reply with
     * toSuccessResponse; exceptions from the call, the body cast, decryption or substring
     * propagate to the caller.
     */
    @Throws(Exception::class)
    override fun refreshWatchLocation(request: BaseDeviceIdRequest): BaseSuccessResponse {
        Log.d("************ REQUEST ->", Gson().toJson(request, BaseDeviceIdRequest::class.java))

        val token = preferences.getString("preferenceToken")
        initPostApiVariables(
            token,
            preferences.getString("preferenceSecret"),
            preferences.getString("preferenceQid")
        )

        // Copied right after initPostApiVariables so the reply is decrypted with the values set
        // for this request.
        val aesKey: String = key
        val ivKey: String = iv

        val map = mutableMapOf<String, String>()
        map["token"] = token
        map["timestamp"] = timestamp
        map["seed"] = seed

        val parameters = mutableMapOf<String, String>()
        // device_id is the only parameter and travels solely inside the encrypted p.
        parameters["device_id"] = request.deviceId

        val p = encryptParamaters(parameters)
        map["p"] = p

        val responseBody = executeCall(apiService.refreshWatchLocation(map))
        // A null body makes this cast throw instead of returning null.
        val response = responseBody.body() as BaseResponse

        val decryData = apiDecrypt(response.data, aesKey, ivKey)
        // Keeps all but the last 32 characters: a 40-character result leaves 8, and one shorter
        // than 32 throws StringIndexOutOfBoundsException.
        val responseString = decryData.substring(0, decryData.length - 32)
        Log.d("*********** RESPONSE ->", responseString)

        val stringResponse = decryData.substring(0, decryData.length - 32)
        return stringResponse.toSuccessResponse()
    }

    /**
     * Same steps as refreshWatchLocation, but the call goes to apiService.trackingDevice and
     * returns the TrackingResponse parsed from the trimmed reply.
     */
    @Throws(Exception::class)
    override fun trackingDevice(request: BaseDeviceIdRequest): TrackingResponse {
        Log.d("************ REQUEST ->", Gson().toJson(request, BaseDeviceIdRequest::class.java))

        val token = preferences.getString("preferenceToken")
        initPostApiVariables(
            token,
            preferences.getString("preferenceSecret"),
            preferences.getString("preferenceQid")
        )

        val aesKey: String = key
        val ivKey: String = iv

        val map = mutableMapOf<String, String>()
        map["token"] = token
        map["timestamp"] = timestamp
        map["seed"] = seed

        val parameters = mutableMapOf<String, String>()
        parameters["device_id"] = request.deviceId

        val p = encryptParamaters(parameters)
        map["p"] = p

        val responseBody = executeCall(apiService.trackingDevice(map))
        val response = responseBody.body() as BaseResponse

        val decryData = apiDecrypt(response.data, aesKey, ivKey)
        // Same 32-character trim as refreshWatchLocation, with the same exception on a shorter
        // result.
        val responseString = decryData.substring(0, decryData.length - 32)
        Log.d("*********** RESPONSE ->", responseString)

        val stringResponse = decryData.substring(0, decryData.length - 32)
        return stringResponse.toTrackingResponse()
    }

}
