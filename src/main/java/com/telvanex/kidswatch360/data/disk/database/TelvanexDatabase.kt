/*
 * Room database base class that exposes message storage through messageDao().
 */
package com.telvanex.kidswatch360.data.disk.database

import androidx.room.RoomDatabase

import com.telvanex.kidswatch360.data.disk.database.dao.MessageDao

abstract class TelvanexDatabase : RoomDatabase() {
    abstract fun messageDao(): MessageDao
}
