/*
 * Models four kinds of chat message as a sealed hierarchy: text, audio, image and emoticon. The
 * shared fields live in a base class with a private constructor, so only the nested subclasses can
 * extend it. Each subclass adds its own payload field.
 */
package com.telvanex.kidswatch360.presentation.chat

import com.telvanex.kidswatch360.presentation.common.model.ViewModel

/**
 * The shared fields are var, so a message's owner, photo, id and date can change after it is
 * built.
 */
sealed class MessageViewModel private constructor(
    var owner: String,
    var photo: String,
    var id: Long,
    var placeholder: Int,
    var timestamp: Long,
    var formatedDate: String
) : ViewModel() {

    class TextMessageViewModel(
        val message: String,
        owner: String,
        photo: String,
        id: Long,
        placeholder: Int,
        timestamp: Long,
        formatedDate: String
    ) : MessageViewModel(
        owner, photo, id, placeholder,timestamp, formatedDate
    )


    /**
     * Holds mutable playback state, isPlaying and progress, next to the audio string and
     * audioLenght.
     */
    class AudioMessageViewModel(
        owner: String,
        var audio: String,
        photo: String,
        id: Long,
        placeholder: Int,
        var isPlaying: Boolean,
        var progress: Long,
        var audioLenght: Long,
        timestamp: Long,
        formatedDate: String
    ) : MessageViewModel(owner, photo, id, placeholder,timestamp, formatedDate)

    class ImageMessageViewModel(
        owner: String,
        photo: String,
        placeholder: Int,
        var image: String,
        id: Long,
        timestamp: Long,
        formatedDate: String
    ) : MessageViewModel(owner, photo, id, placeholder,timestamp, formatedDate)

    class EmoticonMessageViewModel(
        owner: String,
        photo: String,
        val emotion: String,
        placeholder: Int,
        id: Long,
        timestamp: Long,
        formatedDate: String
    ) : MessageViewModel(owner, photo, id, placeholder, timestamp, formatedDate)
}
