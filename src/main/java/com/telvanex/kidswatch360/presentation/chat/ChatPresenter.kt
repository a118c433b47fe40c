/*
 * Runs a chat screen for one device. Loading is a chain of async calls, each started from the
 * success callback of the one before: fetch messages, fetch images, then fetch audio for media
 * messages whose content is empty, then clear the unread badge. Only after that is the list
 * grouped under date headers and shown. setDevice must run before messages arrive, because device
 * is read while building media requests and clearing the badge. Sending text, an image, audio or
 * an emoticon each shows loading, runs one interactor and appends the returned message to the
 * view.
 */
package com.telvanex.kidswatch360.presentation.chat

import android.graphics.Bitmap

import com.telvanex.kidswatch360.data.api.request.chat.GetAudioRequest
import com.telvanex.kidswatch360.data.api.request.chat.GetChatMessagesRequest
import com.telvanex.kidswatch360.data.api.request.chat.GetImageRequest
import com.telvanex.kidswatch360.data.api.request.chat.SendAudioRequest
import com.telvanex.kidswatch360.data.api.request.chat.SendEmoticonRequest
import com.telvanex.kidswatch360.data.api.request.chat.SendImageRequest
import com.telvanex.kidswatch360.data.api.request.chat.SendTextRequest
import com.telvanex.kidswatch360.data.api.request.settings.BaseDeviceIdRequest
import com.telvanex.kidswatch360.data.api.response.chat.GetChatAudioResponse
import com.telvanex.kidswatch360.data.api.response.chat.GetChatImageResponse
import com.telvanex.kidswatch360.data.disk.DiskDataStore
import com.telvanex.kidswatch360.data.extensions.toViewModel
import com.telvanex.kidswatch360.domain.interactors.settings.chat.ClearUnreadBadgeInteractor
import com.telvanex.kidswatch360.domain.interactors.settings.chat.GetChatAudioInteractor
import com.telvanex.kidswatch360.domain.interactors.settings.chat.GetChatImageInteractor
import com.telvanex.kidswatch360.domain.interactors.settings.chat.GetChatMessagesInteractor
import com.telvanex.kidswatch360.domain.interactors.settings.chat.SendAudioInteractor
import com.telvanex.kidswatch360.domain.interactors.settings.chat.SendEmoticonInteractor
import com.telvanex.kidswatch360.domain.interactors.settings.chat.SendImageInteractor
import com.telvanex.kidswatch360.domain.interactors.settings.chat.SendTextInteractor
import com.telvanex.kidswatch360.domain.model.chat.Message
import com.telvanex.kidswatch360.domain.model.errors.ApiError
import com.telvanex.kidswatch360.domain.model.home.Device
import com.telvanex.kidswatch360.presentation.common.Presenter
import com.telvanex.kidswatch360.presentation.utils.extensions.setPlaceholder

import java.io.File

import javax.inject.Inject

