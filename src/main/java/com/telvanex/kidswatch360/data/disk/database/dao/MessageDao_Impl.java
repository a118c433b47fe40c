/*
 * Maps MessageEntity objects to and from the MessageEntity table for the database that creates it.
 * Both insert methods reuse one insertion adapter, whose INSERT OR REPLACE statement binds the
 * fifteen fields in table column order, and each call runs in its own transaction.
 * findMessagesForDevice binds two identifiers into a four-placeholder query. It reads the column
 * positions once, builds one entity per row in the same column order, and always closes the cursor
 * and releases the pooled query.
 */
package com.telvanex.kidswatch360.data.disk.database.dao;

import android.database.Cursor;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.telvanex.kidswatch360.data.disk.database.entities.MessageEntity;

import java.util.ArrayList;
import java.util.List;

@SuppressWarnings({"unchecked", "deprecation"})
public final class MessageDao_Impl implements MessageDao {
  private final RoomDatabase __db;

  // Built once in the constructor, this adapter is shared by the single and list insert methods so
  // both write with the same statement and binding.
  private final EntityInsertionAdapter __insertionAdapterOfMessageEntity;

  public MessageDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfMessageEntity = new EntityInsertionAdapter<MessageEntity>(__db) {
      @Override
      public String createQuery() {
        // OR REPLACE means inserting an entity whose id already exists replaces that row rather
        // than failing. Placeholders 1 to 15 follow the column list and must stay in the same
        // order as the indexes used in bind.
        return "INSERT OR REPLACE INTO `MessageEntity`(`id`,`type`,`message`,`sender`,`receiver`,`time`,`senderName`,`photo`,`emoji`,`voiceKey`,`imageKey`,`content`,`duration`,`deviceType`,`mode`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, MessageEntity value) {
        // id and time are primitives, so they are bound with bindLong and need no null check.
        stmt.bindLong(1, value.getId());
        // Each string getter that returns null binds NULL. For the NOT NULL columns, such as type,
        // sender or receiver, that breaks the table's constraint, so the insert does not store the
        // row.
        if (value.getType() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getType());
        }
        if (value.getMessage() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getMessage());
        }
        if (value.getSender() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getSender());
        }
        if (value.getReceiver() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getReceiver());
        }
        stmt.bindLong(6, value.getTime());
        if (value.getSenderName() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.getSenderName());
        }
        if (value.getPhoto() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, value.getPhoto());
        }
        if (value.getEmoji() == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindString(9, value.getEmoji());
        }
        if (value.getVoiceKey() == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindString(10, value.getVoiceKey());
        }
        if (value.getImageKey() == null) {
          stmt.bindNull(11);
        } else {
          stmt.bindString(11, value.getImageKey());
        }
        if (value.getContent() == null) {
          stmt.bindNull(12);
        } else {
          stmt.bindString(12, value.getContent());
        }
        if (value.getDuration() == null) {
          stmt.bindNull(13);
        } else {
          stmt.bindString(13, value.getDuration());
        }
        if (value.getDeviceType() == null) {
          stmt.bindNull(14);
        } else {
          stmt.bindString(14, value.getDeviceType());
        }
        if (value.getMode() == null) {
          stmt.bindNull(15);
        } else {
          stmt.bindString(15, value.getMode());
        }
      }
    };
  }

  @Override
  public void insertMessage(MessageEntity messages) {
    // endTransaction in finally commits only when setTransactionSuccessful was reached; if the
    // insert throws, the transaction rolls back.
    __db.beginTransaction();
    try {
      __insertionAdapterOfMessageEntity.insert(messages);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void insertMessages(List<MessageEntity> messages) {
    __db.beginTransaction();
    try {
      // All rows in the list go in under one transaction, so a failure on any row also undoes the
      // rows before it. An empty list commits a transaction that wrote nothing.
      __insertionAdapterOfMessageEntity.insert(messages);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public List<MessageEntity> findMessagesForDevice(String deviceImei, String myImei) {
    // Matches messages in either direction between the two identifiers. With device "A" and self
    // "B", rows A→B and B→A both return. LIKE without wildcards compares whole strings, ignoring
    // ASCII case, but a % or _ inside an argument acts as a wildcard. With no ORDER BY, row order
    // is not fixed.
    final String _sql = "SELECT * FROM messageentity WHERE (sender LIKE ? AND receiver LIKE ?) OR (receiver LIKE ? AND sender LIKE ?)";
    // 4 is the number of placeholders. The query comes from a pool and goes back through release
    // in the finally block.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 4);
    int _argIndex = 1;
    // A null identifier binds NULL, and LIKE against NULL never matches, so that half of the
    // condition selects nothing.
    if (deviceImei == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, deviceImei);
    }
    // Placeholders 3 and 4 take the same two values again, in the swapped positions the second
    // half of the WHERE clause needs.
    _argIndex = 2;
    if (myImei == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, myImei);
    }
    _argIndex = 3;
    if (deviceImei == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, deviceImei);
    }
    _argIndex = 4;
    if (myImei == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, myImei);
    }
    final Cursor _cursor = __db.query(_statement);
    try {
      // Column positions are looked up by name once, before the loop; getColumnIndexOrThrow throws
      // if the result lacks any expected column.
      final int _cursorIndexOfId = _cursor.getColumnIndexOrThrow("id");
      final int _cursorIndexOfType = _cursor.getColumnIndexOrThrow("type");
      final int _cursorIndexOfMessage = _cursor.getColumnIndexOrThrow("message");
      final int _cursorIndexOfSender = _cursor.getColumnIndexOrThrow("sender");
      final int _cursorIndexOfReceiver = _cursor.getColumnIndexOrThrow("receiver");
      final int _cursorIndexOfTime = _cursor.getColumnIndexOrThrow("time");
      final int _cursorIndexOfSenderName = _cursor.getColumnIndexOrThrow("senderName");
      final int _cursorIndexOfPhoto = _cursor.getColumnIndexOrThrow("photo");
      final int _cursorIndexOfEmoji = _cursor.getColumnIndexOrThrow("emoji");
      final int _cursorIndexOfVoiceKey = _cursor.getColumnIndexOrThrow("voiceKey");
      final int _cursorIndexOfImageKey = _cursor.getColumnIndexOrThrow("imageKey");
      final int _cursorIndexOfContent = _cursor.getColumnIndexOrThrow("content");
      final int _cursorIndexOfDuration = _cursor.getColumnIndexOrThrow("duration");
      final int _cursorIndexOfDeviceType = _cursor.getColumnIndexOrThrow("deviceType");
      final int _cursorIndexOfMode = _cursor.getColumnIndexOrThrow("mode");
      // The list is sized to the row count; no matching rows gives an empty list, not null.
      final List<MessageEntity> _result = new ArrayList<MessageEntity>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final MessageEntity _item;
        final long _tmpId;
        _tmpId = _cursor.getLong(_cursorIndexOfId);
        final String _tmpType;
        _tmpType = _cursor.getString(_cursorIndexOfType);
        final String _tmpMessage;
        _tmpMessage = _cursor.getString(_cursorIndexOfMessage);
        final String _tmpSender;
        _tmpSender = _cursor.getString(_cursorIndexOfSender);
        final String _tmpReceiver;
        _tmpReceiver = _cursor.getString(_cursorIndexOfReceiver);
        final long _tmpTime;
        // time is stored as INTEGER and read back as a long, matching the bindLong used on insert.
        _tmpTime = _cursor.getLong(_cursorIndexOfTime);
        final String _tmpSenderName;
        _tmpSenderName = _cursor.getString(_cursorIndexOfSenderName);
        final String _tmpPhoto;
        _tmpPhoto = _cursor.getString(_cursorIndexOfPhoto);
        final String _tmpEmoji;
        // emoji, voiceKey, imageKey and content may hold NULL, which getString returns as null.
        _tmpEmoji = _cursor.getString(_cursorIndexOfEmoji);
        final String _tmpVoiceKey;
        _tmpVoiceKey = _cursor.getString(_cursorIndexOfVoiceKey);
        final String _tmpImageKey;
        _tmpImageKey = _cursor.getString(_cursorIndexOfImageKey);
        final String _tmpContent;
        _tmpContent = _cursor.getString(_cursorIndexOfContent);
        final String _tmpDuration;
        _tmpDuration = _cursor.getString(_cursorIndexOfDuration);
        final String _tmpDeviceType;
        _tmpDeviceType = _cursor.getString(_cursorIndexOfDeviceType);
        final String _tmpMode;
        _tmpMode = _cursor.getString(_cursorIndexOfMode);
        // The constructor arguments follow the table's column order. A change to MessageEntity's
        // constructor must keep this call and the insert binding in step.
        _item = new MessageEntity(_tmpId,_tmpType,_tmpMessage,_tmpSender,_tmpReceiver,_tmpTime,_tmpSenderName,_tmpPhoto,_tmpEmoji,_tmpVoiceKey,_tmpImageKey,_tmpContent,_tmpDuration,_tmpDeviceType,_tmpMode);
        _result.add(_item);
      }
      return _result;
    } finally {
      // The cursor is closed and the pooled query released even if building an entity throws.
      _cursor.close();
      _statement.release();
    }
  }
}
