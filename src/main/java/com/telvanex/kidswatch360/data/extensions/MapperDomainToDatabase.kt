/*
 * Converts domain objects into database entities; only chat messages get a real entity, and
 * anything else becomes an empty DatabaseModel.
 */
package com.telvanex.kidswatch360.data.extensions

import com.telvanex.kidswatch360.data.disk.database.entities.DatabaseModel
import com.telvanex.kidswatch360.data.disk.database.entities.MessageEntity
import com.telvanex.kidswatch360.domain.model.chat.Message

fun <E> List<E>.toDatabaseModel(): List<DatabaseModel> = map { it.toDataBaseModel() }

private fun <E> E.toDataBaseModel(): DatabaseModel = when (this) {
    is Message -> toDataBaseModel()
    else -> DatabaseModel()
}

/**
 * Arguments are positional, so their order must match the MessageEntity constructor.
 */
fun Message.toDataBaseModel(): MessageEntity = MessageEntity(
    id, type, message, sender,
    receiver, time, senderName,
    photo, emoji, voiceKey,
    imageId, content, duration,
    deviceType, mode
)