class ChatPresenter @Inject constructor(
    private val sendTextInteractor: SendTextInteractor,
    private val getChatMessagesInteractor: GetChatMessagesInteractor,
    private val getChatAudioInteractor: GetChatAudioInteractor,
    private val getChatImageInteractor: GetChatImageInteractor,
    private val sendImageInteractor: SendImageInteractor,
    private val sendAudioInteractor: SendAudioInteractor,
    private val sendEmoticonInteractor: SendEmoticonInteractor,
    private val clearUnreadBadgeInteractor: ClearUnreadBadgeInteractor,
    private val diskDataStore: DiskDataStore

) : Presenter<ChatView>() {

    /**
     * Assigned only in onMessagesReceived, so any callback reading it before the first load
     * completes throws UninitializedPropertyAccessException.
     */
    private lateinit var messageList: List<MessageViewModel>
    /**
     * Set through setDevice; its deviceId and iconUrl feed every media request and the badge
     * request.
     */
    private lateinit var device: Device

    /**
     * Filled by onMessagesReceived and handed whole to the media interactors; this class only
     * appends to these lists and never removes entries.
     */
    var imagesList: MutableList<GetImageRequest> = ArrayList()
    var audiosList: MutableList<GetAudioRequest> = ArrayList()

    override fun onViewAttached() {
    }

    fun getChats(deviceId: String) {
        view.showLoading()
        // The request passes null and the fixed string "200"; deviceId is given to the interactor
        // separately.
        getChatMessagesInteractor.setParams(
            GetChatMessagesRequest(
                null,
                "200"
            ), deviceId
        )
        // onMessagesReceived is the first link of the load chain; the view shows loading until
        // clearUnreadBadgeSuccess hides it.
        execute(getChatMessagesInteractor, ::onMessagesReceived)
    }

    /**
     * takeUnless turns an empty list into null, so the apply block runs only for a non-empty list.
     * An empty list skips both media fetches and goes straight to badge clearing.
     */
    private fun onMessagesReceived(data: Any?) {
        @Suppress("UNCHECKED_CAST")
        (data as List<Message>)
            .takeUnless { it.isEmpty() }
            ?.apply {
                // forEach below walks the domain Message list, the apply receiver, not these view
                // models; results are matched back to view models by id.
                messageList = this.toViewModel() as List<MessageViewModel>
                forEach { message ->
                    when (message.type) {
                        "chat_voice" ->
                            if (message.content == "") {
                                // Only voice messages with empty content get a fetch request;
                                // messages that already carry content are left as they are.
                                audiosList.add(
                                    GetAudioRequest(
                                        device.deviceId,
                                        message.duration.toInt(),
                                        message.id.toString(),
                                        device.iconUrl,
                                        message.sender,
                                        message.receiver,
                                        message.deviceType,
                                        message.mode,
                                        message.time
                                    )
                                )
                            }
                        "chat_image" ->
                            if (message.content == "") {
                                imagesList.add(
                                    GetImageRequest(
                                        device.deviceId,
                                        message.id.toString(),
                                        device.iconUrl,
                                        message.sender,
                                        message.receiver,
                                        message.deviceType,
                                        message.mode,
                                        message.time
                                    )
                                )
                            }
                    }
                }
                // Runs even when imagesList is empty, so the audio step and badge clearing are
                // still reached through imageSuccess.
                getResponseChatImages()
            } ?: {
            // The lambda after the elvis is invoked at once and is reached only for an empty list.
            // messageList is set to empty so clearUnreadBadgeSuccess calls emptyMessages instead
            // of grouping.
            messageList = emptyList()
            clearUnreadBadge()
        }()
    }

    private fun getResponseChatImages() {
        // Sends every queued image request in one interactor call.
        getChatImageInteractor.setParams(imagesList)
        execute(getChatImageInteractor, ::imageSuccess)
    }

    /**
     * Every message view model gets the device placeholder, not just image messages.
     */
    private fun imageSuccess(data: Any?) {
        @Suppress("UNCHECKED_CAST")
        val imagesListResponse = (data as List<GetChatImageResponse>)
        messageList.forEach { messageView ->
            messageView.placeholder = device.setPlaceholder()
            (messageView as? MessageViewModel.ImageMessageViewModel)?.let { imageMessageVM ->
                imagesListResponse.forEach { imageListResponse ->
                    if (imageListResponse.messageId == messageView.id.toString()) {
                        // Matching compares the response messageId with the id as a string; if two
                        // responses share an id, the later one wins.
                        imageMessageVM.image = imageListResponse.image
                    }
                }
            }
        }
        // The audio fetch starts only after images succeed, so the two fetches never run in
        // parallel.
        getResponseChatAudios()
    }

    private fun getResponseChatAudios() {
        getChatAudioInteractor.setParams(audiosList)
        execute(getChatAudioInteractor, ::audioSuccess)
    }

    private fun audioSuccess(data: Any?) {
        @Suppress("UNCHECKED_CAST")
        val audioListResponse = (data as List<GetChatAudioResponse>)
        messageList.forEach { messageView ->
            (messageView as? MessageViewModel.AudioMessageViewModel)?.let { audioMessageVM ->
                audioListResponse.forEach { audioListResponse1 ->
                    if (audioListResponse1.messageId == messageView.id.toString()) {
                        // Audio is attached the same way as images: by id string, last match
                        // winning.
                        audioMessageVM.audio = audioListResponse1.audio
                    }
                }
            }
        }
        // Badge clearing runs last, after both media lists are attached.
        clearUnreadBadge()
    }

    private fun clearUnreadBadge() {
        clearUnreadBadgeInteractor.setParams(BaseDeviceIdRequest(device.deviceId))
        execute(clearUnreadBadgeInteractor, ::clearUnreadBadgeSuccess)
    }

    /**
     * The response data is ignored; the messages are displayed only once the badge request
     * succeeds.
     */
    private fun clearUnreadBadgeSuccess(data: Any?) {
        if (messageList.isNotEmpty()) {
            val groupedList = groupMessagesByDate(messageList)
            view.showMessages(groupedList)
        } else {
            view.emptyMessages()
        }
        view.hideLoading()
    }

    /**
     * Needs a non-empty list, because it reads index 0. The one caller reaches it only when
     * messageList is not empty.
     */
    private fun groupMessagesByDate(messageList: List<MessageViewModel>): List<ChatModel> {
        val groupedList = mutableListOf<ChatModel>()

        // A header is added before the first message; after that, a header is added only when the
        // date changes between neighbours. Dates A, A, B yield header A, m1, m2, header B, m3.
        groupedList.add(ChatHeaderModel(messageList[0].formatedDate))
        messageList.forEachIndexed { index, messageViewModel ->
            groupedList.add(ChatMessageModel(messageViewModel))
            // the last message has no successor to compare with
            if (index + 1 < messageList.size) {
                val nextMessageDate = messageList[(index + 1)].formatedDate
                // Grouping relies on the list order: dates A, B, A would produce two separate A
                // headers.
                if (messageViewModel.formatedDate != nextMessageDate) {
                    groupedList.add(ChatHeaderModel(nextMessageDate))
                }
            }
        }
        return groupedList
    }

    fun sendText(text: String, deviceId: String) {
        view.showLoading()
        sendTextInteractor.setParams(SendTextRequest(deviceId, text))
        execute(
            sendTextInteractor,
            ::onMessageSent,
            onApiError = ::onSendTextApiError
        )
    }

    /**
     * Only the first entry of code is checked; every other value is passed to the base Presenter
     * handler.
     */
    private fun onSendTextApiError(apiError: ApiError) {
        // error code 1011 is not reported to the user
        if (apiError.code[0] != 1011) {
            super.onApiError(apiError)
        }
    }

    /**
     * The Bitmap goes to SendImageRequest as given; onImageSent appends the server's returned
     * message.
     */
    fun sendImage(image: Bitmap, deviceId: String) {
        view.showLoading()
        sendImageInteractor.setParams(SendImageRequest(deviceId, image))
        execute(sendImageInteractor, ::onImageSent)
    }

    /**
     * duration is sent next to the file, and the returned message is added through onAudioSent.
     */
    fun sendAudio(audio: File, deviceId: String, duration: Int) {
        view.showLoading()
        sendAudioInteractor.setParams(SendAudioRequest(deviceId, duration, audio))
        execute(sendAudioInteractor, ::onAudioSent)
    }

    private fun onImageSent(data: Any?) {
        (data as Message)
            .toViewModel()
            .apply(view::addMessage)
        view.hideLoading()
    }

    /**
     * Unlike the other send callbacks, this one also hides the recording UI before loading is
     * hidden.
     */
    private fun onAudioSent(data: Any?) {
        (data as Message)
            .toViewModel()
            .apply(view::addMessage)
        view.hideAudioRecording()
        view.hideLoading()
    }

    private fun onMessageSent(data: Any?) {
        (data as Message)
            .toViewModel()
            .apply(view::addMessage)
        view.hideLoading()
    }

    fun sendEmoticon(emoticonId: String, deviceId: String) {
        view.showLoading()
        sendEmoticonInteractor.setParams(SendEmoticonRequest(deviceId, emoticonId))
        // Emoticon sends use the same append-and-hide path as text, through onEmotionReceived.
        execute(sendEmoticonInteractor, ::onEmotionReceived)
    }

    private fun onEmotionReceived(data: Any?) {
        (data as Message)
            .toViewModel()
            .apply(view::addMessage)
        view.hideLoading()
    }

    /**
     * Must be called before getChats' result arrives; onMessagesReceived and clearUnreadBadge read
     * device without a check.
     */
    fun setDevice(device: Device) {
        this.device = device
    }

    fun setChatActive(isChatActive: Boolean) {
        // Persists the flag under the key isChatActive in the disk store; nothing in this class
        // reads it back.
        diskDataStore.putBoolean("isChatActive", isChatActive)
    }
}
