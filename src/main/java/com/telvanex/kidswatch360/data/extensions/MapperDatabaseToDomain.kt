/*
 * Converts database entities into domain models with the same list-dispatch pattern as the API
 * mapper, and messages are the only entity it recognises.
 */
package com.telvanex.kidswatch360.data.extensions

import com.telvanex.kidswatch360.data.disk.database.entities.DatabaseModel
import com.telvanex.kidswatch360.data.disk.database.entities.MessageEntity
import com.telvanex.kidswatch360.domain.model.DomainModel
import com.telvanex.kidswatch360.domain.model.chat.Message

fun <E: DatabaseModel> List<E>.toDomainModel(): List<DomainModel> {
    return map { it.toDomainModel() }
}

/**
 * Only MessageEntity has a mapper, so any other DatabaseModel becomes a bare DomainModel.
 */
private fun <E> E.toDomainModel(): DomainModel {
    return when (this) {
        is MessageEntity -> this.toDomainModel()
        else -> DomainModel()
    }
}

/**
 * Copies every column positionally in Message's constructor order and applies no defaults.
 */
fun MessageEntity.toDomainModel(): Message {
    return Message(
        id, type, message, receiver, sender, time,
        senderName, photo, emoji, voiceKey, imageKey,
        content, duration, deviceType, mode
    )
}
