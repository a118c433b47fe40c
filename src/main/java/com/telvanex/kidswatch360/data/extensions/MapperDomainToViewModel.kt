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
            // Resolves to the non-generic Message.toViewModel because it is more specific; if that
            // overload is renamed, this call recurses into itself.
            toViewModel()
        }
        else -> ViewModel()
    }
}

/**
 * The type string picks the subtype; any other type, unknown ones included, becomes an image using
 * content as its url. Null text, emoji or url become empty strings, and duration is multiplied by
 * 1000, e.g. 12 gives 12000.
 */
fun Message.toViewModel(): MessageViewModel = when(type) {
    "chat_text" -> MessageViewModel.TextMessageViewModel(
        message = message?: "",
        friendNumber = sender,
        sender = photo,
        id = id,
        date = setPlaceholder(deviceType,mode),
        time = time,
        timeString = time.getDateFromMillisecondsChat()
    )
    "chat_emoticon" -> MessageViewModel.EmoticonMessageViewModel(
        friendNumber = sender,
        sender = photo,
        emoji = emoji?:"",
        date = setPlaceholder(deviceType,mode),
        id = id,
        time = time,
        timeString = time.getDateFromMillisecondsChat()
    )
    "chat_voice" -> MessageViewModel.AudioMessageViewModel(
        friendNumber = sender,
        url = content?: "",
        sender = photo,
        id = id,
        date = setPlaceholder(deviceType,mode),
        false,
        0L,
        duration = duration.toLong() * 1000,
        time = time,
        timeString = time.getDateFromMillisecondsChat()

    )
    else -> MessageViewModel.ImageMessageViewModel(
        friendNumber = sender,
        sender = photo,
        date = setPlaceholder(deviceType,mode),
        url = content?: "",
        id = id,
        time = time,
        timeString = time.getDateFromMillisecondsChat()

    )
}
