/*
 * Sends contact requests for a device to the server and turns the encrypted replies into domain
 * objects. Every method follows one path. It reads token, secret and qid from DiskDataStore and
 * passes them to initPostApiVariables. It then copies the shared key and iv and builds a query of
 * token, timestamp, seed and an encrypted "p" parameter. Finally it runs the APIService call
 * through executeCall, decrypts the reply data with the copied key and iv, drops the last 32
 * characters and parses the rest. In each method the shared key, iv, timestamp and seed are read
 * only after initPostApiVariables, so that call has to stay first.
 */
package com.telvanex.kidswatch360.data.repository

import android.graphics.Bitmap
import android.util.Log

import com.google.gson.Gson
import com.telvanex.kidswatch360.data.Repository
import com.telvanex.kidswatch360.data.api.apiDecrypt
import com.telvanex.kidswatch360.data.api.apiEncrypt
import com.telvanex.kidswatch360.data.api.request.contacts.AddContactRequest
import com.telvanex.kidswatch360.data.api.request.contacts.DeleteContactRequest
import com.telvanex.kidswatch360.data.api.request.contacts.DeleteFriendRequest
import com.telvanex.kidswatch360.data.api.request.contacts.ModifyContactRequest
import com.telvanex.kidswatch360.data.api.request.contacts.SetContactAvatarRequest
import com.telvanex.kidswatch360.data.api.request.settings.BaseDeviceIdRequest
import com.telvanex.kidswatch360.data.api.response.BaseResponse
import com.telvanex.kidswatch360.data.api.response.contacts.SetContactAvatarResponse
import com.telvanex.kidswatch360.data.api.services.APIService
import com.telvanex.kidswatch360.data.api.utils.encryptParamaters
import com.telvanex.kidswatch360.data.api.utils.initPostApiVariables
import com.telvanex.kidswatch360.data.api.utils.iv
import com.telvanex.kidswatch360.data.api.utils.key
import com.telvanex.kidswatch360.data.api.utils.seed
import com.telvanex.kidswatch360.data.api.utils.timestamp
import com.telvanex.kidswatch360.data.disk.DiskDataStore
import com.telvanex.kidswatch360.data.extensions.toContactResponse
import com.telvanex.kidswatch360.data.extensions.toDomain
import com.telvanex.kidswatch360.data.extensions.toSetContactAvatarResponse
import com.telvanex.kidswatch360.domain.model.contacts.ContactList
import com.telvanex.kidswatch360.domain.repository.ContactsRepository
import com.telvanex.kidswatch360.presentation.utils.extensions.md5
import com.telvanex.kidswatch360.presentation.utils.extensions.toByteArray

/**
 * apiService is handed to Repository and used from there, while preferences supplies the stored
 * token, secret and qid read at the start of every call.
 */
class ContactsRepositoryImpl(apiService: APIService, private val preferences: DiskDataStore): Repository(apiService), ContactsRepository {

    /**
     * Fetches the contacts for request.deviceId; an empty deviceId leaves the encrypted parameter
     * map empty instead of failing here.
     */
    override fun getContacts(request: BaseDeviceIdRequest): ContactList {
        Log.d("************ REQUEST ->", Gson().toJson(request, BaseDeviceIdRequest::class.java))

        val token = preferences.getString("preferenceToken")
        val secret = preferences.getString("preferenceSecret")
        val qid = preferences.getString("preferenceQid")
        initPostApiVariables(token,secret,qid)

        // These local copies capture the key and iv after initPostApiVariables, and the same
        // copies decrypt the reply below, so request and reply share one pair even if the shared
        // values change afterwards.
        val key = key
        val iv = iv
        // LinkedHashMap keeps insertion order, so the query goes out as token, timestamp, seed, p,
        // and the parameters are encrypted in the order they are added.
        val queryMap = LinkedHashMap<String, String>()
        queryMap["token"] = token
        queryMap["timestamp"] = timestamp
        queryMap["seed"] = seed
        val paramsMap = LinkedHashMap<String, String>()
        // A blank field is left out of the map rather than sent as an empty value.
        if (request.deviceId.isNotEmpty()) paramsMap["device_id"] = request.deviceId
        queryMap["p"] = encryptParamaters(paramsMap)

        // A null response body makes this cast throw, so the method never returns an empty result
        // for a missing body.
        val response = executeCall(apiService.getContacts(queryMap)).body() as BaseResponse
        val decryptedResponse = apiDecrypt(response.data, key, iv)

        Log.d("*********** RESPONSE ->", decryptedResponse.substring(0, decryptedResponse.length - 32))

        // The last 32 characters of the decrypted text are cut before parsing; for a 100-character
        // result the first 68 are parsed. A result shorter than 32 characters makes substring
        // throw StringIndexOutOfBoundsException.
        return decryptedResponse.substring(0 , decryptedResponse.length - 32).toContactResponse().toDomain()
    }

