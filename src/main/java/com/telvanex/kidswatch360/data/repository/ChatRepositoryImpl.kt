/*
 * Implements the chat repository on top of a remote API and a local message database. Every
 * request method follows the same sequence: read token, secret and qid from preferences, call
 * initPostApiVariables, build an outer map of token, timestamp and seed plus an inner parameter
 * map passed through encryptParamaters under "p", execute the call, decrypt the response data and
 * drop its last 32 characters before parsing. The send methods and the image and audio downloads
 * then build a Message and write it through saveMessages, so the database collects both outgoing
 * and fetched messages. getChatMessages answers from that database rather than from the fetched
 * batch alone.
 */
package com.telvanex.kidswatch360.data.repository

import android.graphics.Bitmap
import android.util.Base64
import android.util.Log

import com.telvanex.kidswatch360.data.Repository
import com.telvanex.kidswatch360.data.api.apiDecrypt
import com.telvanex.kidswatch360.data.api.apiDecryptChat
import com.telvanex.kidswatch360.data.api.apiEncrypt
import com.telvanex.kidswatch360.data.api.request.chat.GetAudioRequest
import com.telvanex.kidswatch360.data.api.request.chat.GetChatMessagesRequest
import com.telvanex.kidswatch360.data.api.request.chat.GetImageRequest
import com.telvanex.kidswatch360.data.api.request.chat.SendAudioRequest
import com.telvanex.kidswatch360.data.api.request.chat.SendEmoticonRequest
import com.telvanex.kidswatch360.data.api.request.chat.SendImageRequest
import com.telvanex.kidswatch360.data.api.request.chat.SendTextRequest
import com.telvanex.kidswatch360.data.api.request.settings.BaseDeviceIdRequest
import com.telvanex.kidswatch360.data.api.response.BaseResponse
import com.telvanex.kidswatch360.data.api.response.chat.GetChatAudioResponse
import com.telvanex.kidswatch360.data.api.response.chat.GetChatImageResponse
import com.telvanex.kidswatch360.data.api.services.APIService
import com.telvanex.kidswatch360.data.api.utils.encryptParamaters
import com.telvanex.kidswatch360.data.api.utils.initPostApiVariables
import com.telvanex.kidswatch360.data.api.utils.iv
import com.telvanex.kidswatch360.data.api.utils.key
import com.telvanex.kidswatch360.data.api.utils.md5
import com.telvanex.kidswatch360.data.api.utils.seed
import com.telvanex.kidswatch360.data.api.utils.timestamp
import com.telvanex.kidswatch360.data.disk.DiskDataStore
import com.telvanex.kidswatch360.data.disk.database.TelvanexDatabase
import com.telvanex.kidswatch360.data.disk.database.entities.MessageEntity
import com.telvanex.kidswatch360.data.extensions.toDomain
import com.telvanex.kidswatch360.data.extensions.toDomainModel
import com.telvanex.kidswatch360.data.extensions.toDatabaseModel
import com.telvanex.kidswatch360.data.extensions.toGetChatMessageResponse
import com.telvanex.kidswatch360.data.extensions.toSendChatMessageResponse
import com.telvanex.kidswatch360.data.extensions.toBaseResponse
import com.telvanex.kidswatch360.domain.model.chat.Message
import com.telvanex.kidswatch360.domain.repository.ChatRepository
import com.telvanex.kidswatch360.presentation.utils.extensions.md5
import com.telvanex.kidswatch360.presentation.utils.extensions.toByteArray

import java.io.BufferedInputStream
import java.io.DataInputStream
import java.io.FileInputStream

/**
 * apiService goes to the Repository superclass and is used here through it; preferences supplies
 * the token, secret and qid for every call, and database is the only place messages are stored.
 */
