/*
 * Mutable message record stored through MessageDao; message text defaults to an empty string,
 * while emoji, voice, image and content may be null.
 */
package com.telvanex.kidswatch360.data.disk.database.entities

data class MessageEntity (
    var id: Long,
    var type: String,
    var message: String? = "",
    var sender: String,
    var receiver: String,
    var time: Long,
    var senderName: String,
    var photo: String,
    var emoji: String?,
    var voiceKey: String?,
    var imageKey: String?,
    var content: String?,
    var duration: String,
    var deviceType: String,
    var mode: String) : DatabaseModel()
