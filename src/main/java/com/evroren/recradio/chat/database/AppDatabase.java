/*
 * Room database holding the messages and unsent_messages tables; Room's generated subclass
 * implements both DAO getters.
 */
package com.evroren.recradio.chat.database;

import androidx.room.Database;
import androidx.room.RoomDatabase;

/**
 * The chat's own database, file "radio-db".
 */
@Database(entities = {Message.class, UnsentMessage.class}, version = 3, exportSchema = false)
public abstract class AppDatabase extends RoomDatabase {
    public abstract MessageDao messageDao();

    public abstract UnsentMessageDao unsentMessageDao();
}
