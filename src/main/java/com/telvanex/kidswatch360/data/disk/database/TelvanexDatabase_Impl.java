/*
 * Builds the Room database that backs a single MessageEntity table. createOpenHelper gives a
 * RoomOpenHelper a delegate that creates, drops and checks that table, then passes it to whatever
 * SQLite helper factory the configuration carries. The invalidation tracker watches only
 * MessageEntity. clearAllTables empties that table, and messageDao creates one shared DAO on first
 * use. onOpen stores the opened database in mDatabase before anything else touches it.
 */
package com.telvanex.kidswatch360.data.disk.database;

import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomOpenHelper;
import androidx.room.util.TableInfo;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

import com.telvanex.kidswatch360.data.disk.database.dao.MessageDao;
import com.telvanex.kidswatch360.data.disk.database.dao.MessageDao_Impl;

import java.util.HashMap;
import java.util.HashSet;

@SuppressWarnings({"unchecked", "deprecation"})
public final class TelvanexDatabase_Impl extends TelvanexDatabase {
  private volatile MessageDao _messageDao;

  @Override
  protected SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration configuration) {
    // Delegate(1) marks schema version 1. The first hash string after the delegate is the same one
    // createAllTables writes into room_master_table, so Room can tell on a later open whether the
    // stored schema still matches this one.
    final SupportSQLiteOpenHelper.Callback _openCallback = new RoomOpenHelper(configuration, new RoomOpenHelper.Delegate(1) {
      @Override
      public void createAllTables(SupportSQLiteDatabase _db) {
        // id is the primary key with no autoincrement, so the caller supplies every id. message,
        // emoji, voiceKey, imageKey and content may be NULL; all other columns are NOT NULL.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `MessageEntity` (`id` INTEGER NOT NULL, `type` TEXT NOT NULL, `message` TEXT, `sender` TEXT NOT NULL, `receiver` TEXT NOT NULL, `time` INTEGER NOT NULL, `senderName` TEXT NOT NULL, `photo` TEXT NOT NULL, `emoji` TEXT, `voiceKey` TEXT, `imageKey` TEXT, `content` TEXT, `duration` TEXT NOT NULL, `deviceType` TEXT NOT NULL, `mode` TEXT NOT NULL, PRIMARY KEY(`id`))");
        _db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        // Writing the identity row with INSERT OR REPLACE under a fixed key keeps a single row, so
        // running this again overwrites it rather than adding a second row.
        _db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, \"a97d846fec8b7c4056bb7cc0b0c4f98b\")");
      }

      @Override
      public void dropAllTables(SupportSQLiteDatabase _db) {
        // Only the message table is dropped; room_master_table stays and is rewritten by
        // createAllTables.
        _db.execSQL("DROP TABLE IF EXISTS `MessageEntity`");
      }

      @Override
      protected void onCreate(SupportSQLiteDatabase _db) {
        // mCallbacks is null when no callbacks were registered, so the loop is skipped rather than
        // failing.
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onCreate(_db);
          }
        }
      }

      @Override
      public void onOpen(SupportSQLiteDatabase _db) {
        // mDatabase is set before the invalidation tracker starts and before any callback runs, so
        // both already see the open database.
        mDatabase = _db;
        internalInitInvalidationTracker(_db);
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onOpen(_db);
          }
        }
      }

      // After a migration, this builds the expected shape of MessageEntity and compares it with
      // the table read from disk. A difference in any column's name, type, NOT NULL flag or key
      // position throws. For example, if a migration left message as NOT NULL, the two TableInfo
      // objects differ and opening fails with both shapes in the message.
      @Override
      protected void validateMigration(SupportSQLiteDatabase _db) {
        final HashMap<String, TableInfo.Column> _columnsMessageEntity = new HashMap<String, TableInfo.Column>(15);
        // The last argument is the column's position in the primary key: 1 for id, and 0 for every
        // column outside the key.
        _columnsMessageEntity.put("id", new TableInfo.Column("id", "INTEGER", true, 1));
        _columnsMessageEntity.put("type", new TableInfo.Column("type", "TEXT", true, 0));
        _columnsMessageEntity.put("message", new TableInfo.Column("message", "TEXT", false, 0));
        _columnsMessageEntity.put("sender", new TableInfo.Column("sender", "TEXT", true, 0));
        _columnsMessageEntity.put("receiver", new TableInfo.Column("receiver", "TEXT", true, 0));
        _columnsMessageEntity.put("time", new TableInfo.Column("time", "INTEGER", true, 0));
        _columnsMessageEntity.put("senderName", new TableInfo.Column("senderName", "TEXT", true, 0));
        _columnsMessageEntity.put("photo", new TableInfo.Column("photo", "TEXT", true, 0));
        _columnsMessageEntity.put("emoji", new TableInfo.Column("emoji", "TEXT", false, 0));
        _columnsMessageEntity.put("voiceKey", new TableInfo.Column("voiceKey", "TEXT", false, 0));
        _columnsMessageEntity.put("imageKey", new TableInfo.Column("imageKey", "TEXT", false, 0));
        _columnsMessageEntity.put("content", new TableInfo.Column("content", "TEXT", false, 0));
        _columnsMessageEntity.put("duration", new TableInfo.Column("duration", "TEXT", true, 0));
        _columnsMessageEntity.put("deviceType", new TableInfo.Column("deviceType", "TEXT", true, 0));
        _columnsMessageEntity.put("mode", new TableInfo.Column("mode", "TEXT", true, 0));
        // The empty sets state that the expected table has no foreign keys and no indices.
        final HashSet<TableInfo.ForeignKey> _foreignKeysMessageEntity = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesMessageEntity = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoMessageEntity = new TableInfo("MessageEntity", _columnsMessageEntity, _foreignKeysMessageEntity, _indicesMessageEntity);
        final TableInfo _existingMessageEntity = TableInfo.read(_db, "MessageEntity");
        if (! _infoMessageEntity.equals(_existingMessageEntity)) {
          throw new IllegalStateException("Migration didn't properly handle MessageEntity(com.telvanex.kidswatch360.data.disk.database.entities.MessageEntity).\n"
                  + " Expected:\n" + _infoMessageEntity + "\n"
                  + " Found:\n" + _existingMessageEntity);
        }
      }
    }, "a97d846fec8b7c4056bb7cc0b0c4f98b", "b90776968d082d604d602ea0ab15a874");
    final SupportSQLiteOpenHelper.Configuration _sqliteConfig = SupportSQLiteOpenHelper.Configuration.builder(configuration.context)
        .name(configuration.name)
        .callback(_openCallback)
        .build();
    // The configuration's factory decides which SQLite implementation actually opens the file
    // named in the configuration.
    final SupportSQLiteOpenHelper _helper = configuration.sqliteOpenHelperFactory.create(_sqliteConfig);
    return _helper;
  }

  @Override
  protected InvalidationTracker createInvalidationTracker() {
    return new InvalidationTracker(this, "MessageEntity");
  }

  @Override
  public void clearAllTables() {
    // Refuses to run on the main thread, because the delete and the VACUUM below block.
    super.assertNotMainThread();
    final SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
    try {
      super.beginTransaction();
      _db.execSQL("DELETE FROM `MessageEntity`");
      super.setTransactionSuccessful();
    } finally {
      super.endTransaction();
      // After the transaction ends, the WAL is checkpointed so the deleted rows also leave the
      // log. VACUUM runs only when no outer transaction is still open, because SQLite cannot
      // VACUUM inside a transaction.
      _db.query("PRAGMA wal_checkpoint(FULL)").close();
      if (!_db.inTransaction()) {
        _db.execSQL("VACUUM");
      }
    }
  }

  @Override
  public MessageDao messageDao() {
    // Double-checked locking on a volatile field: later calls return without locking. The re-check
    // inside synchronized means two threads arriving at once still share one MessageDao_Impl.
    if (_messageDao != null) {
      return _messageDao;
    } else {
      synchronized(this) {
        if(_messageDao == null) {
          _messageDao = new MessageDao_Impl(this);
        }
        return _messageDao;
      }
    }
  }
}