    /**
     * Adds a contact. Each non-empty field maps to its server key, for example name to cor_name,
     * emergency to is_emergency and urlAvatar to avatar_url, and the reply is parsed into a
     * ContactList the same way as in getContacts.
     */
    override fun addContact(request: AddContactRequest): ContactList {
        Log.d("************ REQUEST ->", Gson().toJson(request, AddContactRequest::class.java))

        val token = preferences.getString("preferenceToken")
        val secret = preferences.getString("preferenceSecret")
        val qid = preferences.getString("preferenceQid")
        initPostApiVariables(token,secret,qid)

        val key = key
        val iv = iv
        val queryMap = LinkedHashMap<String, String>()
        queryMap["token"] = token
        queryMap["timestamp"] = timestamp
        queryMap["seed"] = seed
        val paramsMap = LinkedHashMap<String, String>()
        if (request.deviceId.isNotEmpty()) paramsMap["device_id"] = request.deviceId
        if (request.name.isNotEmpty()) paramsMap["cor_name"] = request.name
        if (request.countryCode.isNotEmpty()) paramsMap["country_code"] = request.countryCode
        if (request.phoneNumber.isNotEmpty()) paramsMap["phone_number"] = request.phoneNumber
        if (request.emergency.isNotEmpty()) paramsMap["is_emergency"] = request.emergency
        if (request.urlAvatar.isNotEmpty()) paramsMap["avatar_url"] = request.urlAvatar
        queryMap["p"] = encryptParamaters(paramsMap)

        // The reply goes through the same decrypt, trim and parse steps as getContacts, so it must
        // follow the same 32-character trailing layout.
        val response = executeCall(apiService.addContact(queryMap)).body() as BaseResponse
        val decryptedResponse = apiDecrypt(response.data, key, iv)

        Log.d("*********** RESPONSE ->", decryptedResponse.substring(0, decryptedResponse.length - 32))

        return decryptedResponse.substring(0 , decryptedResponse.length - 32).toContactResponse().toDomain()

    }

    /**
     * Changes the contact named by request.id. Only non-empty fields are sent, so passing an empty
     * string leaves that field out of the request and cannot be used to clear it.
     */
    override fun modifyContact(request: ModifyContactRequest): ContactList {
        Log.d("************ REQUEST ->", Gson().toJson(request, ModifyContactRequest::class.java))

        val token = preferences.getString("preferenceToken")
        val secret = preferences.getString("preferenceSecret")
        val qid = preferences.getString("preferenceQid")
        initPostApiVariables(token,secret,qid)

        val key = key
        val iv = iv
        val queryMap = LinkedHashMap<String, String>()
        queryMap["token"] = token
        queryMap["timestamp"] = timestamp
        queryMap["seed"] = seed
        val paramsMap = LinkedHashMap<String, String>()
        if (request.deviceId.isNotEmpty()) paramsMap["device_id"] = request.deviceId
        if (request.name.isNotEmpty()) paramsMap["cor_name"] = request.name
        if (request.urlAvatar.isNotEmpty()) paramsMap["avatar_url"] = request.urlAvatar
        if (request.admin.isNotEmpty()) paramsMap["is_admin"] = request.admin
        if (request.emergency.isNotEmpty()) paramsMap["is_emergency"] = request.emergency
        // When id is empty it is omitted, and the request carries no contact id at all.
        if (request.id.isNotEmpty()) paramsMap["id"] = request.id
        queryMap["p"] = encryptParamaters(paramsMap)

        val response = executeCall(apiService.modifyContact(queryMap)).body() as BaseResponse
        val decryptedResponse = apiDecrypt(response.data, key, iv)

        Log.d("*********** RESPONSE ->", decryptedResponse.substring(0, decryptedResponse.length - 32))

        return decryptedResponse.substring(0 , decryptedResponse.length - 32).toContactResponse().toDomain()

    }

