/*
 * Turns domain models into view models for the chat screen. The list function sends each element
 * through a private dispatcher, which passes Message instances to the typed converter below and
 * gives every other model a plain ViewModel. The converter picks a message subclass from the type
 * string and fills the shared fields the same way for each.
 */
package com.telvanex.kidswatch360.data.extensions

import com.telvanex.kidswatch360.domain.model.DomainModel
import com.telvanex.kidswatch360.domain.model.chat.Message
import com.telvanex.kidswatch360.presentation.chat.MessageViewModel
import com.telvanex.kidswatch360.presentation.common.model.ViewModel
import com.telvanex.kidswatch360.presentation.utils.extensions.getDateFromMillisecondsChat
import com.telvanex.kidswatch360.presentation.utils.extensions.setPlaceholder

fun <E: DomainModel> List<E>.toViewModel(): List<ViewModel>  = map { it.toViewModel() }

private fun <E> E.toViewModel(): ViewModel {
    return when(this) {
        is Message -> {
            toViewModel()
        }
        else -> ViewModel()
    }
}

/**
 * Any type other than chat_text, chat_emoticon or chat_voice falls to the image case, with content
 * used as the image, and null text, emoji or content become empty strings. For voice messages,
 * duration is multiplied by 1000, so 12 becomes 12000L.
 */
fun Message.toViewModel(): MessageViewModel = when(type) {
    "chat_text" -> MessageViewModel.TextMessageViewModel(
        message = message?: "",
        owner = sender,
        photo = photo,
        id = id,
        placeholder = setPlaceholder(deviceType,mode),
        timestamp = time,
        formatedDate = getDateFromMillisecondsChat(time)
    )
    "chat_emoticon" -> MessageViewModel.EmoticonMessageViewModel(
        owner = sender,
        photo = photo,
        emotion = emoji?:"",
        placeholder = setPlaceholder(deviceType,mode),
        id = id,
        timestamp = time,
        formatedDate = getDateFromMillisecondsChat(time)
    )
    "chat_voice" -> MessageViewModel.AudioMessageViewModel(
        owner = sender,
        audio = content?: "",
        photo = photo,
        id = id,
        placeholder = setPlaceholder(deviceType,mode),
        false,
        0L,
        audioLenght = duration.toLong() * 1000,
        timestamp = time,
        formatedDate = getDateFromMillisecondsChat(time)

    )
    else -> MessageViewModel.ImageMessageViewModel(
        owner = sender,
        photo = photo,
        placeholder = setPlaceholder(deviceType,mode),
        image = content?: "",
        id = id,
        timestamp = time,
        formatedDate = getDateFromMillisecondsChat(time)

    )
}
