/*
 * Declares chat operations for a device: fetching and locally saving messages, sending text,
 * emoticons, audio and images, retrieving audio and image content, and clearing the unread badge.
 * Each send method returns the resulting Message. The last three methods declare specific key and
 * cipher exceptions instead of a bare Exception, so Java callers must handle each of those checked
 * types.
 */
package com.telvanex.kidswatch360.domain.repository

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
import com.telvanex.kidswatch360.domain.model.chat.Message
import java.security.InvalidAlgorithmParameterException
import java.security.InvalidKeyException
import java.security.NoSuchAlgorithmException
import javax.crypto.BadPaddingException
import javax.crypto.IllegalBlockSizeException
import javax.crypto.NoSuchPaddingException

interface ChatRepository {

    /**
     * The device id is passed as its own argument, apart from the request object.
     */
    @Throws(Exception::class)
    fun getChatMessages(getChatMessagesRequest: GetChatMessagesRequest, deviceId: String): List<Message>

    fun saveMessages(messages: List<Message>)

    @Throws(Exception::class)
    fun sendText(sendTextRequest: SendTextRequest): Message

    @Throws(Exception::class)
    fun sendEmoticon(
        sendEmoticonRequest: SendEmoticonRequest
    ): Message

    @Throws(Exception::class)
    fun sendAudio(sendAudioRequest: SendAudioRequest): Message

    @Throws(Exception::class)
    fun sendImage(sendImageRequest: SendImageRequest): Message

    /**
     * The declared exceptions are the ones javax.crypto and java.security raise for a bad key,
     * padding, block size, algorithm or parameters.
     */
    @Throws(
        InvalidAlgorithmParameterException::class,
        InvalidKeyException::class,
        NoSuchAlgorithmException::class,
        BadPaddingException::class,
        IllegalBlockSizeException::class,
        NoSuchPaddingException::class
    )
    fun getAudio(getAudioRequest: GetAudioRequest): GetChatAudioResponse

    @Throws(
        InvalidAlgorithmParameterException::class,
        InvalidKeyException::class,
        NoSuchAlgorithmException::class,
        BadPaddingException::class,
        IllegalBlockSizeException::class,
        NoSuchPaddingException::class
    )
    fun getImage(getImageRequest: GetImageRequest): GetChatImageResponse

    @Throws(
        InvalidAlgorithmParameterException::class,
        InvalidKeyException::class,
        NoSuchAlgorithmException::class,
        BadPaddingException::class,
        IllegalBlockSizeException::class,
        NoSuchPaddingException::class
    )
    /**
     * Declares the same cipher-related exceptions as getAudio and getImage, and returns the
     * generic BaseResponse rather than BaseSuccessResponse.
     */
    fun clearUnreadBadge(baseDeviceIdRequest: BaseDeviceIdRequest): BaseResponse

}