class ChatRepositoryImpl(
    apiService: APIService, private val preferences: DiskDataStore, private val database: TelvanexDatabase
) : Repository(apiService), ChatRepository {

    override fun getChatMessages(
        request: GetChatMessagesRequest,
        deviceId: String
    ): List<Message> {
        Log.d(
            "************ REQUEST ->",
            GetChatMessagesRequest::class.java.simpleName
        )

        // The preference keys here are repeated in every method, and qid is read again later when
        // building or querying messages, so all of these reads must use the same key strings.
        val token = preferences.getString("preferenceToken")
        val secret = preferences.getString("preferenceSecret")
        val qid = preferences.getString("preferenceQid")

        // Called before key, iv, timestamp and seed are read below, so those values belong to the
        // credentials just loaded.
        initPostApiVariables(token, secret, qid)
        // Key and iv are copied into locals at this point, and the response of this call is
        // decrypted with these copies.
        val encryptionKey = key
        val encryptionIv = iv

        val params = mutableMapOf<String, String>()
        params["token"] = token
        params["timestamp"] = timestamp
        params["seed"] = seed

        // Only non-empty options are sent. A null or empty lastMessageId omits last_msgid, and an
        // empty maxLength omits max_len; an empty map is still encrypted and sent.
        val parameters = mutableMapOf<String, String>()
        val lastMessageId = request.lastMessageId
        if (lastMessageId != null && lastMessageId.isNotEmpty()) {
            parameters["last_msgid"] = lastMessageId
        }

        if (request.maxLength.isNotEmpty()) {
            parameters["max_len"] = request.maxLength
        }

        params["p"] = encryptParamaters(parameters)

        val result = executeCall(apiService.getMessages(params)).body() as BaseResponse

        // The decrypted text must be at least 32 characters long, because the substring below
        // keeps length minus 32; with fewer characters, substring throws.
        val decrypted = apiDecrypt(result.data, encryptionKey, encryptionIv)

        Log.d(
            "*********** RESPONSE ->",
            "length=${decrypted.length - 32}"
        )

        // For example, a decrypted string of 132 characters keeps characters 0 to 99, and the log
        // above prints length=100.
        val resultData = decrypted
            .substring(0, decrypted.length - 32)
            .toGetChatMessageResponse()
            .toDomain()

        // An empty batch skips the insert, but the database is still queried below, so earlier
        // stored messages are returned anyway.
        if (resultData.isNotEmpty()) {
            saveMessages(resultData)
        }

        // Returns every stored message matching deviceId and the current qid, which merges the new
        // batch with messages saved earlier, including those written by the send methods.
        return database
            .messageDao()
            .findMessagesForDevice(deviceId, preferences.getString("preferenceQid"))
            .toDomainModel() as List<Message>
    }

    /**
     * Converts domain messages to entities and inserts them as one batch; this is the single write
     * path that every send and download method here uses.
     */
    override fun saveMessages(list: List<Message>) {
        database
            .messageDao()
            .insertMessages(
                list
                    .toDatabaseModel() as List<MessageEntity>
            )
    }

    override fun sendText(request: SendTextRequest): Message {
        Log.d(
            "************ REQUEST ->",
            SendTextRequest::class.java.simpleName
        )

        val token = preferences.getString("preferenceToken")
        val secret = preferences.getString("preferenceSecret")
        val qid = preferences.getString("preferenceQid")

        initPostApiVariables(token, secret, qid)
        val encryptionKey = key
        val encryptionIv = iv

        val params = mutableMapOf<String, String>()
        params["token"] = token
        params["timestamp"] = timestamp
        params["seed"] = seed

        // device_id and content are each sent only when non-empty, but the saved Message below
        // uses request.content and request.deviceId as given, even when they are empty.
        val parameters = mutableMapOf<String, String>()
        if (request.deviceId.isNotEmpty()) {
            parameters["device_id"] = request.deviceId
        }

        if (request.content.isNotEmpty()) {
            parameters["content"] = request.content
        }

        params["p"] = encryptParamaters(parameters)

        val result = executeCall(apiService.sendText(params)).body() as BaseResponse

        val decrypted = apiDecrypt(result.data, encryptionKey, encryptionIv)

        Log.d(
            "*********** RESPONSE ->",
            "length=${decrypted.length - 32}"
        )

        // Only msgId is taken from the response; the other fields of the saved message come from
        // the request, the current qid and the local clock.
        val resultData = decrypted
            .substring(0, decrypted.length - 32)
            .toSendChatMessageResponse()

        // Outgoing messages use the server msgId, the device id in the fourth position, the own
        // qid in the fifth and the local time in milliseconds; the download methods put receiver
        // and sender in those same two positions.
        val msg = Message(
            resultData.msgId,
            "chat_text",
            request.content,
            request.deviceId,
            preferences.getString("preferenceQid"),
            System.currentTimeMillis(),
            "+",
            "",
            "",
            "",
            "",
            "",
            "",
            "",
            ""
        )

        saveMessages(listOf(msg))

        return msg
    }

    override fun sendEmoticon(request: SendEmoticonRequest): Message {
        Log.d(
            "************ REQUEST ->",
            SendEmoticonRequest::class.java.simpleName
        )

        val token = preferences.getString("preferenceToken")
        val secret = preferences.getString("preferenceSecret")
        val qid = preferences.getString("preferenceQid")

        initPostApiVariables(token, secret, qid)
        val encryptionKey = key
        val encryptionIv = iv

        val params = mutableMapOf<String, String>()
        params["token"] = token
        params["timestamp"] = timestamp
        params["seed"] = seed

        val parameters = mutableMapOf<String, String>()
        if (request.deviceId.isNotEmpty()) {
            parameters["device_id"] = request.deviceId
        }

        // The emoticon id travels as emoticon_id in the request and is stored in the ninth
        // constructor position of the saved Message, while the content field stays empty.
        if (request.emotionId.isNotEmpty()) {
            parameters["emoticon_id"] = request.emotionId
        }

        params["p"] = encryptParamaters(parameters)

        val result = executeCall(apiService.sendEmoticon(params)).body() as BaseResponse

        val decrypted = apiDecrypt(result.data, encryptionKey, encryptionIv)

        Log.d(
            "*********** RESPONSE ->",
            "length=${decrypted.length - 32}"
        )

        val resultData = decrypted
            .substring(0, decrypted.length - 32)
            .toSendChatMessageResponse()

        val msg = Message(
            resultData.msgId,
            "chat_emoticon",
            "",
            request.deviceId,
            preferences.getString("preferenceQid"),
            System.currentTimeMillis(),
            "+",
            "",
            request.emotionId,
            "",
            "",
            "",
            "",
            "",
            ""
        )

        saveMessages(listOf(msg))

        return msg
    }

    override fun sendImage(request: SendImageRequest): Message {
        Log.d(
            "************ REQUEST ->",
            SendImageRequest::class.java.simpleName
        )

        val token = preferences.getString("preferenceToken")
        val secret = preferences.getString("preferenceSecret")
        val qid = preferences.getString("preferenceQid")

        initPostApiVariables(token, secret, qid)
        val encryptionKey = key
        val encryptionIv = iv

        val params = mutableMapOf<String, String>()
        params["token"] = token
        params["timestamp"] = timestamp
        params["seed"] = seed

        val parameters = mutableMapOf<String, String>()
        if (request.deviceId.isNotEmpty()) {
            parameters["device_id"] = request.deviceId
        }

        // The hash and the uploaded bytes come from separate JPEG compressions of the same bitmap,
        // as does the Base64 copy stored below; each call of toByteArray compresses the image
        // again.
        parameters["hash"] = request.image.md5(Bitmap.CompressFormat.JPEG)
        parameters["format"] = "jpg"

        params["p"] = encryptParamaters(parameters)

        // The image body goes through apiEncrypt with the same key and iv as the response
        // decryption, while the hash and format go in the encrypted parameter map.
        val encryptedImage =
            apiEncrypt(request.image.toByteArray(Bitmap.CompressFormat.JPEG), encryptionKey, encryptionIv)

        val result = executeCall(apiService.sendImage(params, encryptedImage)).body() as BaseResponse

        val decrypted = apiDecrypt(result.data, encryptionKey, encryptionIv)

        Log.d(
            "*********** RESPONSE ->",
            "length=${decrypted.length - 32}"
        )

        val resultData = decrypted
            .substring(0, decrypted.length - 32)
            .toSendChatMessageResponse()

        val msg = Message(
            resultData.msgId,
            "chat_image",
            "",
            request.deviceId,
            preferences.getString("preferenceQid"),
            System.currentTimeMillis(),
            "+",
            "",
            "",
            "",
            "",
            Base64.encodeToString(request.image.toByteArray(Bitmap.CompressFormat.JPEG), Base64.DEFAULT),
            "",
            "",
            ""
        )

        saveMessages(listOf(msg))

        return msg
    }

    override fun sendAudio(request: SendAudioRequest): Message {
        Log.d(
            "************ REQUEST ->",
            SendAudioRequest::class.java.simpleName
        )

        val token = preferences.getString("preferenceToken")
        val secret = preferences.getString("preferenceSecret")
        val qid = preferences.getString("preferenceQid")

        initPostApiVariables(token, secret, qid)
        val encryptionKey = key
        val encryptionIv = iv

        // The buffer is sized from the file length converted to Int, and readFully fills all of it
        // or throws EOFException if the file is shorter; use closes the stream chain afterwards.
        val byteFile = ByteArray(request.audio.length().toInt())
        val inputStream = BufferedInputStream(FileInputStream(request.audio))
        val dataInputStream = DataInputStream(inputStream)
        dataInputStream.use { it.readFully(byteFile) }

        val params = mutableMapOf<String, String>()
        params["token"] = token
        params["timestamp"] = timestamp
        params["seed"] = seed

        val parameters = mutableMapOf<String, String>()
        if (request.deviceId.isNotEmpty()) {
            parameters["device_id"] = request.deviceId
        }

        // The hash covers exactly the bytes that are encrypted and uploaded below.
        parameters["hash"] = md5(byteFile)

        // A duration of 0 omits the duration parameter, yet the saved Message still stores "0" as
        // its duration text.
        if (request.duration != 0) {
            parameters["duration"] = request.duration.toString()
        }

        params["p"] = encryptParamaters(parameters)

        val encryptedFile = apiEncrypt(byteFile, encryptionKey, encryptionIv)

        val result = executeCall(apiService.sendAudio(params, encryptedFile)).body() as BaseResponse

        val decrypted = apiDecrypt(result.data, encryptionKey, encryptionIv)

        Log.d(
            "*********** RESPONSE ->",
            "length=${decrypted.length - 32}"
        )

        val resultData = decrypted
            .substring(0, decrypted.length - 32)
            .toSendChatMessageResponse()

        val msg = Message(
            resultData.msgId,
            "chat_voice",
            "",
            request.deviceId,
            preferences.getString("preferenceQid"),
            System.currentTimeMillis(),
            "+",
            "",
            "",
            "",
            "",
            Base64.encodeToString(request.audio.readBytes(), Base64.NO_WRAP),
            request.duration.toString(),
            "",
            ""
        )

        saveMessages(listOf(msg))

        return msg
    }

    override fun getAudio(audio: GetAudioRequest): GetChatAudioResponse {
        Log.d(
            "************ REQUEST ->",
            GetAudioRequest::class.java.simpleName
        )

        val token = preferences.getString("preferenceToken")
        val secret = preferences.getString("preferenceSecret")
        val qid = preferences.getString("preferenceQid")

        initPostApiVariables(token, secret, qid)
        val encryptionKey = key
        val encryptionIv = iv

        val params = mutableMapOf<String, String>()
        params["token"] = token
        params["timestamp"] = timestamp
        params["seed"] = seed

        val parameters = mutableMapOf<String, String>()
        // Only the message id is sent; receiver, sender, time, photo, duration, device type and
        // mode for the stored row all come from the request object.
        parameters["msg_id"] = audio.audioId

        params["p"] = encryptParamaters(parameters)

        val result =
            executeCall(apiService.getAudio(params)).body() as BaseResponse

        // Downloads are decrypted with apiDecryptChat, unlike the other methods here, which use
        // apiDecrypt.
        val decrypted = apiDecryptChat(result.data, encryptionKey, encryptionIv)

        // The same trimmed string is also rebuilt below for the stored message and the response;
        // it is used here only for logging its length.
        val returnableResultData = decrypted
            .substring(0, decrypted.length - 32)

        Log.d("*********** RESPONSE ->", "length=${returnableResultData.length}")

        // Saving with the downloaded content lets a later getChatMessages return this message with
        // its audio data. audioId must parse as a Long, or toLong throws NumberFormatException
        // before anything is saved.
        saveMessages(
            listOf(
                Message(
                    audio.audioId.toLong(),
                    "chat_voice",
                    "",
                    audio.receiver,
                    audio.sender,
                    audio.time,
                    "",
                    audio.photo,
                    "",
                    "",
                    "",
                    decrypted
                        .substring(0, decrypted.length - 32),
                    audio.duration.toString(),
                    audio.deviceType,
                    audio.mode
                )
            )
        )

        // Returns the requested id unchanged together with the trimmed decrypted content, which is
        // the same text stored in the database above.
        return GetChatAudioResponse(
            audio.audioId,
            decrypted
                .substring(0, decrypted.length - 32)
        )
    }

    override fun getImage(image: GetImageRequest): GetChatImageResponse {
        Log.d(
            "************ REQUEST ->",
            GetImageRequest::class.java.simpleName
        )

        val token = preferences.getString("preferenceToken")
        val secret = preferences.getString("preferenceSecret")
        val qid = preferences.getString("preferenceQid")

        initPostApiVariables(token, secret, qid)
        val encryptionKey = key
        val encryptionIv = iv

        val params = mutableMapOf<String, String>()
        params["token"] = token
        params["timestamp"] = timestamp
        params["seed"] = seed

        val parameters = mutableMapOf<String, String>()
        parameters["msg_id"] = image.imageId
        // The thumbnail parameter is always "0" here, so only that variant of the image is
        // requested.
        parameters["thumbnail"] = "0"

        params["p"] = encryptParamaters(parameters)

        val result = executeCall(apiService.getImage(params)).body() as BaseResponse

        val decrypted = apiDecryptChat(result.data, encryptionKey, encryptionIv)

        val returnableResultData = decrypted
            .substring(0, decrypted.length - 32)

        Log.d("*********** RESPONSE ->", "length=${returnableResultData.length}")

        // Mirrors getAudio: the fetched content is stored under the request's id, sender and
        // receiver, and imageId must parse as a Long, or toLong throws before saving. The duration
        // field stays empty for images.
        saveMessages(
            listOf(
                Message(
                    image.imageId.toLong(),
                    "chat_image",
                    "",
                    image.receiver,
                    image.sender,
                    image.time,
                    "",
                    image.photo,
                    "",
                    "",
                    "",
                    decrypted
                        .substring(0, decrypted.length - 32),
                    "",
                    image.deviceType,
                    image.mode
                )
            )
        )

        return GetChatImageResponse(
            image.imageId,
            decrypted
                .substring(0, decrypted.length - 32)
        )
    }

    override fun clearUnreadBadge(request: BaseDeviceIdRequest): BaseResponse {
        Log.d(
            "************ REQUEST ->",
            BaseDeviceIdRequest::class.java.simpleName
        )

        val token = preferences.getString("preferenceToken")
        val secret = preferences.getString("preferenceSecret")
        val qid = preferences.getString("preferenceQid")

        initPostApiVariables(token, secret, qid)
        val encryptionKey = key
        val encryptionIv = iv

        val params = mutableMapOf<String, String>()
        params["token"] = token
        params["timestamp"] = timestamp
        params["seed"] = seed

        val parameters = mutableMapOf<String, String>()
        // With an empty deviceId the parameter map stays empty, but it is still encrypted and the
        // call still goes out.
        if (request.deviceId.isNotEmpty()) {
            parameters["device_id"] = request.deviceId
        }

        params["p"] = encryptParamaters(parameters)

        val result = executeCall(apiService.clearUnreadBadge(params)).body() as BaseResponse

        val decrypted = apiDecrypt(result.data, encryptionKey, encryptionIv)

        Log.d(
            "*********** RESPONSE ->",
            "length=${decrypted.length - 32}"
        )

        // Unlike the other methods, nothing is written to the database; the trimmed decrypted text
        // is parsed straight into a BaseResponse for the caller.
        return decrypted
            .substring(0, decrypted.length - 32)
            .toBaseResponse()
    }

}
