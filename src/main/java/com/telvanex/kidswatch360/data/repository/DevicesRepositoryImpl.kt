/*
 * Runs the device-management calls of the API: looking up and adding a device by its qr, t and c
 * values, listing devices, removing or resetting a device by id, and confirming or deleting follow
 * requests. Each method reads the token, secret and qid from DiskDataStore and passes them to
 * initPostApiVariables. It then copies key and iv, and builds an outer map of token, timestamp and
 * seed plus a field p that holds the encrypted request parameters. The map goes to the matching
 * APIService call through the inherited executeCall. The data field of the response is decrypted
 * with the copied key and iv, loses its last 32 characters and is parsed into the return type. The
 * shared utils values are read right after initPostApiVariables in every method, so that call has
 * to come first.
 */
package com.telvanex.kidswatch360.data.repository

import android.util.Log
import com.google.gson.Gson
import com.telvanex.kidswatch360.data.Repository
import com.telvanex.kidswatch360.data.api.apiDecrypt
import com.telvanex.kidswatch360.data.api.request.device.ConfirmFollowRequest
import com.telvanex.kidswatch360.data.api.request.device.DeleteFollowRequest
import com.telvanex.kidswatch360.data.api.request.settings.BaseDeviceIdRequest
import com.telvanex.kidswatch360.data.api.response.AddDeviceResponse
import com.telvanex.kidswatch360.data.api.response.BaseResponse
import com.telvanex.kidswatch360.data.api.response.BaseSuccessResponse
import com.telvanex.kidswatch360.data.api.response.GetDeviceStateResponse
import com.telvanex.kidswatch360.data.api.services.APIService
import com.telvanex.kidswatch360.data.api.utils.encryptParamaters
import com.telvanex.kidswatch360.data.api.utils.initPostApiVariables
import com.telvanex.kidswatch360.data.api.utils.iv
import com.telvanex.kidswatch360.data.api.utils.key
import com.telvanex.kidswatch360.data.api.utils.seed
import com.telvanex.kidswatch360.data.api.utils.timestamp
import com.telvanex.kidswatch360.data.disk.DiskDataStore
import com.telvanex.kidswatch360.data.extensions.toAddDeviceResponse
import com.telvanex.kidswatch360.data.extensions.toDomain
import com.telvanex.kidswatch360.data.extensions.toGetDeviceListResponse
import com.telvanex.kidswatch360.data.extensions.toGetDeviceStateResponse
import com.telvanex.kidswatch360.data.extensions.toSuccessResponse
import com.telvanex.kidswatch360.domain.model.DeviceStateModel
import com.telvanex.kidswatch360.domain.model.home.DeviceList
import com.telvanex.kidswatch360.domain.repository.DevicesRepository
import java.security.InvalidAlgorithmParameterException
import java.security.InvalidKeyException
import java.security.NoSuchAlgorithmException
import javax.crypto.BadPaddingException
import javax.crypto.IllegalBlockSizeException
import javax.crypto.NoSuchPaddingException

/**
 * Implements DevicesRepository on the Repository base, which supplies apiService and executeCall;
 * preferences is the only place these methods read credentials from.
 */
