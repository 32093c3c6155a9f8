package com.evroren.recradio.chat.database

import androidx.room.migration.Migration
import androidx.sqlite.db.SupportSQLiteDatabase

/**
 * Version 1 held text messages only; version 3 adds the audio url of voice messages.
 */
val MIGRATION_1_3 = object : Migration(1, 3) {
    override fun migrate(database: SupportSQLiteDatabase) {
        database.execSQL("ALTER TABLE messages ADD COLUMN audio TEXT")
        database.execSQL("ALTER TABLE unsent_messages ADD COLUMN audio TEXT")
    }
}
