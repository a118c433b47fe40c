/*
 * Declares inserting messages one at a time or in batches, and finding the messages that match a
 * qid and device id.
 */
package com.telvanex.kidswatch360.data.disk.database.dao

import com.telvanex.kidswatch360.data.disk.database.entities.MessageEntity

/**
 * Message storage operations, returned by TelvanexDatabase.messageDao().
 */
interface MessageDao {

    fun insertMessage(message: MessageEntity)

    fun insertMessages(messages: List<MessageEntity>)

    fun findMessagesForDevice(qid: String?, deviceId: String?): List<MessageEntity>
}
