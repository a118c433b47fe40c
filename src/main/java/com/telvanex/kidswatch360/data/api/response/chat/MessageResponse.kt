/*
 * Holds one chat message decoded by Gson, with each property bound to its JSON key through
 * SerializedName. Implementing Serializable lets a whole message be written to Java serialization
 * streams.
 */
package com.telvanex.kidswatch360.data.api.response.chat

import com.google.gson.annotations.SerializedName

import java.io.Serializable

/**
 * Text, voice key, image key, duration and mode are nullable, so a message may lack them. msgType
 * and fromDevice are the only var properties, so they can be changed after parsing.
 */
data class MessageResponse(

    @SerializedName("battery")
    val battery: String,

    @SerializedName("device_id")
    val deviceId: String,

    @SerializedName("msg_id")
    val msgId: Long,

    @SerializedName("msg_type")
    var msgType: String,

    @SerializedName("receiver")
    val receiver: String,

    @SerializedName("sender")
    val sender: String,

    @SerializedName("sender_icon")
    val senderIcon: String,

    @SerializedName("sender_name")
    val senderName: String,

    @SerializedName("text")
    val text: String?,

    @SerializedName("time")
    val time: Long,

    @SerializedName("emoticon_id")
    val emoji: String,

    @SerializedName("voice_key")
    val voiceKey: String?,

    @SerializedName("image_key")
    val imageKey: String?,

    @SerializedName("duration")
    val duration: String?,

    @SerializedName("device_type")
    val deviceType: String,

    @SerializedName("mode")
    val mode: String?,

    @SerializedName("fromDevice")
    var fromDevice: Boolean

) : Serializable