class DevicesRepositoryImpl(
    apiService: APIService,
    private val preferences: DiskDataStore
) : Repository(apiService), DevicesRepository {

    /**
     * Sends the request's qr, t and c inside the encrypted p and returns the reply as parsed by
     * toGetDeviceStateResponse; a failure in the call, the cast, decryption or parsing propagates
     * to the caller.
     */
    @Throws(Exception::class)
    override fun getDeviceState(request: DeviceStateModel): GetDeviceStateResponse {
        // Logs the whole request as JSON at debug level before anything is sent.
        Log.d("************ REQUEST ->", Gson().toJson(request, DeviceStateModel::class.java))

        // The token is held in a local because it goes both to initPostApiVariables and into the
        // outer map.
        val token = preferences.getString("preferenceToken")
        initPostApiVariables(
            token,
            preferences.getString("preferenceSecret"),
            preferences.getString("preferenceQid")
        )

        // key and iv are copied right after initPostApiVariables, so the reply is decrypted with
        // the values in force for this request.
        val aesKey: String = key
        val ivKey: String = iv

        // Outer fields that are not passed through encryptParamaters; the request's own fields are
        // added below only as part of p.
        val map = mutableMapOf<String, String>()
        map["token"] = token
        map["timestamp"] = timestamp
        map["seed"] = seed

        val parameters = mutableMapOf<String, String>()
        parameters["qr"] = request.qr
        parameters["t"] = request.t
        parameters["c"] = request.c

        // The three request fields are combined into the single string p, which is the only
        // request data in the outer map.
        val p = encryptParamaters(parameters)
        map["p"] = p

        // executeCall is inherited from Repository; the body() of its result is cast to
        // BaseResponse on the next line.
        val responseBody = executeCall(apiService.getDeviceState(map))
        // A null body makes this cast throw, so an empty response reaches the caller as an
        // exception rather than a null result.
        val response = responseBody.body() as BaseResponse

        val decryData = apiDecrypt(response.data, aesKey, ivKey)
        // Drops the last 32 characters of the decrypted text: from a 100-character result the
        // first 68 remain, and a result shorter than 32 characters makes substring throw
        // StringIndexOutOfBoundsException.
        val responseString = decryData.substring(0, decryData.length - 32)
        Log.d("*********** RESPONSE ->", responseString)

        val stringResponse = decryData.substring(0, decryData.length - 32)
        return stringResponse.toGetDeviceStateResponse()
    }

    /**
     * Uses the same request shape as getDeviceState (qr, t, c), but calls apiService.addDevice and
     * parses the trimmed reply with toAddDeviceResponse.
     */
    @Throws(Exception::class)
    override fun addDevice(request: DeviceStateModel): AddDeviceResponse {
        Log.d("************ REQUEST ->", Gson().toJson(request, DeviceStateModel::class.java))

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
        parameters["qr"] = request.qr
        parameters["t"] = request.t
        parameters["c"] = request.c

        val p = encryptParamaters(parameters)
        map["p"] = p

        val responseBody = executeCall(apiService.addDevice(map))
        val response = responseBody.body() as BaseResponse

        // Same decrypt-and-trim step as getDeviceState, including the exception when fewer than 32
        // characters come back.
        val decryData = apiDecrypt(response.data, aesKey, ivKey)
        val responseString = decryData.substring(0, decryData.length - 32)
        Log.d("*********** RESPONSE ->", responseString)

        val stringResponse = decryData.substring(0, decryData.length - 32)
        return stringResponse.toAddDeviceResponse()
    }

    @Throws(Exception::class)
    override fun getDeviceList(): DeviceList {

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

        // An empty map is still encrypted, so the outer map carries p on this call as on every
        // other.
        val p = encryptParamaters(mutableMapOf())
        map["p"] = p

        val responseBody = executeCall(apiService.getDeviceList(map))
        val response = responseBody.body() as BaseResponse

        val decryData = apiDecrypt(response.data, aesKey, ivKey)
        val responseString = decryData.substring(0, decryData.length - 32)
        Log.d("*********** RESPONSE ->", responseString)

        val stringResponse = decryData.substring(0, decryData.length - 32)
        return stringResponse
            .toGetDeviceListResponse()
            .toDomain()
    }

    /**
     * Sends only device_id and logs neither the request nor the reply; the trimmed text becomes a
     * BaseSuccessResponse through toSuccessResponse.
     */
    @Throws(Exception::class)
    override fun removeDevice(request: BaseDeviceIdRequest): BaseSuccessResponse {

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

        val responseBody = executeCall(apiService.removeDevice(map))
        val response = responseBody.body() as BaseResponse

        val decryData = apiDecrypt(response.data, aesKey, ivKey)
        // The trimmed text is parsed directly, with no debug log of the decrypted reply.
        val responseString = decryData.substring(0, decryData.length - 32)

        return responseString.toSuccessResponse()
    }

     /**
      * Matches removeDevice step for step except that it calls apiService.resetDevice.
      */
     @Throws(Exception::class)
    override fun resetDevice(request: BaseDeviceIdRequest): BaseSuccessResponse {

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

        val responseBody = executeCall(apiService.resetDevice(map))
        val response = responseBody.body() as BaseResponse

        val decryData = apiDecrypt(response.data, aesKey, ivKey)
        val responseString = decryData.substring(0, decryData.length - 32)

        return responseString.toSuccessResponse()
    }

    /**
     * Declares the JCA exceptions for Java callers; because Kotlin does not check exceptions, the
     * body can still throw others such as a failed cast or an out-of-range substring.
     */
    @Throws(
        InvalidAlgorithmParameterException::class,
        InvalidKeyException::class,
        NoSuchAlgorithmException::class,
        BadPaddingException::class,
        IllegalBlockSizeException::class,
        NoSuchPaddingException::class
    )
    /**
     * Builds p from whichever of deviceId and followerQid are non-empty, so the server receives
     * only the fields the caller filled in.
     */
    override fun confirmFollowRequest(request: ConfirmFollowRequest): BaseSuccessResponse {
        Log.d("************ REQUEST ->", Gson().toJson(request, ConfirmFollowRequest::class.java))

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
        // Empty strings are left out rather than sent blank: with deviceId "" and followerQid "q1"
        // the map holds only follower_qid, and with both empty p encrypts an empty map.
        if (request.deviceId.isNotEmpty()) {
            parameters["device_id"] = request.deviceId
        }
        if (request.followerQid.isNotEmpty()) {
            parameters["follower_qid"] = request.followerQid
        }

        val p = encryptParamaters(parameters)
        map["p"] = p

        val responseBody = executeCall(apiService.confirmFollowRequest(map))
        val response = responseBody.body() as BaseResponse

        val decryData = apiDecrypt(response.data, aesKey, ivKey)
        val responseString = decryData.substring(0, decryData.length - 32)
        Log.d("*********** RESPONSE ->", responseString)

        val stringResponse = decryData.substring(0, decryData.length - 32)
        // The trimmed reply is parsed into the same BaseSuccessResponse type that removeDevice and
        // resetDevice return.
        return stringResponse.toSuccessResponse()
    }

    @Throws(
        InvalidAlgorithmParameterException::class,
        InvalidKeyException::class,
        NoSuchAlgorithmException::class,
        BadPaddingException::class,
        IllegalBlockSizeException::class,
        NoSuchPaddingException::class
    )
    /**
     * Same flow as confirmFollowRequest, with requestId in place of followerQid and
     * apiService.deleteFollowRequest as the endpoint.
     */
    override fun deleteFollowRequest(request: DeleteFollowRequest): BaseSuccessResponse {
        Log.d("************ REQUEST ->", Gson().toJson(request, DeleteFollowRequest::class.java))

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
        // Same optional-field rule: each key is added only when its value is non-empty, so both
        // may be absent.
        if (request.deviceId.isNotEmpty()) {
            parameters["device_id"] = request.deviceId
        }
        if (request.requestId.isNotEmpty()) {
            parameters["request_id"] = request.requestId
        }

        val p = encryptParamaters(parameters)
        map["p"] = p

        val responseBody = executeCall(apiService.deleteFollowRequest(map))
        val response = responseBody.body() as BaseResponse

        val decryData = apiDecrypt(response.data, aesKey, ivKey)
        val responseString = decryData.substring(0, decryData.length - 32)
        Log.d("*********** RESPONSE ->", responseString)

        val stringResponse = decryData.substring(0, decryData.length - 32)
        return stringResponse.toSuccessResponse()
    }

}
