/*
 * Implements the settings repository: each method sends one settings request for a watch device to
 * the server and turns the reply into a response or domain object. Every method runs the same
 * sequence. It reads token, secret and qid from the disk store, calls initPostApiVariables, and
 * copies key and iv into locals. It then builds a form with token, timestamp, seed and a "p" field
 * made from the request, executes the APIService call, decrypts the BaseResponse data with the
 * copied key and iv, drops the last 32 characters and parses the rest. The state shared between
 * methods is the imported key, iv, timestamp and seed values, and every method reads them only
 * after initPostApiVariables has run. setDeviceAvatar also encrypts the avatar's PNG bytes and
 * uploads them beside the form.
 */
package com.telvanex.kidswatch360.data.repository

import android.graphics.Bitmap
import android.util.Log

import com.google.gson.Gson
import com.telvanex.kidswatch360.data.Repository
import com.telvanex.kidswatch360.data.api.apiDecrypt
import com.telvanex.kidswatch360.data.api.apiEncrypt
import com.telvanex.kidswatch360.data.api.request.settings.GrantModeChangeRequest
import com.telvanex.kidswatch360.data.api.request.settings.SetAutoAnswerRequest
import com.telvanex.kidswatch360.data.api.request.settings.SetDeviceAvatarRequest
import com.telvanex.kidswatch360.data.api.request.settings.SetDeviceInfoRequest
import com.telvanex.kidswatch360.data.api.request.settings.SetFlightModeRequest
import com.telvanex.kidswatch360.data.api.request.settings.SetTamperRequest
import com.telvanex.kidswatch360.data.api.request.settings.events.AddEventRequest
import com.telvanex.kidswatch360.data.api.request.settings.events.DeleteEventRequest
import com.telvanex.kidswatch360.data.api.request.settings.events.GetEventListRequest
import com.telvanex.kidswatch360.data.api.request.settings.events.ModifyEventRequest
import com.telvanex.kidswatch360.data.api.request.settings.events.SetStateEventRequest
import com.telvanex.kidswatch360.data.api.request.settings.safetyzones.AddSafetyZoneRequest
import com.telvanex.kidswatch360.data.api.request.settings.safetyzones.DeleteSafetyZoneRequest
import com.telvanex.kidswatch360.data.api.request.settings.safetyzones.ModifySafetyZoneRequest
import com.telvanex.kidswatch360.data.api.request.settings.schoolmode.AddSchoolModeRequest
import com.telvanex.kidswatch360.data.api.request.settings.schoolmode.DeleteSchoolModeRequest
import com.telvanex.kidswatch360.data.api.request.settings.schoolmode.ModifySchoolModeRequest
import com.telvanex.kidswatch360.data.api.request.settings.schoolmode.SetStateSchoolModeRequest
import com.telvanex.kidswatch360.data.api.request.settings.stepcounter.GetDeviceStepInfoRequest
import com.telvanex.kidswatch360.data.api.request.settings.stepcounter.SetStepTargetRequest
import com.telvanex.kidswatch360.data.api.request.settings.wifi.BaseWiFiRequest
import com.telvanex.kidswatch360.data.api.request.settings.wifi.DeleteWiFiRequest
import com.telvanex.kidswatch360.data.api.response.BaseResponse
import com.telvanex.kidswatch360.data.api.response.BaseSuccessResponse
import com.telvanex.kidswatch360.data.api.response.settings.SetDeviceAvatarResponse
import com.telvanex.kidswatch360.data.api.response.settings.SetDeviceInfoResponse
import com.telvanex.kidswatch360.data.api.services.APIService
import com.telvanex.kidswatch360.data.api.utils.encryptParamaters
import com.telvanex.kidswatch360.data.api.utils.initPostApiVariables
import com.telvanex.kidswatch360.data.api.utils.iv
import com.telvanex.kidswatch360.data.api.utils.key
import com.telvanex.kidswatch360.data.api.utils.seed
import com.telvanex.kidswatch360.data.api.utils.timestamp
import com.telvanex.kidswatch360.data.disk.DiskDataStore
import com.telvanex.kidswatch360.data.extensions.toDomain
import com.telvanex.kidswatch360.data.extensions.toEventResponse
import com.telvanex.kidswatch360.data.extensions.toGetDeviceStepInfoResponse
import com.telvanex.kidswatch360.data.extensions.toSafetyZoneResponse
import com.telvanex.kidswatch360.data.extensions.toSchoolModeResponse
import com.telvanex.kidswatch360.data.extensions.toSetDeviceAvatarResponse
import com.telvanex.kidswatch360.data.extensions.toSetDeviceInfoResponse
import com.telvanex.kidswatch360.data.extensions.toSetStepTargetResponse
import com.telvanex.kidswatch360.data.extensions.toSuccessResponse
import com.telvanex.kidswatch360.data.extensions.toWiFiResponse
import com.telvanex.kidswatch360.domain.model.home.Event
import com.telvanex.kidswatch360.domain.model.home.StepInfo
import com.telvanex.kidswatch360.domain.model.settings.SafetyZoneList
import com.telvanex.kidswatch360.domain.model.settings.SchoolModeList
import com.telvanex.kidswatch360.domain.model.settings.WiFiList
import com.telvanex.kidswatch360.domain.repository.SettingsRepository
import com.telvanex.kidswatch360.presentation.utils.extensions.setSundayWeekdays
import com.telvanex.kidswatch360.presentation.utils.extensions.md5
import com.telvanex.kidswatch360.presentation.utils.extensions.toByteArray

/**
 * Both collaborators arrive through the constructor. apiService is handed to the Repository base,
 * which supplies executeCall, and preferences is the DiskDataStore each method reads the session
 * values from. This class adds no mutable field of its own; everything built for a request lives
 * in locals, apart from the imported shared values.
 */