    /**
     * Removes the contact with request.id on the given device and returns the list parsed from the
     * reply.
     */
    override fun deleteContact(request: DeleteContactRequest): ContactList {
        Log.d("************ REQUEST ->", Gson().toJson(request, DeleteContactRequest::class.java))

        val token = preferences.getString("preferenceToken")
        val secret = preferences.getString("preferenceSecret")
        val qid = preferences.getString("preferenceQid")
        initPostApiVariables(token,secret,qid)

        val key = key
        val iv = iv
        val queryMap = LinkedHashMap<String, String>()

        queryMap["token"] = token
        queryMap["timestamp"] = timestamp
        queryMap["seed"] = seed
        val paramsMap = LinkedHashMap<String, String>()
        if (request.deviceId.isNotEmpty()) paramsMap["device_id"] = request.deviceId
        if (request.id.isNotEmpty()) paramsMap["id"] = request.id
        queryMap["p"] = encryptParamaters(paramsMap)

        val response = executeCall(apiService.deleteContact(queryMap)).body() as BaseResponse
        val decryptedResponse = apiDecrypt(response.data, key, iv)

        // Logs the full decrypted text, including the 32 trailing characters that are cut off
        // below.
        Log.d("*********** RESPONSE ->", "decrypted=$decryptedResponse")
        Log.d("*********** RESPONSE ->", decryptedResponse.substring(0, decryptedResponse.length - 32))

        return decryptedResponse.substring(0 , decryptedResponse.length - 32).toContactResponse().toDomain()

    }

    /**
     * Follows the same flow as deleteContact but calls apiService.deleteFriend and also logs the
     * raw encrypted data before decrypting it.
     */
    override fun deleteFriend(request: DeleteFriendRequest): ContactList {
        Log.d("************ REQUEST ->", Gson().toJson(request, DeleteFriendRequest::class.java))

        val token = preferences.getString("preferenceToken")
        val secret = preferences.getString("preferenceSecret")
        val qid = preferences.getString("preferenceQid")
        initPostApiVariables(token,secret,qid)

        val key = key
        val iv = iv
        val queryMap = LinkedHashMap<String, String>()
        queryMap["token"] = token

        queryMap["timestamp"] = timestamp
        queryMap["seed"] = seed
        val paramsMap = LinkedHashMap<String, String>()
        if (request.deviceId.isNotEmpty()) paramsMap["device_id"] = request.deviceId
        if (request.id.isNotEmpty()) paramsMap["id"] = request.id

        queryMap["p"] = encryptParamaters(paramsMap)

        val response = executeCall(apiService.deleteFriend(queryMap)).body() as BaseResponse
        // response.data is logged here before apiDecrypt, so a body whose data cannot be decrypted
        // still leaves its ciphertext in the log.
        Log.d("*********** RESPONSE ->", response.data)
        val decryptedResponse = apiDecrypt(response.data, key, iv)

        Log.d("*********** RESPONSE ->", "decrypted=$decryptedResponse")
        Log.d("*********** RESPONSE ->", decryptedResponse.substring(0, decryptedResponse.length - 32))

        return decryptedResponse.substring(0 , decryptedResponse.length - 32).toContactResponse().toDomain()

    }

    /**
     * Uploads a contact avatar. The bitmap is compressed to PNG once to compute the md5 hash sent
     * in the encrypted parameters, and again to build the encrypted request body.
     */
    override fun setContactAvatar(request: SetContactAvatarRequest): SetContactAvatarResponse {
        Log.d("************ REQUEST ->", Gson().toJson(request, SetContactAvatarRequest::class.java))

        val token = preferences.getString("preferenceToken")
        val secret = preferences.getString("preferenceSecret")
        val qid = preferences.getString("preferenceQid")
        initPostApiVariables(token,secret,qid)

        val key = key
        val iv = iv
        val queryMap = LinkedHashMap<String, String>()
        queryMap["token"] = token
        queryMap["timestamp"] = timestamp
        queryMap["seed"] = seed
        val paramsMap = LinkedHashMap<String, String>()
        // Unlike the other methods, device_id is always put in the map here, even when it is
        // empty.
        paramsMap["device_id"] = request.deviceId
        // Both the hash and the uploaded body come from PNG compression of request.avatar, so the
        // hash describes the same image that is sent.
        paramsMap["hash"] = request.avatar.md5(Bitmap.CompressFormat.PNG)
        queryMap["p"] = encryptParamaters(paramsMap)

        // The body is encrypted with the same key and iv that encrypt the query parameters and
        // that later decrypt the reply.
        val body = apiEncrypt(request.avatar.toByteArray(Bitmap.CompressFormat.PNG), key, iv)
        val response = executeCall(apiService.setContactAvatar(queryMap, body)).body() as BaseResponse
        val decryptedResponse = apiDecrypt(response.data, key, iv)

        Log.d("*********** RESPONSE ->", decryptedResponse.substring(0, decryptedResponse.length - 32))

        // The trimmed reply is parsed into SetContactAvatarResponse rather than a ContactList, and
        // the same short-reply rule applies: fewer than 32 characters makes substring throw.
        return decryptedResponse.substring(0 , decryptedResponse.length - 32).toSetContactAvatarResponse()

    }
}