class SettingsRepositoryImpl(
    apiService: APIService,
    private val preferences: DiskDataStore
) : Repository(apiService), SettingsRepository {

    // region SETTINGS ----------------------------------------------------------------------------
    override fun setDeviceInfo(request: SetDeviceInfoRequest): SetDeviceInfoResponse {
        // Sends device_id, name, qr, phone_number and country_code, and returns the decrypted
        // reply parsed by toSetDeviceInfoResponse. The request is logged as JSON through Gson
        // before anything else runs, so the log shows what the caller passed, including fields
        // that are later left out for being empty.
        Log.d("************ REQUEST ->", Gson().toJson(
            request,
            SetDeviceInfoRequest::class.java
        ))
        // The three session values come from the disk store under fixed keys, and the same three
        // keys are read at the start of every method in this class. token is also sent unencrypted
        // in the outer form below.
        val token = preferences.getString("preferenceToken")
        val secret = preferences.getString("preferenceSecret")
        val qid = preferences.getString("preferenceQid")

        // Must run before key, iv, timestamp and seed are read below, and every method in this
        // class keeps that order.
        initPostApiVariables(token, secret, qid)

        // Copied into locals right after initialisation, so the decrypt at the end uses the same
        // key and iv that were current when this request was built, not whatever the shared values
        // hold after the network round trip.
        val encryptKey = key
        val encryptIv = iv

        // Outer form: token, timestamp and seed travel as separate fields, and all
        // request-specific values go inside the single "p" field built below.
        val formMap: MutableMap<String, String> = mutableMapOf()

        formMap["token"] = token
        formMap["timestamp"] = timestamp
        formMap["seed"] = seed

        //region Form body
        val paramMap: MutableMap<String, String> = mutableMapOf()
        // Each field is added only when non-empty, so a blank value leaves its key out of the
        // request instead of sending an empty string. For example, a request with only deviceId
        // and name set yields a map with just device_id and name.
        if (request.deviceId.isNotEmpty()) paramMap["device_id"] = request.deviceId
        if (request.name.isNotEmpty()) paramMap["name"] = request.name
        if (request.qr.isNotEmpty()) paramMap["qr"] = request.qr
        if (request.phoneNumber.isNotEmpty()) paramMap["phone_number"] = request.phoneNumber
        if (request.countryCode.isNotEmpty()) paramMap["country_code"] = request.countryCode

        // encryptParamaters turns the whole parameter map into one string under "p". Like every
        // other use of the shared values here, it is called after initPostApiVariables.
        formMap["p"] = encryptParamaters(paramMap)
        //endregion Form body


        val call = apiService.setDeviceInfo(formMap)
        // executeCall comes from the Repository base. The body is cast straight to BaseResponse,
        // so a null body, or one of another type, makes the cast throw instead of producing a
        // default.
        val response = executeCall(call).body() as BaseResponse


        // Decrypted with the locals copied before the call, not with the current shared values.
        val decrypt = apiDecrypt(response.data, encryptKey, encryptIv)


        // The last 32 characters of the decrypted text are dropped before logging and parsing. If
        // the decrypted text is shorter than 32 characters, the end index is negative and
        // substring throws StringIndexOutOfBoundsException.
        Log.d("*********** RESPONSE ->", decrypt.substring(0,decrypt.length - 32))

        // Worked example: a decrypted string of 100 characters keeps indices 0 to 67, which is 68
        // characters, and only those reach the parser.
        val setDeviceInfo = decrypt.substring(0,decrypt.length - 32)
        return setDeviceInfo.toSetDeviceInfoResponse()
    }


    /**
     * Uploads a new avatar bitmap for a device. Unlike the other methods it sends two payloads:
     * the form, whose "p" holds device_id and a hash of the image, and the image bytes themselves,
     * encrypted separately with the same key and iv.
     */
    override fun setDeviceAvatar(request: SetDeviceAvatarRequest): SetDeviceAvatarResponse {
        Log.d("************ REQUEST ->", Gson().toJson(
            request, SetDeviceAvatarRequest::class.java
        ))

        val token = preferences.getString("preferenceToken")
        val secret = preferences.getString("preferenceSecret")
        val qid = preferences.getString("preferenceQid")

        initPostApiVariables(token, secret, qid)

        // These locals are used twice in this method, to encrypt the image bytes and to decrypt
        // the reply, so both steps use one key and iv pair.
        val encryptKey = key
        val encryptIv = iv

        val formMap: MutableMap<String, String> = mutableMapOf()

        formMap["token"] = token
        formMap["timestamp"] = timestamp
        formMap["seed"] = seed

        //region Form body
        val paramMap: MutableMap<String, String> = mutableMapOf()
        // device_id and hash are always added, with no empty check, unlike in setDeviceInfo.
        paramMap["device_id"] = request.deviceId
        // Both this hash and the uploaded bytes below pass Bitmap.CompressFormat.PNG. A format
        // change must be made in both places to keep them derived from the same compression.
        paramMap["hash"] = request.avatar.md5(Bitmap.CompressFormat.PNG)

        formMap["p"] = encryptParamaters(paramMap)
        //endregion Form body

        // Encrypt image & add it to the form body
        val params = request.avatar.toByteArray(Bitmap.CompressFormat.PNG)
        // The PNG bytes are encrypted with apiEncrypt and the copied key and iv, then passed to
        // apiService.setDeviceAvatar as a second argument beside formMap rather than inside "p".
        val encryptedImage = apiEncrypt(params, encryptKey, encryptIv)

        val call = apiService.setDeviceAvatar(formMap, encryptedImage)
        val response = executeCall(call).body() as BaseResponse



        val decrypt = apiDecrypt(
            response.data,
            encryptKey,
            encryptIv
        )


        Log.d("*********** RESPONSE ->", decrypt.substring(0,decrypt.length - 32))

        val setDeviceAvatar = decrypt.substring(0,decrypt.length - 32)
        return setDeviceAvatar.toSetDeviceAvatarResponse()
    }

    override fun getDeviceStepInfo(request: GetDeviceStepInfoRequest): StepInfo {
        Log.d("************ REQUEST ->", Gson().toJson(
            request, GetDeviceStepInfoRequest::class.java
        ))

        val token = preferences.getString("preferenceToken")
        val secret = preferences.getString("preferenceSecret")
        val qid = preferences.getString("preferenceQid")

        initPostApiVariables(token, secret, qid)

        val encryptKey = key
        val encryptIv = iv

        val formMap: MutableMap<String, String> = mutableMapOf()

        formMap["token"] = token
        formMap["timestamp"] = timestamp
        formMap["seed"] = seed

        //region Form body
        val paramMap: MutableMap<String, String> = mutableMapOf()
        // Both device_id and date are optional here; with an empty date the key is simply absent
        // from "p".
        if (request.deviceId.isNotEmpty()) paramMap["device_id"] = request.deviceId
        if (request.date.isNotEmpty()) paramMap["date"] = request.date


        formMap["p"] = encryptParamaters(paramMap)
        //endregion Form body


        val call = apiService.getDeviceStepInfo(formMap)
        // The method returns only after this call yields a response, because its return value is
        // parsed from that response.
        val response = executeCall(call).body() as BaseResponse



        val decrypt = apiDecrypt(
            response.data,
            encryptKey,
            encryptIv
        )


        Log.d("*********** RESPONSE ->", decrypt.substring(0,decrypt.length - 32))

        // Edge case: a decrypted string of exactly 32 characters becomes an empty string here, and
        // that empty string is what the parser receives.
        val getStepInfo = decrypt.substring(0,decrypt.length - 32)
        return getStepInfo.toGetDeviceStepInfoResponse().toDomain()
    }

    /**
     * Sends a new step target and returns the StepInfo parsed from the reply. It uses the same
     * two-stage mapping as getDeviceStepInfo, but with toSetStepTargetResponse.
     */
    override fun setStepTarget(request: SetStepTargetRequest): StepInfo {
        Log.d("************ REQUEST ->", Gson().toJson(
            request, SetStepTargetRequest::class.java
        ))

        val token = preferences.getString("preferenceToken")
        val secret = preferences.getString("preferenceSecret")
        val qid = preferences.getString("preferenceQid")

        initPostApiVariables(token, secret, qid)

        val encryptKey = key
        val encryptIv = iv

        val formMap: MutableMap<String, String> = mutableMapOf()

        formMap["token"] = token
        formMap["timestamp"] = timestamp
        formMap["seed"] = seed

        //region Form body
        val paramMap: MutableMap<String, String> = mutableMapOf()
        if (request.deviceId.isNotEmpty()) paramMap["device_id"] = request.deviceId
        // targetStep is a String sent as given; an empty value omits target_step entirely rather
        // than sending zero.
        if (request.targetStep.isNotEmpty()) paramMap["target_step"] = request.targetStep


        formMap["p"] = encryptParamaters(paramMap)
        //endregion Form body


        val call = apiService.setStepTarget(formMap)
        val response = executeCall(call).body() as BaseResponse



        val decrypt = apiDecrypt(
            response.data,
            encryptKey,
            encryptIv
        )


        Log.d("*********** RESPONSE ->", decrypt.substring(0,decrypt.length - 32))

        val setStepTarget = decrypt.substring(0,decrypt.length - 32)
        return setStepTarget.toSetStepTargetResponse().toDomain()
    }

    /**
     * Requests the event list of a device. device_id and resp_date are always sent, even when
     * empty, because the event methods apply no isNotEmpty checks.
     */
    override fun getEventList(request: GetEventListRequest): List<Event> {
        Log.d("************ REQUEST ->", Gson().toJson(
            request,
            GetEventListRequest::class.java
        ))
        val token = preferences.getString("preferenceToken")
        val secret = preferences.getString("preferenceSecret")
        val qid = preferences.getString("preferenceQid")

        initPostApiVariables(token, secret, qid)

        val encryptKey = key
        val encryptIv = iv

        val formMap: MutableMap<String, String> = mutableMapOf()

        formMap["token"] = token
        formMap["timestamp"] = timestamp
        formMap["seed"] = seed

        //region Form body
        val paramMap: MutableMap<String, String> = mutableMapOf()
        paramMap["device_id"] = request.deviceId
        // resp_date is passed through unchanged from the request, and every event method below
        // sends it too.
        paramMap["resp_date"] = request.respDate

        formMap["p"] = encryptParamaters(paramMap)
        //endregion Form body

        val call = apiService.getEventList(formMap)
        val response = executeCall(call).body() as BaseResponse



        val decrypt = apiDecrypt(
            response.data,
            encryptKey,
            encryptIv
        )


        Log.d("*********** RESPONSE ->", decrypt.substring(0,decrypt.length - 32))

        val eventResponse = decrypt.substring(0,decrypt.length - 32)
        return eventResponse.toEventResponse().toDomain()
    }

    /**
     * Creates an event whose fields go out under alarm_ keys, and returns a List<Event> parsed
     * from the reply rather than a single Event.
     */
    override fun addEvent(request: AddEventRequest): List<Event> {
        Log.d("************ REQUEST ->", Gson().toJson(
            request,
            AddEventRequest::class.java
        ))

        val token = preferences.getString("preferenceToken")
        val secret = preferences.getString("preferenceSecret")
        val qid = preferences.getString("preferenceQid")

        initPostApiVariables(token, secret, qid)

        val encryptKey = key
        val encryptIv = iv

        val formMap: MutableMap<String, String> = mutableMapOf()

        formMap["token"] = token
        formMap["timestamp"] = timestamp
        formMap["seed"] = seed

        //region Form body
        val paramMap: MutableMap<String, String> = mutableMapOf()
        // All seven fields are sent unconditionally, so an empty alarm_name or end_date still goes
        // out as an empty string.
        paramMap["device_id"] = request.deviceId
        paramMap["alarm_name"] = request.alarmName
        paramMap["alarm_time"] = request.alarmTime
        paramMap["start_date"] = request.startDate
        paramMap["end_date"] = request.endDate
        // weekday is the only field transformed before sending. It goes through setSundayWeekdays,
        // which modifyEvent and the school mode methods also call.
        paramMap["weekday"] = request.weekday.setSundayWeekdays()
        paramMap["resp_date"] = request.respDate

        formMap["p"] = encryptParamaters(paramMap)
        //endregion Form body

        val call = apiService.addEvent(formMap)
        // Any failure inside executeCall, or a wrong body type, propagates out of this method
        // before anything is decrypted.
        val response = executeCall(call).body() as BaseResponse



        val decrypt = apiDecrypt(
            response.data,
            encryptKey,
            encryptIv
        )


        Log.d("*********** RESPONSE ->", decrypt.substring(0,decrypt.length - 32))

        val eventResponse = decrypt.substring(0,decrypt.length - 32)
        return eventResponse.toEventResponse().toDomain()
    }

    /**
     * Deletes one event, identified by alarm_id on a device, and returns a List<Event> parsed from
     * the reply exactly as getEventList does.
     */
    override fun deleteEvent(request: DeleteEventRequest): List<Event> {
        Log.d("************ REQUEST ->", Gson().toJson(
            request,
            DeleteEventRequest::class.java
        ))

        val token = preferences.getString("preferenceToken")
        val secret = preferences.getString("preferenceSecret")
        val qid = preferences.getString("preferenceQid")

        initPostApiVariables(token, secret, qid)

        val encryptKey = key
        val encryptIv = iv

        val formMap: MutableMap<String, String> = mutableMapOf()

        formMap["token"] = token
        formMap["timestamp"] = timestamp
        formMap["seed"] = seed

        //region Form body
        val paramMap: MutableMap<String, String> = mutableMapOf()
        paramMap["device_id"] = request.deviceId
        paramMap["alarm_id"] = request.alarmId
        // Apart from the two ids, resp_date is the only field sent; no other event fields
        // accompany a delete.
        paramMap["resp_date"] = request.respDate

        formMap["p"] = encryptParamaters(paramMap)
        //endregion Form body

        val call = apiService.deleteEvent(formMap)
        val response = executeCall(call).body() as BaseResponse



        val decrypt = apiDecrypt(
            response.data,
            encryptKey,
            encryptIv
        )


        Log.d("*********** RESPONSE ->", decrypt.substring(0,decrypt.length - 32))

        val eventResponse = decrypt.substring(0,decrypt.length - 32)
        return eventResponse.toEventResponse().toDomain()
    }

    /**
     * Sends the same fields as addEvent plus alarm_id, all without empty checks. The caller must
     * therefore fill every field it wants kept, because a blank one still reaches the server as an
     * empty string.
     */
    override fun modifyEvent(request: ModifyEventRequest): List<Event> {
        Log.d("************ REQUEST ->", Gson().toJson(
            request,
            ModifyEventRequest::class.java
        ))

        val token = preferences.getString("preferenceToken")
        val secret = preferences.getString("preferenceSecret")
        val qid = preferences.getString("preferenceQid")

        initPostApiVariables(token, secret, qid)

        val encryptKey = key
        val encryptIv = iv

        val formMap: MutableMap<String, String> = mutableMapOf()

        formMap["token"] = token
        formMap["timestamp"] = timestamp
        formMap["seed"] = seed

        //region Form body
        val paramMap: MutableMap<String, String> = mutableMapOf()
        paramMap["device_id"] = request.deviceId
        paramMap["alarm_id"] = request.alarmId
        paramMap["alarm_name"] = request.alarmName
        paramMap["alarm_time"] = request.alarmTime
        paramMap["start_date"] = request.startDate
        paramMap["end_date"] = request.endDate
        // Same weekday conversion as addEvent, so an add and an edit send weekday in the same
        // form.
        paramMap["weekday"] = request.weekday.setSundayWeekdays()
        paramMap["resp_date"] = request.respDate

        formMap["p"] = encryptParamaters(paramMap)
        //endregion Form body

        val call = apiService.modifyEvent(formMap)
        val response = executeCall(call).body() as BaseResponse



        val decrypt = apiDecrypt(
            response.data,
            encryptKey,
            encryptIv
        )


        Log.d("*********** RESPONSE ->", decrypt.substring(0,decrypt.length - 32))

        val eventResponse = decrypt.substring(0,decrypt.length - 32)
        return eventResponse.toEventResponse().toDomain()
    }

    /**
     * Sends request.state under the key switch for one alarm_id, and returns the event list parsed
     * from the reply.
     */
    override fun setStateEvent(request: SetStateEventRequest): List<Event> {
        Log.d("************ REQUEST ->", Gson().toJson(
            request,
            SetStateEventRequest::class.java
        ))

        val token = preferences.getString("preferenceToken")
        val secret = preferences.getString("preferenceSecret")
        val qid = preferences.getString("preferenceQid")

        initPostApiVariables(token, secret, qid)

        val encryptKey = key
        val encryptIv = iv

        val formMap: MutableMap<String, String> = mutableMapOf()

        formMap["token"] = token
        formMap["timestamp"] = timestamp
        formMap["seed"] = seed

        //region Form body
        val paramMap: MutableMap<String, String> = mutableMapOf()
        paramMap["device_id"] = request.deviceId
        paramMap["alarm_id"] = request.alarmId
        // The request property is state, but the wire key is switch. setStateSchoolMode uses the
        // same key, while setAutoAnswer, grantModeChange and setTamper send their state under
        // state.
        paramMap["switch"] = request.state
        paramMap["resp_date"] = request.respDate

        formMap["p"] = encryptParamaters(paramMap)
        //endregion Form body

        val call = apiService.setStateEvent(formMap)
        val response = executeCall(call).body() as BaseResponse



        val decrypt = apiDecrypt(
            response.data,
            encryptKey,
            encryptIv
        )


        Log.d("*********** RESPONSE ->", decrypt.substring(0,decrypt.length - 32))

        val eventResponse = decrypt.substring(0,decrypt.length - 32)
        return eventResponse.toEventResponse().toDomain()
    }

    /**
     * Adds a safety zone and returns the SafetyZoneList parsed from the reply; modifySafetyZone
     * and deleteSafetyZone use the same parser.
     */
    override fun addSafetyZone(request: AddSafetyZoneRequest): SafetyZoneList {
        Log.d("************ REQUEST ->", Gson().toJson(
            request,
            AddSafetyZoneRequest::class.java
        ))
        val token = preferences.getString("preferenceToken")
        val secret = preferences.getString("preferenceSecret")
        val qid = preferences.getString("preferenceQid")

        initPostApiVariables(token, secret, qid)

        val encryptKey = key
        val encryptIv = iv

        val formMap: MutableMap<String, String> = mutableMapOf()

        formMap["token"] = token
        formMap["timestamp"] = timestamp
        formMap["seed"] = seed

        //region Form body
        val paramMap: MutableMap<String, String> = mutableMapOf()
        if (request.deviceId.isNotEmpty()) paramMap["device_id"] = request.deviceId
        // Wire keys differ from property names: latitude goes as lat, longitude as lng, radius as
        // rad and name as label. modifySafetyZone uses the same mapping, so a rename must change
        // both. Each value is a String and is dropped when empty.
        if (request.latitude.isNotEmpty()) paramMap["lat"] = request.latitude
        if (request.longitude.isNotEmpty()) paramMap["lng"] = request.longitude
        if (request.radius.isNotEmpty()) paramMap["rad"] = request.radius
        if (request.name.isNotEmpty()) paramMap["label"] = request.name
        if (request.address.isNotEmpty()) paramMap["address"] = request.address

        formMap["p"] = encryptParamaters(paramMap)
        //endregion Form body

        val call = apiService.addSafetyZone(formMap)
        val response = executeCall(call).body() as BaseResponse



        val decrypt = apiDecrypt(
            response.data,
            encryptKey,
            encryptIv
        )


        Log.d("*********** RESPONSE ->", decrypt.substring(0,decrypt.length - 32))

        val addSafetyZone = decrypt.substring(0,decrypt.length - 32)
        return addSafetyZone.toSafetyZoneResponse().toDomain()
    }

    /**
     * Sends the same optional fields as addSafetyZone plus safezone_id, and only the non-empty
     * ones reach "p". For example, a request with only deviceId, safetyZoneId and radius set
     * produces a map with just device_id, safezone_id and rad.
     */
    override fun modifySafetyZone(request: ModifySafetyZoneRequest): SafetyZoneList {
        Log.d("************ REQUEST ->", Gson().toJson(
            request,
            ModifySafetyZoneRequest::class.java
        ))
        val token = preferences.getString("preferenceToken")
        val secret = preferences.getString("preferenceSecret")
        val qid = preferences.getString("preferenceQid")

        initPostApiVariables(token, secret, qid)

        val encryptKey = key
        val encryptIv = iv

        val formMap: MutableMap<String, String> = mutableMapOf()

        formMap["token"] = token
        formMap["timestamp"] = timestamp
        formMap["seed"] = seed

        //region Form body
        val paramMap: MutableMap<String, String> = mutableMapOf()
        if (request.deviceId.isNotEmpty()) paramMap["device_id"] = request.deviceId
        // The id key is safezone_id, the same key deleteSafetyZone uses.
        if (request.safetyZoneId.isNotEmpty()) paramMap["safezone_id"] = request.safetyZoneId
        if (request.latitude.isNotEmpty()) paramMap["lat"] = request.latitude
        if (request.longitude.isNotEmpty()) paramMap["lng"] = request.longitude
        if (request.radius.isNotEmpty()) paramMap["rad"] = request.radius
        if (request.name.isNotEmpty()) paramMap["label"] = request.name
        if (request.address.isNotEmpty()) paramMap["address"] = request.address

        formMap["p"] = encryptParamaters(paramMap)
        //endregion Form body

        val call = apiService.modifySafetyZone(formMap)
        val response = executeCall(call).body() as BaseResponse



        val decrypt = apiDecrypt(
            response.data,
            encryptKey,
            encryptIv
        )


        Log.d("*********** RESPONSE ->", decrypt.substring(0,decrypt.length - 32))

        val modifySafetyZone = decrypt.substring(0,decrypt.length - 32)
        return modifySafetyZone.toSafetyZoneResponse().toDomain()
    }

    /**
     * Removes a safety zone by device_id and safezone_id, both optional, and returns the
     * SafetyZoneList parsed from the reply.
     */
    override fun deleteSafetyZone(request: DeleteSafetyZoneRequest): SafetyZoneList {
        Log.d("************ REQUEST ->", Gson().toJson(
            request,
            DeleteSafetyZoneRequest::class.java
        ))
        val token = preferences.getString("preferenceToken")
        val secret = preferences.getString("preferenceSecret")
        val qid = preferences.getString("preferenceQid")

        initPostApiVariables(token, secret, qid)

        val encryptKey = key
        val encryptIv = iv

        val formMap: MutableMap<String, String> = mutableMapOf()

        formMap["token"] = token
        formMap["timestamp"] = timestamp
        formMap["seed"] = seed

        //region Form body
        val paramMap: MutableMap<String, String> = mutableMapOf()
        if (request.deviceId.isNotEmpty()) paramMap["device_id"] = request.deviceId
        if (request.safetyZoneId.isNotEmpty()) paramMap["safezone_id"] = request.safetyZoneId

        formMap["p"] = encryptParamaters(paramMap)
        //endregion Form body

        val call = apiService.deleteSafetyZone(formMap)
        val response = executeCall(call).body() as BaseResponse



        val decrypt = apiDecrypt(
            response.data,
            encryptKey,
            encryptIv
        )


        Log.d("*********** RESPONSE ->", decrypt.substring(0,decrypt.length - 32))

        val deleteSafetyZone = decrypt.substring(0,decrypt.length - 32)
        return deleteSafetyZone.toSafetyZoneResponse().toDomain()
    }

    /**
     * Adds a Wi-Fi entry and returns the WiFiList parsed from the reply. modifyWiFi builds an
     * identical form from the same BaseWiFiRequest type and differs only in the APIService method
     * it calls.
     */
    override fun addWiFi(request: BaseWiFiRequest): WiFiList {
        // The Wi-Fi password is left out of the log
        Log.d("************ REQUEST ->", "deviceId=${request.deviceId}, ssid=${request.ssid}")
        val token = preferences.getString("preferenceToken")
        val secret = preferences.getString("preferenceSecret")
        val qid = preferences.getString("preferenceQid")

        initPostApiVariables(token, secret, qid)

        val encryptKey = key
        val encryptIv = iv

        val formMap: MutableMap<String, String> = mutableMapOf()

        formMap["token"] = token
        formMap["timestamp"] = timestamp
        formMap["seed"] = seed

        //region Form body
        val paramMap: MutableMap<String, String> = mutableMapOf()
        if (request.deviceId.isNotEmpty()) paramMap["device_id"] = request.deviceId
        if (request.ssid.isNotEmpty()) paramMap["ssid"] = request.ssid
        // password is added with no empty check, unlike device_id and ssid, so an empty password
        // is still sent as a password key with an empty value.
        paramMap["password"] = request.password

        formMap["p"] = encryptParamaters(paramMap)
        //endregion Form body

        val call = apiService.addWiFi(formMap)
        val response = executeCall(call).body() as BaseResponse



        val decrypt = apiDecrypt(
            response.data,
            encryptKey,
            encryptIv
        )


        Log.d("*********** RESPONSE ->", decrypt.substring(0,decrypt.length - 32))

        val addWiFi = decrypt.substring(0,decrypt.length - 32)
        return addWiFi.toWiFiResponse().toDomain()
    }

    /**
     * Builds exactly the same form as addWiFi; only apiService.modifyWiFi differs, so a change to
     * the fields must be made in both methods.
     */
    override fun modifyWiFi(request: BaseWiFiRequest): WiFiList {
        // The Wi-Fi password is left out of the log
        Log.d("************ REQUEST ->", "deviceId=${request.deviceId}, ssid=${request.ssid}")
        val token = preferences.getString("preferenceToken")
        val secret = preferences.getString("preferenceSecret")
        val qid = preferences.getString("preferenceQid")

        initPostApiVariables(token, secret, qid)

        val encryptKey = key
        val encryptIv = iv

        val formMap: MutableMap<String, String> = mutableMapOf()

        formMap["token"] = token
        formMap["timestamp"] = timestamp
        formMap["seed"] = seed

        //region Form body
        val paramMap: MutableMap<String, String> = mutableMapOf()
        if (request.deviceId.isNotEmpty()) paramMap["device_id"] = request.deviceId
        if (request.ssid.isNotEmpty()) paramMap["ssid"] = request.ssid
        // Same unconditional password rule as in addWiFi.
        paramMap["password"] = request.password

        formMap["p"] = encryptParamaters(paramMap)
        //endregion Form body

        val call = apiService.modifyWiFi(formMap)
        val response = executeCall(call).body() as BaseResponse



        val decrypt = apiDecrypt(
            response.data,
            encryptKey,
            encryptIv
        )


        Log.d("*********** RESPONSE ->", decrypt.substring(0,decrypt.length - 32))

        val modifyWiFi = decrypt.substring(0,decrypt.length - 32)
        return modifyWiFi.toWiFiResponse().toDomain()
    }

    /**
     * Removes a Wi-Fi entry identified by device_id and ssid. No password is sent, and the whole
     * DeleteWiFiRequest is logged through Gson, as in the other methods outside the Wi-Fi add and
     * modify pair.
     */
    override fun deleteWiFi(request: DeleteWiFiRequest): WiFiList {
        Log.d("************ REQUEST ->", Gson().toJson(
            request,DeleteWiFiRequest::class.java
        ))
        val token = preferences.getString("preferenceToken")
        val secret = preferences.getString("preferenceSecret")
        val qid = preferences.getString("preferenceQid")

        initPostApiVariables(token, secret, qid)

        val encryptKey = key
        val encryptIv = iv

        val formMap: MutableMap<String, String> = mutableMapOf()

        formMap["token"] = token
        formMap["timestamp"] = timestamp
        formMap["seed"] = seed

        //region Form body
        val paramMap: MutableMap<String, String> = mutableMapOf()
        if (request.deviceId.isNotEmpty()) paramMap["device_id"] = request.deviceId
        // ssid serves as the identifier here; with an empty ssid the key is absent from "p".
        if (request.ssid.isNotEmpty()) paramMap["ssid"] = request.ssid

        formMap["p"] = encryptParamaters(paramMap)
        //endregion Form body

        val call = apiService.deleteWiFi(formMap)
        val response = executeCall(call).body() as BaseResponse



        val decrypt = apiDecrypt(
            response.data,
            encryptKey,
            encryptIv
        )


        Log.d("*********** RESPONSE ->", decrypt.substring(0,decrypt.length - 32))

        val deleteWiFi = decrypt.substring(0,decrypt.length - 32)
        return deleteWiFi.toWiFiResponse().toDomain()
    }

    /**
     * Adds a school mode period and returns the SchoolModeList parsed from the reply. The modify,
     * delete and state-change methods for school modes use the same parser.
     */
    override fun addSchoolMode(request: AddSchoolModeRequest): SchoolModeList {
        Log.d("************ REQUEST ->", Gson().toJson(
            request, AddSchoolModeRequest::class.java
        ))
        val token = preferences.getString("preferenceToken")
        val secret = preferences.getString("preferenceSecret")
        val qid = preferences.getString("preferenceQid")

        initPostApiVariables(token, secret, qid)

        val encryptKey = key
        val encryptIv = iv

        val formMap: MutableMap<String, String> = mutableMapOf()

        formMap["token"] = token
        formMap["timestamp"] = timestamp
        formMap["seed"] = seed

        //region Form body
        val paramMap: MutableMap<String, String> = mutableMapOf()
        if (request.deviceId.isNotEmpty()) paramMap["device_id"] = request.deviceId
        // start_time and end_time are sent as given, and each is dropped when empty.
        if (request.startTime.isNotEmpty()) paramMap["start_time"] = request.startTime
        if (request.endTime.isNotEmpty()) paramMap["end_time"] = request.endTime
        // Unlike in the event methods, weekday is converted only when non-empty, so an empty
        // weekday leaves the key out instead of passing through setSundayWeekdays.
        if (request.weekday.isNotEmpty()) {
            paramMap["weekday"] = request.weekday.setSundayWeekdays()
        }

        formMap["p"] = encryptParamaters(paramMap)
        //endregion Form body

        val call = apiService.addSchoolMode(formMap)
        val response = executeCall(call).body() as BaseResponse



        val decrypt = apiDecrypt(
            response.data,
            encryptKey,
            encryptIv
        )


        Log.d("*********** RESPONSE ->", decrypt.substring(0,decrypt.length - 32))

        val addSchoolMode = decrypt.substring(0,decrypt.length - 32)
        return addSchoolMode.toSchoolModeResponse().toDomain()
    }

    /**
     * Sends the same optional fields as addSchoolMode plus school_mode_id, and only the non-empty
     * ones are kept. For example, a request with only deviceId, schoolModeId and endTime set gives
     * device_id, school_mode_id and end_time.
     */
    override fun modifySchoolMode(request: ModifySchoolModeRequest): SchoolModeList {
        Log.d("************ REQUEST ->", Gson().toJson(
            request, ModifySchoolModeRequest::class.java
        ))
        val token = preferences.getString("preferenceToken")
        val secret = preferences.getString("preferenceSecret")
        val qid = preferences.getString("preferenceQid")

        initPostApiVariables(token, secret, qid)

        val encryptKey = key
        val encryptIv = iv

        val formMap: MutableMap<String, String> = mutableMapOf()

        formMap["token"] = token
        formMap["timestamp"] = timestamp
        formMap["seed"] = seed

        //region Form body
        val paramMap: MutableMap<String, String> = mutableMapOf()
        if (request.deviceId.isNotEmpty()) paramMap["device_id"] = request.deviceId
        if (request.schoolModeId.isNotEmpty()) paramMap["school_mode_id"] = request.schoolModeId
        if (request.startTime.isNotEmpty()) paramMap["start_time"] = request.startTime
        if (request.endTime.isNotEmpty()) paramMap["end_time"] = request.endTime
        // Same guarded weekday conversion as in addSchoolMode.
        if (request.weekday.isNotEmpty()) {
            paramMap["weekday"] = request.weekday.setSundayWeekdays()
        }

        formMap["p"] = encryptParamaters(paramMap)
        //endregion Form body

        val call = apiService.modifySchoolMode(formMap)
        val response = executeCall(call).body() as BaseResponse



        val decrypt = apiDecrypt(
            response.data,
            encryptKey,
            encryptIv
        )


        Log.d("*********** RESPONSE ->", decrypt.substring(0,decrypt.length - 32))

        val modifySchoolMode = decrypt.substring(0,decrypt.length - 32)
        return modifySchoolMode.toSchoolModeResponse().toDomain()
    }

    /**
     * Removes a school mode by device_id and school_mode_id and returns the SchoolModeList parsed
     * from the reply.
     */
    override fun deleteSchoolMode(request: DeleteSchoolModeRequest): SchoolModeList {
        Log.d("************ REQUEST ->", Gson().toJson(
            request, DeleteSchoolModeRequest::class.java
        ))
        val token = preferences.getString("preferenceToken")
        val secret = preferences.getString("preferenceSecret")
        val qid = preferences.getString("preferenceQid")

        initPostApiVariables(token, secret, qid)

        val encryptKey = key
        val encryptIv = iv

        val formMap: MutableMap<String, String> = mutableMapOf()

        formMap["token"] = token
        formMap["timestamp"] = timestamp
        formMap["seed"] = seed

        //region Form body
        val paramMap: MutableMap<String, String> = mutableMapOf()
        if (request.deviceId.isNotEmpty()) paramMap["device_id"] = request.deviceId
        if (request.schoolModeId.isNotEmpty()) paramMap["school_mode_id"] = request.schoolModeId

        formMap["p"] = encryptParamaters(paramMap)
        //endregion Form body

        val call = apiService.deleteSchoolMode(formMap)
        val response = executeCall(call).body() as BaseResponse



        val decrypt = apiDecrypt(
            response.data,
            encryptKey,
            encryptIv
        )


        Log.d("*********** RESPONSE ->", decrypt.substring(0,decrypt.length - 32))

        val deleteSchoolMode = decrypt.substring(0,decrypt.length - 32)
        return deleteSchoolMode.toSchoolModeResponse().toDomain()
    }

    /**
     * Sends request.state under switch for one school mode, like setStateEvent. Here, though,
     * switch is omitted when state is empty, whereas setStateEvent always sends it.
     */
    override fun setStateSchoolMode(request: SetStateSchoolModeRequest): SchoolModeList {
        Log.d("************ REQUEST ->", Gson().toJson(
            request, SetStateSchoolModeRequest::class.java
        ))
        val token = preferences.getString("preferenceToken")
        val secret = preferences.getString("preferenceSecret")
        val qid = preferences.getString("preferenceQid")

        initPostApiVariables(token, secret, qid)

        val encryptKey = key
        val encryptIv = iv

        val formMap: MutableMap<String, String> = mutableMapOf()

        formMap["token"] = token
        formMap["timestamp"] = timestamp
        formMap["seed"] = seed

        //region Form body
        val paramMap: MutableMap<String, String> = mutableMapOf()
        if (request.deviceId.isNotEmpty()) paramMap["device_id"] = request.deviceId
        if (request.schoolModeId.isNotEmpty()) paramMap["school_mode_id"] = request.schoolModeId
        if (request.state.isNotEmpty()) paramMap["switch"] = request.state

        formMap["p"] = encryptParamaters(paramMap)
        //endregion Form body

        val call = apiService.setStateSchoolMode(formMap)
        val response = executeCall(call).body() as BaseResponse



        val decrypt = apiDecrypt(
            response.data,
            encryptKey,
            encryptIv
        )


        Log.d("*********** RESPONSE ->", decrypt.substring(0,decrypt.length - 32))

        val setStateSchoolMode = decrypt.substring(0,decrypt.length - 32)
        return setStateSchoolMode.toSchoolModeResponse().toDomain()
    }

    /**
     * Sends a device_id and state pair and returns a BaseSuccessResponse built by
     * toSuccessResponse. setFlightMode, grantModeChange and setTamper return the same type through
     * the same parser.
     */
    override fun setAutoAnswer(request: SetAutoAnswerRequest): BaseSuccessResponse {
        Log.d("************ REQUEST ->", Gson().toJson(
            request, SetAutoAnswerRequest::class.java
        ))

        val token = preferences.getString("preferenceToken")
        val secret = preferences.getString("preferenceSecret")
        val qid = preferences.getString("preferenceQid")

        initPostApiVariables(token, secret, qid)

        val encryptKey = key
        val encryptIv = iv

        val formMap: MutableMap<String, String> = mutableMapOf()

        formMap["token"] = token
        formMap["timestamp"] = timestamp
        formMap["seed"] = seed

        //region Form body
        val paramMap: MutableMap<String, String> = mutableMapOf()
        if (request.deviceId.isNotEmpty()) paramMap["device_id"] = request.deviceId
        // The wire key here is state, not switch as in the state-change methods for events and
        // school modes.
        if (request.state.isNotEmpty()) paramMap["state"] = request.state

        formMap["p"] = encryptParamaters(paramMap)
        //endregion Form body

        val call = apiService.setAutoAnswer(formMap)
        val response = executeCall(call).body() as BaseResponse



        val decrypt = apiDecrypt(
            response.data,
            encryptKey,
            encryptIv
        )


        Log.d("*********** RESPONSE ->", decrypt.substring(0,decrypt.length - 32))

        val setAutoAnswer = decrypt.substring(0,decrypt.length - 32)
        return setAutoAnswer.toSuccessResponse()
    }

    /**
     * Sends device_id and expire, each only when non-empty, and returns the BaseSuccessResponse
     * parsed from the reply.
     */
    override fun setFlightMode(request: SetFlightModeRequest): BaseSuccessResponse {
        Log.d("************ REQUEST ->", Gson().toJson(
            request, SetFlightModeRequest::class.java
        ))

        val token = preferences.getString("preferenceToken")
        val secret = preferences.getString("preferenceSecret")
        val qid = preferences.getString("preferenceQid")

        initPostApiVariables(token, secret, qid)

        val encryptKey = key
        val encryptIv = iv

        val formMap: MutableMap<String, String> = mutableMapOf()

        formMap["token"] = token
        formMap["timestamp"] = timestamp
        formMap["seed"] = seed

        //region Form body
        val paramMap: MutableMap<String, String> = mutableMapOf()
        if (request.deviceId.isNotEmpty()) paramMap["device_id"] = request.deviceId
        // expire is a String passed through unchanged; an empty one omits the key rather than
        // sending zero.
        if (request.expire.isNotEmpty()) paramMap["expire"] = request.expire

        formMap["p"] = encryptParamaters(paramMap)
        //endregion Form body

        val call = apiService.setFlightMode(formMap)
        val response = executeCall(call).body() as BaseResponse


        val decrypt = apiDecrypt(
            response.data,
            encryptKey,
            encryptIv
        )


        Log.d("*********** RESPONSE ->", decrypt.substring(0, decrypt.length - 32))

        val setFlightMode = decrypt.substring(0, decrypt.length - 32)
        return setFlightMode.toSuccessResponse()
    }

    /**
     * Same form shape as setAutoAnswer and setTamper, with device_id and state both optional; it
     * differs only in the APIService method called.
     */
    override fun grantModeChange(request: GrantModeChangeRequest): BaseSuccessResponse {
        Log.d("************ REQUEST ->", Gson().toJson(
            request, GrantModeChangeRequest::class.java
        ))

        val token = preferences.getString("preferenceToken")
        val secret = preferences.getString("preferenceSecret")
        val qid = preferences.getString("preferenceQid")

        initPostApiVariables(token, secret, qid)

        val encryptKey = key
        val encryptIv = iv

        val formMap: MutableMap<String, String> = mutableMapOf()

        formMap["token"] = token
        formMap["timestamp"] = timestamp
        formMap["seed"] = seed

        //region Form body
        val paramMap: MutableMap<String, String> = mutableMapOf()
        if (request.deviceId.isNotEmpty()) paramMap["device_id"] = request.deviceId
        if (request.state.isNotEmpty()) paramMap["state"] = request.state

        formMap["p"] = encryptParamaters(paramMap)
        //endregion Form body

        val call = apiService.grantModeChange(formMap)
        val response = executeCall(call).body() as BaseResponse

        val decrypt = apiDecrypt(
            response.data,
            encryptKey,
            encryptIv
        )


        Log.d("*********** RESPONSE ->", decrypt.substring(0, decrypt.length - 32))

        val grantModeChange = decrypt.substring(0, decrypt.length - 32)
        return grantModeChange.toSuccessResponse()
    }

    /**
     * The form built here is identical to the one in grantModeChange, so only the call to
     * apiService.setTamper tells the two requests apart.
     */
    override fun setTamper(request: SetTamperRequest): BaseSuccessResponse {
        Log.d("************ REQUEST ->", Gson().toJson(
            request, SetTamperRequest::class.java
        ))

        val token = preferences.getString("preferenceToken")
        val secret = preferences.getString("preferenceSecret")
        val qid = preferences.getString("preferenceQid")

        initPostApiVariables(token, secret, qid)

        val encryptKey = key
        val encryptIv = iv

        val formMap: MutableMap<String, String> = mutableMapOf()

        formMap["token"] = token
        formMap["timestamp"] = timestamp
        formMap["seed"] = seed

        //region Form body
        val paramMap: MutableMap<String, String> = mutableMapOf()
        if (request.deviceId.isNotEmpty()) paramMap["device_id"] = request.deviceId
        if (request.state.isNotEmpty()) paramMap["state"] = request.state

        formMap["p"] = encryptParamaters(paramMap)
        //endregion Form body

        val call = apiService.setTamper(formMap)
        val response = executeCall(call).body() as BaseResponse

        val decrypt = apiDecrypt(
            response.data,
            encryptKey,
            encryptIv
        )

        Log.d("*********** RESPONSE ->", decrypt.substring(0, decrypt.length - 32))

        // The same 32-character trim applies as in every method, so a decrypted reply of 31
        // characters or fewer makes substring throw before toSuccessResponse runs.
        val setTamper = decrypt.substring(0, decrypt.length - 32)
        return setTamper.toSuccessResponse()
    }
// endregion SETTINGS --------------------------------------------------------------------------

}
